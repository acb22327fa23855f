/*
 * Shows a vertical list screen built on RecycleViewFFragment, which takes its adapter, layout
 * manager, title, layout and presenter from the provide and create hooks here. No data is
 * requested from the presenter: initThings fills the list field with four default-constructed
 * XIndex items and hands the list to bd.
 */
package com.zy.lcdriver.ui.fragment.xforum;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xforum.CommunityPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewFFragment;
import com.zy.lcdriver.ui.adapter.xforum.CommunityAdapter;
import com.zy.lcdriver.ui.view.xforum.CommunityView;

import java.util.ArrayList;

public class CommunityFragment extends RecycleViewFFragment<CommunityPresenter, CommunityAdapter, XIndex> implements CommunityView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected CommunityAdapter provideAdapter() {
        // The presenter is passed in as it stands at this call, so if createPresenter's result has
        // not been stored yet, the adapter receives null.
        return new CommunityAdapter(getContext(), presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "社区";
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // Each run appends four more empty items to the same list field, so a second initThings on
        // one instance would pass eight items.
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
        return R.layout.activity_xforum_community;
    }

    @Override
    public CommunityPresenter createPresenter() {
        return new CommunityPresenter();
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
