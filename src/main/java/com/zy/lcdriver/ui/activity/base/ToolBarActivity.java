/*
 * Wires the included title bar for an activity: it finds the back, title and action views, shows
 * provideTitle, and lets the back arrow finish the screen.
 */
package com.zy.lcdriver.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.BasePresenterImp;

/**
 * 带标题栏的Activity：the layout includes layout/toolbar (back, title, action).
 */
public abstract class ToolBarActivity<P extends BasePresenterImp> extends BaseActivity<P> {

    protected ImageView imgBack;
    protected TextView tvTitle;
    protected TextView tvAction;

    protected abstract CharSequence provideTitle();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The layout must include all three ids, or the calls below throw on null.
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAction = (TextView) findViewById(R.id.tv_action);
        tvTitle.setText(provideTitle());
        imgBack.setOnClickListener(v -> finish());
        // The action text stays GONE unless a subclass overrides canAction to return true; a click
        // on it calls action, which does nothing by default.
        tvAction.setVisibility(canAction() ? View.VISIBLE : View.GONE);
        tvAction.setOnClickListener(v -> action());
    }

    /**
     * Whether the title bar shows its action text.
     */
    public boolean canAction() {
        return false;
    }

    protected void action() {
    }
}
