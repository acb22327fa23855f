/*
 * Shows the signed-in driver's vehicle from locally stored user data. initThings reads the user
 * once and fills the type label, the plate label and the photo. Tapping the reset row opens
 * RegisterCInfoActivity with a type extra of "2".
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Car;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.OwnMycarPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnMycarView;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

public class OwnMycarActivity extends ToolBarActivity<OwnMycarPresenter> implements OwnMycarView {
    @Bind(R.id.om_cartype)
    TextView omCartype;
    @Bind(R.id.om_carnumber)
    TextView omCarnumber;
    @Bind(R.id.om_image)
    ImageView omImage;

    @Bind(R.id.resetcar)
    LinearLayout resetcar;

    @Override
    protected CharSequence provideTitle() {
        return "我的车辆";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_mycar;
    }

    @Override
    public void initListeners() {
        // The extras bundle carries type set to the string "2". The listener is attached in
        // initListeners, so resetcar must already be bound by then.
        resetcar.setOnClickListener((v) -> {
            startActivity(RegisterCInfoActivity.class, new Bun().putString("type", "2").ok());
        });
    }

    @Override
    public OwnMycarPresenter createPresenter() {
        return new OwnMycarPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        User user = new UserUtil(getContext()).getUser();

        // An empty brand or plate is shown as fixed placeholder text rather than a blank label.
        // The labels are filled once and are not refreshed if the stored user changes later.
        omCartype.setText(StringUtil.isEmpty(user.car_brand) ? "无填写车型" : user.car_brand);
        omCarnumber.setText(StringUtil.isEmpty(user.carnumber) ? "无填写车牌" : user.carnumber);

        // Glide shows the placeholder drawable until the image at car_imgsrc loads, then scales it
        // to fit inside omImage and fades it in.
        Glide.with(getContext()).load(user.car_imgsrc).fitCenter().crossFade().placeholder(R.drawable.placeholder_1).into(omImage);
    }


    @Override
    public void success(Car car) {

    }

    @Override
    public void error() {

    }
}
