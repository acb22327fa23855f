/*
 * Shows contract rows for ContractPresenter: each row gets a round avatar, a title, a text line
 * holding the formatted add time, a price, and up to four images taken from a comma-separated
 * list. provideItemLayoutId names the row layout, and createVH wraps each given view in a VHolder.
 * The VHolder's views are filled by ContractAdapter$VHolder$$ViewBinder. bindData then sets those
 * views from the XIndex at the position in the inherited data list.
 */
package com.zy.lcdriver.ui.adapter.xservice;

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

import com.bumptech.glide.Glide;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.xservice.ContractPresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;
import com.zy.lcdriver.ui.widget.GlideCircleTransform;
import com.zy.lcdriver.ui.widget.RoundCornerImageView;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.TimeUtil;

public class ContractAdapter extends BaseAdapter<ContractAdapter.VHolder, XIndex, ContractPresenter> {

    /**
     * isAddFooter is set after super so it replaces the value from the base constructor; the list
     * has no footer row, whether or not there is a header.
     */
    public ContractAdapter(Context context, ContractPresenter presenter, View headerView) {
        super(context, presenter, headerView);
        isAddFooter = false;
    }

    public ContractAdapter(Context context, ContractPresenter presenter) {
        super(context, presenter);
        isAddFooter = false;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_xservice_contract_item;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder iH, int position) {
        final XIndex item = data.get(position);
        // Crops the avatar to a circle with GlideCircleTransform and shows zhanweitu until the
        // load finishes.
        Glide.with(context)
                .load(item.avatar)
                .fitCenter()
                .crossFade()
                .transform(new GlideCircleTransform(context))
                .placeholder(R.drawable.zhanweitu)
                .into(iH.xciHeader);
        iH.xciTitle.setText("测试数据");
        // Joins three parts with slashes; only the middle part comes from the item, as
        // TimeUtil.convertDate of addtime.
        iH.xciContent.setText("山东" + "/" + TimeUtil.convertDate(item.addtime)+ "/" + "1万公里");
        // Shows item.contract_price as text with 元 appended.
        iH.xciPrice.setText(item.contract_price + "元");

        // Keeps the slots in display order, so images[i] always goes to the i-th slot.
        RoundCornerImageView[] xciImage = new RoundCornerImageView[]{iH.xciImage1, iH.xciImage2, iH.xciImage3, iH.xciImage4};
        // With no image list the whole strip is hidden. The slots keep whatever visibility an
        // earlier row gave them, which is harmless while the strip is gone and is reset by the
        // next row that shows it.
        if (!StringUtil.isEmpty(item.src_img)) {
            iH.xciImages.setVisibility(View.VISIBLE);
            // For example, "a.jpg,b.jpg" gives two names, so slots 0 and 1 load Net.IMAGE_URL plus
            // each name and slots 2 and 3 are set GONE. Names past the fourth are never shown.
            // split drops trailing empty pieces, so "a.jpg," counts as one name.
            String[] images = item.src_img.split(",");
            for (int i = 0; i < xciImage.length; i++) {
                if (i < images.length) {
                    xciImage[i].setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(Net.IMAGE_URL + images[i])
                            .fitCenter()
                            .crossFade()
                            .transform(new GlideCircleTransform(context))
                            .placeholder(R.drawable.placeholder_1)
                            .into(xciImage[i]);
                } else {
                    // Hiding unused slots is needed because holders are reused; a row that earlier
                    // showed four images would otherwise leave its old pictures in view.
                    xciImage[i].setVisibility(View.GONE);
                }
            }
        } else {
            iH.xciImages.setVisibility(View.GONE);
        }
    }

    class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.xci_images)
        LinearLayout xciImages;
        @Nullable
        @Bind(R.id.xci_header)
        ImageView xciHeader;
        @Nullable
        @Bind(R.id.xci_title)
        TextView xciTitle;
        @Nullable
        @Bind(R.id.xci_content)
        TextView xciContent;
        @Nullable
        @Bind(R.id.xci_price)
        TextView xciPrice;
        @Nullable
        @Bind(R.id.xci_image1)
        RoundCornerImageView xciImage1;
        @Nullable
        @Bind(R.id.xci_image2)
        RoundCornerImageView xciImage2;
        @Nullable
        @Bind(R.id.xci_image3)
        RoundCornerImageView xciImage3;
        @Nullable
        @Bind(R.id.xci_image4)
        RoundCornerImageView xciImage4;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
