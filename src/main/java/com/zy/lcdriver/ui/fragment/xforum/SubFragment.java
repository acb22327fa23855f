/*
 * Builds a list screen on RecycleViewFFragment for the activity_xforum_sub layout, with SubAdapter
 * rows in a vertical LinearLayoutManager. initThings runs the base setup first, then places four
 * default-constructed XIndex items in the list field and passes them to bd. Nothing here calls
 * SubPresenter.
 */
package com.zy.lcdriver.ui.fragment.xforum;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xforum.SubPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewFFragment;
import com.zy.lcdriver.ui.adapter.xforum.SubAdapter;
import com.zy.lcdriver.ui.view.xforum.SubView;

import java.util.ArrayList;

public class SubFragment extends RecycleViewFFragment<SubPresenter, SubAdapter, XIndex> implements SubView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected SubAdapter provideAdapter() {
        // No header is passed, unlike the forum IndexFragment and OwnFragment.
        return new SubAdapter(getContext(), presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "订阅";
    }

    @Override
    protected void initThings(View view) {
        // super.initThings runs before the items are added, so the base setup is done before bd
        // receives the list.
        super.initThings(view);
        list.add(new XIndex());
        list.add(new XIndex());
        list.add(new XIndex());
        list.add(new XIndex());
        bd(list);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_xforum_sub;
    }

    @Override
    public SubPresenter createPresenter() {
        return new SubPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, XIndex item) {

    }

    @Override
    public void success() {

    }

    @Override
    public void error() {

    }
}
