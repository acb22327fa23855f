/*
 * Feeds a RecyclerView list of XIndex items for CommunityPresenter through BaseAdapter.
 * provideItemLayoutId names the row layout, createVH wraps each row view it is given in a VHolder,
 * and bindData looks up the row's item in the inherited data list by position. Both constructors
 * switch the footer off after the base constructor has run.
 */
package com.zy.lcdriver.ui.adapter.xforum;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xforum.CommunityPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class CommunityAdapter extends BaseAdapter<CommunityAdapter.VHolder, XIndex, CommunityPresenter> {
    public CommunityAdapter(Context context, CommunityPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        // Assigned after super so it overrides whatever the base constructor set; no footer is
        // added even when a header view is passed in.
        isAddFooter = false;
    }

    /**
     * Applies the same footer override as the header constructor, for lists built without a header
     * view.
     */
    public CommunityAdapter(Context context, CommunityPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_xforum_community_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder iH, int position) {
        final XIndex item = data.get(position);
    }

    class VHolder extends RecyclerView.ViewHolder {
        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
