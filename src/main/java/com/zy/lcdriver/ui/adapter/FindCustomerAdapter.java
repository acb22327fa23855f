/*
 * Recycler adapter for a list of Message items, drawn with the own-message row layout. The
 * presenter and an optional header are passed on to BaseAdapter. The holder binds only the title
 * view, and bindData sets nothing, so every row shows the layout as inflated.
 */
package com.zy.lcdriver.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Message;
import com.zy.lcdriver.presenter.FindCustomerPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class FindCustomerAdapter extends BaseAdapter<FindCustomerAdapter.VHolder, Message, FindCustomerPresenter> {

    public FindCustomerAdapter(Context context, FindCustomerPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        // Both constructors clear the inherited footer flag, so this list never asks for a footer.
        isAddFooter = false;
    }

    public FindCustomerAdapter(Context context, FindCustomerPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_own_msg_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View itemView) {
        return new VHolder(itemView);
    }

    /**
     * The body is empty: the Message at this position is never read, so every row looks the same.
     */
    @Override
    public void bindData(VHolder holder, final int position) {
    }


    class VHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.ii_title)
        TextView ii_title;


        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
