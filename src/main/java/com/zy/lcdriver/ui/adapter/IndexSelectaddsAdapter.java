/*
 * Lists AMap input tips (Tip) in a RecyclerView, with each row showing a tip's name and district.
 * BaseAdapter supplies the context and the data list. This class adds the row layout, the holder
 * and the per-row binding. No click handling is set here.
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

import com.amap.api.services.help.Tip;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.IndexSelectaddsPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class IndexSelectaddsAdapter extends BaseAdapter<IndexSelectaddsAdapter.VHolder, Tip, IndexSelectaddsPresenter> {

    public IndexSelectaddsAdapter(Context context, IndexSelectaddsPresenter indexSelectaddsPresenter, View header) {
        super(context, indexSelectaddsPresenter, header);
        // Cleared after super in both constructors, so the base constructor's value is replaced.
        isAddFooter = false;
    }

    public IndexSelectaddsAdapter(Context context, IndexSelectaddsPresenter indexSelectaddsPresenter) {
        super(context, indexSelectaddsPresenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_index_selectadds_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        Tip b = data.get(position);
        // The second line takes the tip's district rather than a street address, so two tips in
        // the same district show the same text there.
        holder.isi_address.setText(b.getDistrict());
        holder.isi_name.setText(b.getName());

    }

    /**
     * Field order here has no effect; IndexSelectaddsAdapter$VHolder$$ViewBinder matches fields to
     * views by id.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.isi_name)
        TextView isi_name;
        @Nullable
        @Bind(R.id.isi_address)
        TextView isi_address;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
