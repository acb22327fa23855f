/*
 * Lists XIndex rows for the xservice IndexPresenter through BaseAdapter. provideItemLayoutId
 * supplies the index row layout, createVH wraps each view it is given in a VHolder, and bindData
 * reads the item at the position from the inherited data list. Both constructors keep the footer
 * off.
 */
package com.zy.lcdriver.ui.adapter.xservice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xservice.IndexPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class IndexAdapter extends BaseAdapter<IndexAdapter.VHolder, XIndex, IndexPresenter> {
    public IndexAdapter(Context context, IndexPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        // Assigned after super so it overrides whatever the base constructor set; the footer stays
        // off even when a header view is passed.
        isAddFooter = false;
    }

    /**
     * Header-less constructor; the footer is disabled after super, just as when a header is
     * passed.
     */
    public IndexAdapter(Context context, IndexPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_xservice_index_item;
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
     * Row holder; ButterKnife.bind at construction fills any annotated fields before binding.
     */
    class VHolder extends RecyclerView.ViewHolder {
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
