/*
 * Shows a forum list on RecycleViewFFragment with a header view above the rows. provideAdapter
 * inflates the header layout and gives it to IndexAdapter along with the context and presenter.
 * initThings then fills the list field with four default-constructed items and hands them to bd.
 * Unlike the other forum fragments, its item type is the XIndex from the xforum model package.
 */
package com.zy.lcdriver.ui.fragment.xforum;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xforum.XIndex;
import com.zy.lcdriver.presenter.xforum.IndexPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewFFragment;
import com.zy.lcdriver.ui.adapter.xforum.IndexAdapter;
import com.zy.lcdriver.ui.view.xforum.IndexView;

import java.util.ArrayList;

public class IndexFragment extends RecycleViewFFragment<IndexPresenter, IndexAdapter, XIndex> implements IndexView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected IndexAdapter provideAdapter() {
        // Inflating with a null root means the header's own layout_width and layout_height
        // attributes are not applied until the adapter attaches it. getActivity() is dereferenced,
        // so the fragment must be attached when this runs.
        header = getActivity().getLayoutInflater().inflate(R.layout.activity_xforum_index_header, null);
        return new IndexAdapter(getContext(), presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "先锋论坛";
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
        return R.layout.activity_xforum_index;
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter();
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
