/*
 * Adds a title bar to the fragment list: the title comes from provideTitle and the back arrow
 * finishes the hosting activity, and only then does the base class set up the list.
 */
package com.zy.lcdriver.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

/**
 * 论坛列表Fragment基类：the list with the title bar of layout/toolbar above it; back leaves the
 * hosting screen.
 */
public abstract class RecycleViewFFragment<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter, M>
        extends RecycleViewNoToolBarFragment<P, A, M> {

    protected abstract String provideTitle();

    @Override
    protected void initThings(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(provideTitle());
        // Both title views must be in the fragment's layout, or these lookups return null and
        // throw.
        view.findViewById(R.id.img_back).setOnClickListener(v -> getActivity().finish());
        super.initThings(view);
    }
}
