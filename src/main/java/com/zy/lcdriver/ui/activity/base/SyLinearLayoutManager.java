package com.zy.lcdriver.ui.activity.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * For a list inside a scrolling page: the list does not scroll itself, so with wrap_content it
 * measures all its rows and the page scrolls instead.
 */
public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
