/*
 * Drives a RecyclerView of XIndex rows for IndexPresenter through BaseAdapter. Unlike the sibling
 * adapters, its XIndex comes from the xforum model package. provideItemLayoutId names the row
 * layout, createVH wraps each given view in a VHolder, and bindData fetches the item at the
 * position. Both constructors force the footer off.
 */
package com.zy.lcdriver.ui.adapter.xforum;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xforum.XIndex;
import com.zy.lcdriver.presenter.xforum.IndexPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class IndexAdapter extends BaseAdapter<IndexAdapter.VHolder, XIndex, IndexPresenter> {
    public IndexAdapter(Context context, IndexPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        // Assigned after super so it overrides the base constructor's value; the footer stays off
        // even with a header view.
        isAddFooter = false;
    }

    /**
     * Header-less constructor; the footer is turned off after super, just as in the header
     * variant.
     */
    public IndexAdapter(Context context, IndexPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_xforum_index_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder iH, int position) {
        final XIndex item = data.get(position);
    }

    /**
     * Row holder whose annotated fields, if any, are filled by ButterKnife.bind as soon as it is
     * built.
     */
    class VHolder extends RecyclerView.ViewHolder {
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
