/*
 * Shows wallet withdrawal records (Money) as RecyclerView rows through BaseAdapter's data list.
 * Each row gets a time, a sentence describing the withdrawal, and a status word chosen from the
 * record's state code. Views are found once per holder by ButterKnife and then refilled on each
 * bind.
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
import com.zy.lcdriver.model.Money;
import com.zy.lcdriver.presenter.OwnMoneyNewPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class OwnMoneyNewAdapter extends BaseAdapter<OwnMoneyNewAdapter.VHolder, Money, OwnMoneyNewPresenter> {

    public OwnMoneyNewAdapter(Context context, OwnMoneyNewPresenter ownMoneyNewPresenter, View header) {
        super(context, ownMoneyNewPresenter, header);
        isAddFooter = false;
    }

    public OwnMoneyNewAdapter(Context context, OwnMoneyNewPresenter ownMoneyNewPresenter) {
        super(context, ownMoneyNewPresenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_own_money_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        Money b = data.get(position);
        holder.ixi_time.setText(b.addtime);
        // Builds one sentence; for example price 50, payment X and number 123 give
        // 从钱包提取50元到X账号：123 ("withdraw 50 yuan from the wallet to X account: 123"). A null field
        // prints as "null".
        holder.ixi_adds.setText("从钱包提取"+b.price+"元到"+b.payment+"账号："+b.number);
        // State "1" shows 审核中 (under review) and "2" shows 通过 (approved). Any other value, such as
        // "3" or "", shows 未通过 (not approved).
        holder.ixi_state.setText(b.state.equals("1")?"审核中":b.state.equals("2")?"通过":"未通过");
    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.ixi_adds)
        TextView ixi_adds;
        @Nullable
        @Bind(R.id.ixi_time)
        TextView ixi_time;
        @Nullable
        @Bind(R.id.ixi_state)
        TextView ixi_state;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
