/*
 * Recycler adapter for a list of Carer items, drawn with the find recommendation row layout and
 * built with a presenter and an optional header. createVH wraps each inflated row in a holder with
 * no bound fields, and bindData is empty, so the data items do not change what a row shows.
 */
package com.zy.lcdriver.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Carer;
import com.zy.lcdriver.presenter.FindTuijianPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

public class FindTuijianAdapter extends BaseAdapter<FindTuijianAdapter.VHolder,Carer,FindTuijianPresenter> {

    public FindTuijianAdapter(Context context, FindTuijianPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        // Both constructors turn off the inherited footer.
        isAddFooter = false;
    }


    public FindTuijianAdapter(Context context, FindTuijianPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_find_tuijian_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View itemView) {
        return new VHolder(itemView);
    }

    @Override
    public void bindData(VHolder holder, final int position) {
    }


    class VHolder extends RecyclerView.ViewHolder {

        VHolder(View view) {
            super(view);
            // The holder declares no @Bind fields, so no view references are stored on it.
            ButterKnife.bind(this, view);
        }
    }
}
