/*
 * Shows a list of image paths with a delete button on each row, for the publish screens. The
 * adapter keeps the Activity and the String list it was given. bindData loads each path with Glide
 * and wires the delete button to doClick. doClick removes that entry, refreshes the list and
 * passes the shortened list back to the host activity when it is one of four known screens.
 */
package com.zy.lcdriver.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.xservice.ContractPublishPresenter;
import com.zy.lcdriver.ui.activity.xservice.ContractPublishActivity;
import com.zy.lcdriver.ui.activity.xservice.ContractRPublishActivity;
import com.zy.lcdriver.ui.activity.xservice.ForJobPublishActivity;
import com.zy.lcdriver.ui.activity.xservice.SellingCarsTwoActivity;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class ContractPublishAdapter extends BaseAdapter<ContractPublishAdapter.VHolder, String, ContractPublishPresenter> {


    public Activity activity;

    public ContractPublishAdapter(Activity activity, ArrayList<String> list) {
        super(activity);
        this.activity = activity;
        // The caller's list is stored directly, so removals in doClick change that same list
        // object, and refreshData receives it as well.
        this.data = list;
        // Clears the inherited isAddFooter flag so this adapter requests no footer row.
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_xservice_contract_publish_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View itemView) {
        return new VHolder(itemView);
    }


    @Override
    public void bindData(VHolder holder, final int position) {
        String path = data.get(position);
        // The placeholder shows until Glide has loaded the path, and then the image fades in.
        Glide.with(context).load(path).crossFade().placeholder(R.drawable.placeholder_1).into(holder.cpi_image);
        // The position captured here is the one at bind time. After a removal,
        // notifyDataSetChanged rebinds the visible rows, so the listeners pick up the shifted
        // positions.
        holder.cpi_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doClick(position);
            }
        });
    }

    // Removes the image and tells the hosting activity about the new list
    private void doClick(int position) {
        // Example: with paths [a, b, c], deleting position 1 leaves [a, c], and the rebind then
        // gives c's button position 1.
        data.remove(position);
        notifyDataSetChanged();
        // Each of the four publish screens is told, so it can show its add button again.
        if (activity instanceof ContractPublishActivity) {
            ((ContractPublishActivity) activity).refreshData(data);
        }
        else if (activity instanceof SellingCarsTwoActivity) {
            ((SellingCarsTwoActivity) activity).refreshData(data);
        }
        else if (activity instanceof ForJobPublishActivity){
            ((ForJobPublishActivity) activity).refreshData(data);
        }
        else if (activity instanceof ContractRPublishActivity) {
            ((ContractRPublishActivity) activity).refreshData(data);
        }
    }


    /**
     * ButterKnife.bind fills both fields through the matching ViewBinder, and either field stays
     * null if the row layout lacks its id.
     */
    class VHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.cpi_image)
        ImageView cpi_image;

        @Nullable
        @Bind(R.id.cpi_delete)
        ImageView cpi_delete;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
