/*
 * Recycler adapter listing Passenger records for the index all screen, with a presenter and an
 * optional header handed to BaseAdapter. bindData loads the avatar through Glide with
 * GlideCircleTransform applied. It then fills name, phone, time and the two addresses from the
 * Passenger fields.
 */
package com.zy.lcdriver.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Passenger;
import com.zy.lcdriver.presenter.IndexAllPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.ui.widget.GlideCircleTransform;
import com.zy.lcdriver.utils.StringUtil;

public class IndexAllAdapter extends BaseAdapter<IndexAllAdapter.VHolder, Passenger, IndexAllPresenter> {

    public IndexAllAdapter(Context context, IndexAllPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        // Both constructors turn the footer off.
        isAddFooter = false;
    }

    public IndexAllAdapter(Context context, IndexAllPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_index_all_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View itemView) {
        return new VHolder(itemView);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        Passenger passenger = data.get(position);
        // The adm drawable shows until dr_av has loaded, and the loaded image passes through
        // GlideCircleTransform before it is displayed.
        Glide.with(context).load(passenger.dr_av).fitCenter().crossFade().transform(new GlideCircleTransform(context)).placeholder(R.drawable.adm).into(holder.ini_img);
        // When StringUtil.isEmpty reports the name as empty, the row shows 未命名 instead; the other
        // text fields are set without any such check.
        holder.ini_name.setText(StringUtil.isEmpty(passenger.dr_name) ? "未命名" : passenger.dr_name);
        // String concatenation turns a null mobile into the word null after the prefix.
        holder.ini_phone.setText("电话：" + passenger.passenger_mobile);
        holder.ini_time.setText(passenger.chufashijian);
        holder.ini_startadds.setText(passenger.chufadi);
        holder.ini_endadds.setText(passenger.mudidi);
    }

    /**
     * ButterKnife.bind fills these six fields through the matching ViewBinder, and bindData writes
     * to every one of them.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.ini_img)
        ImageView ini_img;
        @Nullable
        @Bind(R.id.ini_name)
        TextView ini_name;
        @Nullable
        @Bind(R.id.ini_phone)
        TextView ini_phone;
        @Nullable
        @Bind(R.id.ini_time)
        TextView ini_time;
        @Nullable
        @Bind(R.id.ini_startadds)
        TextView ini_startadds;
        @Nullable
        @Bind(R.id.ini_endadds)
        TextView ini_endadds;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
