/*
 * Recycler adapter listing Bill orders on the index screen. bindData turns a Bill into the row's
 * text: start, end, distance, price, service type, time and a tip line. Helper classes translate
 * the car type code and the departure time. The time line is hidden for some car type codes, and
 * the tip line is hidden when the tip is zero.
 */
package com.zy.lcdriver.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.IndexPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.utils.CarUtil;
import com.zy.lcdriver.utils.TimeUtil;

public class IndexAdapter extends BaseAdapter<IndexAdapter.VHolder, Bill, IndexPresenter> {

    public IndexAdapter(Context context, IndexPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        isAddFooter = false;
    }

    public IndexAdapter(Context context, IndexPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.fragment_index_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View itemView) {
        return new VHolder(itemView);
    }

    @Override
    public void bindData(VHolder holder, final int position) {
        Bill bill = data.get(position);
        holder.ii_start.setText("起点：" + bill.departure);
        // junin is shown as it stands with a kilometre suffix; no rounding happens here.
        holder.ii_length.setText("距您：" + bill.junin + "公里");
        holder.ii_end.setText("终点：" + bill.destination);
        // If CarUtil maps the type code to 拼车, the label shows TimeUtil.getCarPinche of the
        // departure time. Any other type shows its mapped name.
        holder.ii_shishi.setText(CarUtil.getCarType(bill.car_type).equals("拼车")?TimeUtil.getCarPinche(bill.yuyueche_departtime):CarUtil.getCarType(bill.car_type));
        holder.ii_title.setText(bill.price + "元");
        holder.ii_starttime.setText("时间：" + bill.yuyueche_departtime);

        // For car_type 1, 5 or 7 the time line is GONE, while any other code, such as 2, shows it.
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        if (bill.car_type.equals("1")||bill.car_type.equals("5")||bill.car_type.equals("7")){
            holder.ii_starttime.setVisibility(View.GONE);
        }
        else{
            holder.ii_starttime.setVisibility(View.VISIBLE);
        }


        // The text is set even when the line is then hidden. The tip is compared as the exact
        // string "0", so a value such as "0.0" still shows the tip line.
        holder.ii_xf.setText("小费：" + bill.tip + "元");

        if (bill.tip.equals("0")){
            holder.ii_xf.setVisibility(View.GONE);
        }else{
            holder.ii_xf.setVisibility(View.VISIBLE);
        }
    }


    class VHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.ii_title)
        TextView ii_title;

        @Nullable
        @Bind(R.id.ii_shishi)
        TextView ii_shishi;

        @Nullable
        @Bind(R.id.ii_start)
        TextView ii_start;

        @Nullable
        @Bind(R.id.ii_end)
        TextView ii_end;

        @Nullable
        @Bind(R.id.ii_xf)
        TextView ii_xf;

        @Nullable
        @Bind(R.id.ii_starttime)
        TextView ii_starttime;

        @Nullable
        @Bind(R.id.ii_length)
        TextView ii_length;

        @Nullable
        @Bind(R.id.ii_qiangdan)
        LinearLayout ii_qiangdan;

        @Nullable
        @Bind(R.id.ii_img)
        ImageView ii_img;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
