/*
 * Shows Bill trips as RecyclerView rows on top of the shared BaseAdapter, which holds context,
 * data and isAddFooter. provideItemLayoutId names the row layout, and createVH wraps an
 * already-built row view in VHolder. bindData then copies one Bill's avatar, name, phone, time,
 * start and end addresses and state into that holder. The holder's views are found once, when the
 * holder is created, and reused on every later bind.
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
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.IndexNearPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.ui.widget.GlideCircleTransform;
import com.zy.lcdriver.utils.CarUtil;
import com.zy.lcdriver.utils.StringUtil;

public class IndexNearAdapter extends BaseAdapter<IndexNearAdapter.VHolder, Bill, IndexNearPresenter> {

    public IndexNearAdapter(Context context, IndexNearPresenter presenter, View header) {
        super(context, presenter, header);
        // Set after the super call so it replaces whatever value the base constructor left; the
        // same step is repeated in both constructors.
        isAddFooter = false;
    }

    public IndexNearAdapter(Context context, IndexNearPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_index_near_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        Bill b = data.get(position);
        // The avatar is fitted, passed through GlideCircleTransform, and shows the adm drawable
        // until the image arrives.
        Glide.with(context).load(b.avatar).fitCenter().crossFade()
                .transform(new GlideCircleTransform(context)).placeholder(R.drawable.adm).into(holder.ini_img);
        // An empty username shows 未命名 ("unnamed"); for example "" gives 未命名, while "abc" gives
        // "abc".
        holder.ini_name.setText(StringUtil.isEmpty(b.username) ? "未命名" : b.username);
        holder.ini_phone.setText("电话：" + b.mobile);
        holder.ini_time.setText(b.yuyueche_departtime);
        holder.ini_startadds.setText(b.departure);
        holder.ini_endadds.setText(b.destination);
        // The numeric state code becomes a label through CarUtil.getStrokeState, the same helper
        // that colours rows in OwnNXingchengAdapter.
        holder.cc_state.setText(CarUtil.getStrokeState(b.state));

    }

    /**
     * Holds the row's views; ButterKnife.bind fills them through
     * IndexNearAdapter$VHolder$$ViewBinder, so the lookups run once per created row rather than on
     * every bindData.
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
        @Nullable
        @Bind(R.id.cc_state)
        Button cc_state;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
