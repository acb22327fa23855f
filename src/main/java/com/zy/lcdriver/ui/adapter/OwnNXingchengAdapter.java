/*
 * Shows a driver's trips (Bill) as rows of date, status label, start and destination. The status
 * text is coloured by its label, and tapping a row opens a screen chosen by the trip's state code.
 * BaseAdapter provides context and data. Only the first and third constructors keep the
 * OwnONetFragment, and the third takes its rows directly instead of from a presenter. doClickItem
 * uses only context, so rows work with whichever constructor was used.
 */
package com.zy.lcdriver.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.OwnRXingchengPresenter;
import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.ui.fragment.OwnONetFragment;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.CarUtil;

import java.util.ArrayList;

public class OwnNXingchengAdapter extends BaseAdapter<OwnNXingchengAdapter.VHolder, Bill, OwnRXingchengPresenter> {
    /**
     * Stored by the fragment-based constructors only; the context-based constructor leaves it
     * null, and nothing shown here reads it.
     */
    OwnONetFragment ownONetFragment;
    public OwnNXingchengAdapter(OwnONetFragment ownONetFragment,OwnRXingchengPresenter ownRXingchengPresenter, View header) {
        super(ownONetFragment.getContext(), ownRXingchengPresenter, header);
        this.ownONetFragment=ownONetFragment;
        isAddFooter = false;
    }

    /**
     * Builds the adapter from a plain context and a presenter, without keeping any fragment.
     */
    public OwnNXingchengAdapter(Context context,OwnRXingchengPresenter ownRXingchengPresenter) {
        super(context, ownRXingchengPresenter);
        isAddFooter = false;
    }
    /**
     * Builds the adapter from a ready list instead of a presenter; the rows are the given list
     * itself, assigned after the base constructor.
     */
    public OwnNXingchengAdapter(OwnONetFragment ownONetFragment,ArrayList<Bill> data) {
        super(ownONetFragment.getContext());
        this.ownONetFragment=ownONetFragment;
        this.data=data;
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_own_xingcheng_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        Bill p = data.get(position);
        holder.oxiDate.setText(p.addtime);
        holder.oxiState.setText(CarUtil.getStrokeState(p.state));
        holder.oxiStart.setText(p.departure);
        holder.oxiEnd.setText(p.destination);
        // Completed (已完成) and cancelled (已取消) trips are grey, a trip in progress (行驶中) is green,
        // and every other label is red.
        if (CarUtil.getStrokeState(p.state).equals("已完成")||CarUtil.getStrokeState(p.state).equals("已取消")){
            holder.oxiState.setTextColor(context.getResources().getColor(R.color.gray_font_3));
        }else {
            if (CarUtil.getStrokeState(p.state).equals("行驶中")) {
                holder.oxiState.setTextColor(context.getResources().getColor(R.color.green_1));
            }else {
                holder.oxiState.setTextColor(context.getResources().getColor(R.color.red_btn));
            }
        }
        // Set on each bind, so a recycled row's listener always points at the Bill now shown
        // rather than the one from its earlier position.
        holder.xingcheng_item.setOnClickListener(v-> doClickItem(p));
    }
/**
 * Chooses an action by the raw state code, not by the label. "0" only shows a toast, "1" and "2"
 * open IndexGoActivity, and "3" to "8" open IndexFormActivity. Any other code does nothing.
 */
private void doClickItem(Bill bill){
    switch (bill.state){
        case "0":
            // State "0" opens no screen and shows 叫车成功 ("ride requested successfully").
            Toast.makeText(context,"叫车成功",Toast.LENGTH_SHORT).show();
            break;
        case "1":
            // The bill travels under the key "bill" inside what Bun builds, and that is passed as
            // the intent extra "data".
            context.startActivity(new Intent(context, IndexGoActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
        case "2":
            context.startActivity(new Intent(context, IndexGoActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
        case "3":
            // Codes "3" through "8" all take this same path to IndexFormActivity with the same
            // extras.
            context.startActivity(new Intent(context, IndexFormActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
        case "4":
            context.startActivity(new Intent(context, IndexFormActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
        case "5":
            context.startActivity(new Intent(context, IndexFormActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
        case "6":
            context.startActivity(new Intent(context, IndexFormActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
        case "7":
            context.startActivity(new Intent(context, IndexFormActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
        case "8":
            context.startActivity(new Intent(context, IndexFormActivity.class)
                    .putExtra("data", new Bun().putSerializable("bill",bill).ok()));
            break;
    }
}
    /**
     * Holds the row's views, which ButterKnife fills once through
     * OwnNXingchengAdapter$VHolder$$ViewBinder; xingcheng_item is the layout that receives the row
     * click.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.oxi_date)
        TextView oxiDate;
        @Nullable
        @Bind(R.id.oxi_state)
        TextView oxiState;
        @Nullable
        @Bind(R.id.oxi_start)
        TextView oxiStart;
        @Nullable
        @Bind(R.id.oxi_end)
        TextView oxiEnd;
        @Nullable
        @Bind(R.id.xingcheng_item)
        LinearLayout xingcheng_item;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
