/*
 * Follows the same list-screen pattern as the other forum fragments, here for the
 * activity_xforum_find layout. The base class takes the adapter, the linear layout manager, the
 * title, the layout and a FindPresenter from the hooks here. initThings puts four
 * default-constructed XIndex placeholders into the list field and passes the list to bd, and no
 * presenter call is made.
 */
package com.zy.lcdriver.ui.fragment.xforum;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xforum.FindPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewFFragment;
import com.zy.lcdriver.ui.adapter.xforum.FindAdapter;
import com.zy.lcdriver.ui.view.xforum.FindView;

import java.util.ArrayList;

public class FindFragment extends RecycleViewFFragment<FindPresenter, FindAdapter, XIndex> implements FindView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected FindAdapter provideAdapter() {
        // No header is inflated here, so the adapter is built from the context and presenter alone
        // and the header field stays null.
        return new FindAdapter(getContext(), presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "寻物";
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // The list field keeps its contents across calls, so each repeated initThings adds four
        // more items.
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
        return R.layout.activity_xforum_find;
    }

    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter();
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
