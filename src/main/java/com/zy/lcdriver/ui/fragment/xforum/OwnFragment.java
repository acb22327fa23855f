/*
 * Builds a list screen on RecycleViewFFragment. provideAdapter inflates a header and passes it to
 * OwnAdapter, and initThings seeds the list field with four empty XIndex items before handing it
 * to bd. The base class supplies the presenter and drives these hooks, and no data is requested
 * from OwnPresenter here.
 */
package com.zy.lcdriver.ui.fragment.xforum;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xforum.OwnPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewFFragment;
import com.zy.lcdriver.ui.adapter.xforum.OwnAdapter;
import com.zy.lcdriver.ui.view.xforum.OwnView;

import java.util.ArrayList;

public class OwnFragment extends RecycleViewFFragment<OwnPresenter, OwnAdapter, XIndex> implements OwnView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected OwnAdapter provideAdapter() {
        // A new header is inflated on every call and replaces the field, so only the latest
        // adapter shares its header view with the field. This needs an attached activity, because
        // getActivity() is dereferenced.
        header = getActivity().getLayoutInflater().inflate(R.layout.activity_xforum_own_header, null);
        return new OwnAdapter(getContext(), presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "我的";
    }

    @Override
    protected void initThings(View view) {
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
        return R.layout.activity_xforum_own;
    }

    @Override
    public OwnPresenter createPresenter() {
        return new OwnPresenter();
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
