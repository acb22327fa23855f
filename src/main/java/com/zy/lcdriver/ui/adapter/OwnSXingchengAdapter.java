/*
 * Lists Bill records as RecyclerView rows and maps a tap on a row to the screen for that bill's
 * state. The layout from provideItemLayoutId is used for each row, createVH wraps it in a VHolder
 * bound by ButterKnife, bindData fills and colours the row from the bill at that position in data,
 * and the row's click listener hands that bill to doClickItem. The five constructors differ only
 * in where the context and rows come from, a presenter or a list passed in, and only the first
 * also takes a header view.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.OwnSXingchengPresenter;
import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexOrderActivity;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.ui.fragment.IndexSFragment;
import com.zy.lcdriver.ui.fragment.OwnOShunFragment;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.CarUtil;

import java.util.ArrayList;

public class OwnSXingchengAdapter extends BaseAdapter<OwnSXingchengAdapter.VHolder, Bill, OwnSXingchengPresenter> {
    /**
     * Each fragment field is set only by the constructor taking that fragment; the other
     * constructors leave it null.
     */
    OwnOShunFragment ownOShunFragment;
    IndexSFragment indexSFragment;

    /**
     * Takes the context from the fragment and gives the presenter and header view to BaseAdapter;
     * all five constructors turn isAddFooter off.
     */
    public OwnSXingchengAdapter(OwnOShunFragment ownOShunFragment, OwnSXingchengPresenter ownSXingchengPresenter, View headerView) {
        super(ownOShunFragment.getContext(), ownSXingchengPresenter, headerView);
        this.ownOShunFragment = ownOShunFragment;
        isAddFooter = false;
    }

    public OwnSXingchengAdapter(Context context, OwnSXingchengPresenter ownSXingchengPresenter) {
        super(context, ownSXingchengPresenter);
        isAddFooter = false;
    }

    /**
     * The three list constructors store the caller's list object itself as data and give
     * BaseAdapter no presenter, so caller and adapter share one list.
     */
    public OwnSXingchengAdapter(OwnOShunFragment ownOShunFragment, ArrayList<Bill> list) {
        super(ownOShunFragment.getContext());
        this.ownOShunFragment = ownOShunFragment;
        this.data = list;
        isAddFooter = false;
    }

    public OwnSXingchengAdapter(IndexSFragment indexSFragment, ArrayList<Bill> list) {
        super(indexSFragment.getContext());
        this.indexSFragment = indexSFragment;
        this.data = list;
        isAddFooter = false;
    }

    /**
     * Keeps only the context and list, for callers that have neither of the fragments.
     */
    public OwnSXingchengAdapter(Context context, ArrayList<Bill> list) {
        super(context);
        this.data = list;
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_own_xingcheng_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View itemView) {
        return new VHolder(itemView);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        final Bill bill = data.get(position);
        holder.oxiDate.setText(bill.addtime);
        holder.oxiState.setText(CarUtil.getStrokeState(bill.state));
        holder.oxiStart.setText(bill.departure);
        holder.oxiEnd.setText(bill.destination);

        // The colour follows the label from CarUtil.getStrokeState: "已完成" or "已取消" gives
        // gray_font_3, "行驶中" gives green_1, and any other label gives red_btn. For example, the
        // label "已取消" passes the first test, so the text turns gray_font_3 and the green check is
        // never reached.
        if (CarUtil.getStrokeState(bill.state).equals("已完成") || CarUtil.getStrokeState(bill.state).equals("已取消")) {
            holder.oxiState.setTextColor(context.getResources().getColor(R.color.gray_font_3));
        } else {
            if (CarUtil.getStrokeState(bill.state).equals("行驶中")) {
                holder.oxiState.setTextColor(context.getResources().getColor(R.color.green_1));
            } else {
                holder.oxiState.setTextColor(context.getResources().getColor(R.color.red_btn));
            }
        }
        // The listener is replaced on each bind so a recycled row opens the bill it now shows
        // rather than an earlier one.
        holder.xingcheng_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickItem(bill);
            }
        });
    }

    /**
     * States "0" to "2" open IndexOrderActivity and "3" to "8" open IndexFormActivity, each with
     * the bill put under "bill" by Bun and the result passed as the "data" extra. Any other value
     * starts nothing since there is no default, and a null state throws NullPointerException, as a
     * switch on a null String does.
     */
    private void doClickItem(final Bill bill) {
        // Opens the screen that matches the bill state
        switch (bill.state) {
            case "0":
                // Only state "0" adds "isget" set to "yes" and "t" set to "no" beside the bill, so
                // IndexOrderActivity gets those two entries just for this state.
                context.startActivity(new Intent(context, IndexOrderActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).putString("isget", "yes").putString("t", "no").ok()));
                break;
            case "1":
                context.startActivity(new Intent(context, IndexOrderActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "2":
                context.startActivity(new Intent(context, IndexOrderActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "3":
                context.startActivity(new Intent(context, IndexFormActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "4":
                context.startActivity(new Intent(context, IndexFormActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "5":
                context.startActivity(new Intent(context, IndexFormActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "6":
                context.startActivity(new Intent(context, IndexFormActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "7":
                context.startActivity(new Intent(context, IndexFormActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "8":
                context.startActivity(new Intent(context, IndexFormActivity.class)
                        .putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
        }
    }

    /**
     * Holds the five views of one row; the constructor binds them at once, so they are set before
     * bindData reads them.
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
