/*
 * Shows system messages (SysMsg) as RecyclerView rows of title, time and body, drawing from
 * BaseAdapter's data list. createVH wraps each row view in VHolder, whose views are looked up
 * once. bindData then writes one message's fields into them for the given position.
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
import com.zy.lcdriver.model.SysMsg;
import com.zy.lcdriver.presenter.OwnMsgPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class OwnMsgAdapter extends BaseAdapter<OwnMsgAdapter.VHolder, SysMsg, OwnMsgPresenter> {

    public OwnMsgAdapter(Context context, OwnMsgPresenter ownMsgPresenter, View header) {
        super(context, ownMsgPresenter, header);
        isAddFooter = false;
    }

    public OwnMsgAdapter(Context context, OwnMsgPresenter ownMsgPresenter) {
        super(context, ownMsgPresenter);
        isAddFooter = false;
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_own_msg_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        SysMsg p = data.get(position);
        holder.omi_title.setText(p.title);
        // The time gets the prefix 通知时间： ("notice time:"), so an addtime of "abc" shows as
        // 通知时间：abc.
        holder.omi_time.setText("通知时间："+p.addtime);
        // The body comes from SysMsg's concent field.
        holder.omi_content.setText(p.concent);
    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.omi_content)
        TextView omi_content;
        @Nullable
        @Bind(R.id.omi_title)
        TextView omi_title;
        @Nullable
        @Bind(R.id.omi_time)
        TextView omi_time;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
