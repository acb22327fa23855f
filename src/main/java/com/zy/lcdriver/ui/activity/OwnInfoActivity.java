/*
 * Shows the signed-in driver's profile and lets the driver replace the avatar. onResume rereads
 * the stored User and fills the name, phone, car fields and circular avatar, using fallback text
 * when a value is empty. Tapping a_img opens the image picker configured in initThings, and
 * onActivityResult sends the first chosen path, together with the user's mobile, to the presenter.
 * The presenter answers through success, which refreshes the screen by running onResume again, or
 * through error, which only shows a toast; tapping the phone row opens OwnResetMobActivity.
 */
package com.zy.lcdriver.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.OwnInfoPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnInfoView;
import com.zy.lcdriver.ui.widget.GlideCircleTransform;
import com.zy.lcdriver.utils.GlideLoader;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.List;

public class OwnInfoActivity extends ToolBarActivity<OwnInfoPresenter> implements OwnInfoView{

    @Bind(R.id.oi_userimg)
    ImageView oiUserimg;
    @Bind(R.id.oi_realname)
    TextView oiRealname;
    @Bind(R.id.oi_phone)
    TextView oiPhone;
    @Bind(R.id.o_phone_ll)
    LinearLayout oPhoneLl;
    @Bind(R.id.oi_chengxing)
    TextView oiChengxing;
    @Bind(R.id.o_chepai)
    TextView oChepai;
    @Bind(R.id.a_img)
    LinearLayout a_img;

    /**
     * Set on every onResume, and read by onActivityResult for the mobile number sent with the new
     * avatar.
     */
    private User user;
    /**
     * Built once in initThings and passed to ImageSelector.open each time a_img is tapped.
     */
    ImageConfig imageConfigimg;
    /**
     * Holds the last image path returned by the picker.
     */
    String path;
    @Override
    protected CharSequence provideTitle() {
        return "个人信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_info;
    }

    @Override
    public void initListeners() {
        a_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the picker without storage permission throws SecurityException; catching
                // it shows a toast instead of closing the activity.
                try {
                    ImageSelector.open(OwnInfoActivity.this, imageConfigimg);
                } catch (SecurityException e) {
                    toast("检测到读写权限未允许，请在应用管理内允许读写权限后再次尝试！");
                }
            }
        });
    }
    @Override
    public OwnInfoPresenter createPresenter() {
        return new OwnInfoPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Picker settings: a square 1:1 crop at 500 by 500, a single image, a camera entry, the
        // given filePath, and toolbar and title colours taken from app resources.
        imageConfigimg
                = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.alpha_gray))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.alpha_gray))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                .crop(1, 1, 500, 500).singleSelect().showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK is handled; a cancelled pick or any other request
        // code falls through untouched.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // Because singleSelect is set, the chosen file is read from index 0 of the
                // select_result list.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                BitmapFactory.decodeFile(pathList.get(0));
                path = pathList.get(0);//返回的路径
                // user was filled by onResume, which ran before the visible screen could open the
                // picker.
                presenter.DriverImage(user.mobile,path);
            }
        }
    }

    @OnClick({R.id.o_phone_ll})
    public void onClick() {
        startActivity(OwnResetMobActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on every resume means changes stored while another screen was on top show up
        // on return.
        user = new UserUtil(this).getUser();
        // Each text falls back to a placeholder when StringUtil.isEmpty holds for its field; for
        // example, a blank realname shows the unnamed label.
        oiRealname.setText(StringUtil.isEmpty(user.realname)?"未命名":user.realname);
        oiPhone.setText(StringUtil.isEmpty(user.mobile)?"未绑定手机":user.mobile);
        oChepai.setText(StringUtil.isEmpty(user.carnumber)?"未绑定车牌号":user.carnumber);
        oiChengxing.setText(StringUtil.isEmpty(user.car_brand)?"未填写车型":user.car_brand);
        // The avatar loads from user.touxiang, is drawn circular by GlideCircleTransform, and
        // shows R.drawable.adm while loading.
        Glide.with(getContext()).load(user.touxiang).fitCenter().crossFade()
                .transform(new GlideCircleTransform(getContext()))
                .placeholder(R.drawable.adm).into(oiUserimg);
    }

    @Override
    public void success() {
        toast("头像修改成功");
        // Calls onResume directly to reread the user and redraw every field, including the avatar.
        onResume();
    }

    @Override
    public void error() {
        toast("头像修改失败");
    }
}
