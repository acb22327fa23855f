/*
 * Runs the same paged list as the activity base, but in a fragment without a title bar, so the
 * RecyclerView is looked up in the given view rather than bound to a field. The adapter's
 * end-of-list trigger calls loadMore, which raises page and asks the presenter for count more
 * rows. The result comes back through bd, optionally with a flag that also sets the footer.
 */
package com.zy.lcdriver.ui.activity.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.ui.view.base.LoadMoreView;
import com.zy.lcdriver.ui.view.base.OnItemClickListener;

import java.util.ArrayList;

/**
 * 列表Fragment基类：the list R.id.recycler_view without a title bar, paged by page (from 1) and
 * count.
 */
public abstract class RecycleViewNoToolBarFragment<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter, M>
        extends BaseFragment<P> implements LoadMoreView, OnItemClickListener<M> {

    protected RecyclerView recyclerView;
    protected A adapter;
    protected int page = 1;
    protected int count = 10;

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    @Override
    protected void initThings(View view) {
        // The fragment layout must contain R.id.recycler_view; if it is missing, setLayoutManager
        // throws on null.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
            adapter.loadMoreAtEnd(recyclerView, this);
            recyclerView.setAdapter(adapter);
        }
    }

    public void bd(ArrayList<M> list) {
        if (adapter != null) {
            adapter.bd(list, page);
        }
    }

    /**
     * Binds the list, then sets the footer: "nomore" for no more, anything else for more.
     */
    public void bd(ArrayList<M> list, String more) {
        // Example: more "nomore" binds the rows, then shows 没有更多了; null or any other value shows
        // 加载更多, which re-arms the adapter's scroll trigger.
        bd(list);
        if ("nomore".equals(more)) {
            noMore();
        } else {
            hasMore();
        }
    }

    @Override
    public void loadMore() {
        loadMore("正在加载...");
    }

    @Override
    public void loadMore(String message) {
        footer(BaseAdapter.LOADING, message);
        // page is raised before the call, so from page 1 the first load-more asks for page 2 with
        // count 10.
        presenter.getData(++page, count);
    }

    @Override
    public void hasMore() {
        hasMore("加载更多");
    }

    @Override
    public void hasMore(String message) {
        footer(BaseAdapter.HAS_MORE, message);
    }

    @Override
    public void noMore() {
        noMore("没有更多了");
    }

    @Override
    public void noMore(String message) {
        footer(BaseAdapter.NO_MORE, message);
    }

    private void footer(int state, String message) {
        if (adapter != null) {
            adapter.footer(state, message);
        }
    }
}
