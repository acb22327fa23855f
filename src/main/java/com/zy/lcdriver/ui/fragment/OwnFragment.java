/*
 * Shows the stored user's real name and a circular avatar, reloading both on every resume. Each
 * menu row opens its own activity. Results from OwnPresenter arrive through the OwnView callbacks,
 * where successstr fills the two summary counters. The settings row also registers the
 * MainActivity passed to newInstance with ActivityUtil, so that static field must be set before
 * the row is tapped.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.OwnPresenter;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.OwnChengjiaoActivity;
import com.zy.lcdriver.ui.activity.OwnInfoActivity;
import com.zy.lcdriver.ui.activity.OwnMoneyNewActivity;
import com.zy.lcdriver.ui.activity.OwnMsgActivity;
import com.zy.lcdriver.ui.activity.OwnMycarActivity;
import com.zy.lcdriver.ui.activity.OwnSettingActivity;
import com.zy.lcdriver.ui.activity.OwnStarActivity;
import com.zy.lcdriver.ui.activity.base.BaseFragment;
import com.zy.lcdriver.ui.view.OwnView;
import com.zy.lcdriver.ui.widget.GlideCircleTransform;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

public class OwnFragment extends BaseFragment<OwnPresenter> implements OwnView {

    @Bind(R.id.o_star_ll)
    LinearLayout oStarLl;
    @Bind(R.id.o_chengjiao_ll)
    LinearLayout oChengjiaoLl;
    @Bind(R.id.fo_userimg)
    ImageView fo_userimg;

    @Bind(R.id.o_star)
    TextView o_star;
    @Bind(R.id.o_chengjiao)
    TextView o_chengjiao;
    @Bind(R.id.fo_relname)
    TextView fo_relname;

    @Bind(R.id.o_money)
    LinearLayout o_money;
    @Bind(R.id.o_message)
    LinearLayout o_message;
    @Bind(R.id.o_setting)
    LinearLayout o_setting;
    @Bind(R.id.o_mycar)
    LinearLayout o_mycar;
    @Bind(R.id.o_info)
    LinearLayout o_info;
    private STR str;
    private User user;

    @OnClick(R.id.o_info)
    public void o_info() {
        startActivity(OwnInfoActivity.class);
    }

    @OnClick(R.id.o_mycar)
    public void o_mycar() {
        startActivity(OwnMycarActivity.class);
    }

    @OnClick(R.id.o_setting)
    public void o_setting() {
        // Passes the static MainActivity to ActivityUtil before opening settings; if newInstance
        // was never called, the value passed is null.
        ActivityUtil.addActivity(mainActivity);
        startActivity(OwnSettingActivity.class);
    }

    @OnClick(R.id.o_message)
    public void o_message() {
        startActivity(OwnMsgActivity.class);
    }

    @OnClick(R.id.o_money)
    public void o_money() {
        startActivity(OwnMoneyNewActivity.class);
    }

    /**
     * Static, so it is shared by every OwnFragment and outlives any single fragment.
     */
    public static MainActivity mainActivity;

    /**
     * Each call returns a new fragment but overwrites the shared mainActivity field.
     */
    public static OwnFragment newInstance(MainActivity mainActivity) {
        OwnFragment.mainActivity = mainActivity;

        return new OwnFragment();
    }

    public OwnFragment() {


    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_own;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OwnPresenter createPresenter() {
        return new OwnPresenter();
    }

    @Override
    protected void initThings(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once, so a changed stored user shows up whenever
        // this fragment returns to the front.
        user = new UserUtil(getContext()).getUser();
        // An empty real name falls back to a fixed placeholder name.
        fo_relname.setText(StringUtil.isEmpty(user.realname) ? "无名氏" : user.realname);
        // Loads the avatar URL cropped to a circle, with R.drawable.adm shown until the image
        // arrives.
        Glide.with(getContext()).load(user.touxiang).fitCenter().crossFade().transform(new GlideCircleTransform(getContext())).placeholder(R.drawable.adm).into(fo_userimg);
    }

    @Override
    public void successstr(STR str) {
        this.str = str;
        // flowingWater goes into the o_star view and closingRatio into o_chengjiao, both shown
        // exactly as returned.
        o_star.setText(str.flowingWater);
        o_chengjiao.setText(str.closingRatio);
    }

    @Override
    public void errorstr() {

    }

    @OnClick({R.id.o_star_ll, R.id.o_chengjiao_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.o_star_ll:
                // Opens the star screen with the string "3" stored under the key "star".
                startActivity(OwnStarActivity.class, new Bun().putString("star", "3").ok());
                break;
            case R.id.o_chengjiao_ll:
                startActivity(OwnChengjiaoActivity.class);
                break;
        }
    }
}
