/*
 * Shows a list of Bill trips in a RecyclerView on top of the shared BaseAdapter. The base inflates
 * the layout from provideItemLayoutId, wraps each row in a VHolder through createVH, and calls
 * bindData for each position. bindData writes the bill's time, state label, departure and
 * destination into the row, colors the label, and routes a row click to doClickItem, which opens a
 * screen picked by the bill's raw state code. Rows are read from the inherited data list.
 */
package com.zy.lcdriver.ui.adapter;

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
import com.zy.lcdriver.presenter.OwnXingchengPresenter;
import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.ui.fragment.OwnONetFragment;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.CarUtil;

import java.util.ArrayList;

public class OwnXingchengAdapter extends BaseAdapter<OwnXingchengAdapter.VHolder, Bill, OwnXingchengPresenter> {
    /**
     * The fragment the adapter was built for; its context becomes the adapter's context in every
     * constructor.
     */
    OwnONetFragment ownONetFragment;

    /**
     * The constructors differ only in what they hand the base: a presenter plus a header view, a
     * presenter alone, or a ready list of bills.
     */
    public OwnXingchengAdapter(OwnONetFragment ownONetFragment, OwnXingchengPresenter ptr, View header) {
        super(ownONetFragment.getContext(), ptr, header);
        this.ownONetFragment = ownONetFragment;
        // Set after super(...) returns, so it overrides whatever the base constructor left in the
        // inherited flag.
        isAddFooter = false;
    }


    public OwnXingchengAdapter(OwnONetFragment ownONetFragment, OwnXingchengPresenter ptr) {
        super(ownONetFragment.getContext(), ptr);
        this.ownONetFragment = ownONetFragment;
        isAddFooter = false;
    }

    public OwnXingchengAdapter(OwnONetFragment ownONetFragment, ArrayList<Bill> data) {
        super(ownONetFragment.getContext());
        this.ownONetFragment = ownONetFragment;
        // Keeps the caller's list reference, not a copy, so bindData reads whatever that list
        // holds at bind time.
        this.data = data;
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
    public void bindData(VHolder vh, int i) {
        // Reads the bill at index i with no offset of its own.
        Bill bill = data.get(i);
        vh.oxiDate.setText(bill.addtime);
        // The same CarUtil mapping is called again below to pick the label color.
        vh.oxiState.setText(CarUtil.getStrokeState(bill.state));
        vh.oxiStart.setText(bill.departure);
        vh.oxiEnd.setText(bill.destination);

        // The color is chosen from the mapped label text, not the raw code. The "已完成" and "已取消"
        // labels get gray and "行驶中" gets green. Any other label falls through to red, including
        // text CarUtil returns for codes it does not special-case.
        if (CarUtil.getStrokeState(bill.state).equals("已完成") || CarUtil.getStrokeState(bill.state).equals("已取消")) {
            vh.oxiState.setTextColor(context.getResources().getColor(R.color.gray_font_3));
        } else if (CarUtil.getStrokeState(bill.state).equals("行驶中")) {
            vh.oxiState.setTextColor(context.getResources().getColor(R.color.green_1));
        } else {
            vh.oxiState.setTextColor(context.getResources().getColor(R.color.red_btn));
        }


        // The listener is set on every bind and replaces the one from an earlier bill when the
        // holder is recycled, so a click always acts on the bill now shown; the lambda captures
        // this call's bill.
        vh.xingcheng_item.setOnClickListener(view -> doClickItem(bill));
    }

    /**
     * Dispatches on the raw state string. "0" only shows a short toast. Codes "1" to "8" start an
     * activity with the bill stored as Serializable under "bill" in a Bun-built bundle passed as
     * the "data" extra. Any other code does nothing.
     */
    private void doClickItem(Bill bill) {
        // states 1-2 open the trip screen, 3-8 open the order form
        switch (bill.state) {
            case "0":
                Toast.makeText(context, "叫车成功", Toast.LENGTH_SHORT).show();
                break;
            case "1":
                context.startActivity(new Intent(context, IndexGoActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "2":
                context.startActivity(new Intent(context, IndexGoActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "3":
                context.startActivity(new Intent(context, IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "4":
                context.startActivity(new Intent(context, IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "5":
                context.startActivity(new Intent(context, IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "6":
                context.startActivity(new Intent(context, IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "7":
                context.startActivity(new Intent(context, IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
            case "8":
                context.startActivity(new Intent(context, IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", bill).ok()));
                break;
        }
    }


    /**
     * Holds one row's views. Each field is nullable because binding looks the ids up optionally,
     * so a layout without one of them leaves that field null.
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
            // Fills the annotated fields from itemView through the matching ViewBinder, so they
            // are set before bindData reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
