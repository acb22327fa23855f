/*
 * Screen that, on start, asks the presenter for the user's upgrade status, shows the returned
 * label on its button, and on a button press sends an upgrade request when that status permits.
 * Both requests carry the same JSON map of user id, mobile and type, encrypted with AESCrypt and
 * passed through StringUtil.replaceBlank. The presenter answers through the SellingCarsView
 * callbacks at the end, and success stores the value that doNoShow checks.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.xservice.SellingCarsPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.xservice.SellingCarsView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterZhuanActivity extends ToolBarActivity<SellingCarsPresenter> implements SellingCarsView {

    @Bind(R.id.xs_check)
    CheckBox xsCheck;
    @Bind(R.id.btn_click)
    Button btnClick;
    /**
     * Set only by success, from its is_applyed argument rather than its state argument.
     */
    String state;

    @Override
    protected CharSequence provideTitle() {
        return "注册成为专车";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_shun;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Map map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("mobile", new UserUtil(getContext()).getUser().mobile);
        map.put("type", "5");
        String s = StringUtil.toJson(map);
        try {
            String s1 = AESCrypt.getInstance().encrypt(s);
            String s2 = StringUtil.replaceBlank(s1);
            presenter.freeDriver_state(s2);
        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners() {
        // Each press checks the stored answer again, so a press with no answer yet, or with one
        // containing 1.0, sends nothing.
        btnClick.setOnClickListener(v -> doNoShow());
    }

    public void doNoShow() {
        // state stays null until the server has answered
        if (state != null && !state.contains("1.0")) {
            //可申请
            Map map = new HashMap<>();
            // Same payload as in initThings, but sent to upgrade_driver instead of
            // freeDriver_state.
            map.put("user_id", new UserUtil(getContext()).getUserId());
            map.put("mobile", new UserUtil(getContext()).getUser().mobile);
            map.put("type", "5");
            String s = StringUtil.toJson(map);
            try {
                String s1 = AESCrypt.getInstance().encrypt(s);
                String s2 = StringUtil.replaceBlank(s1);
                presenter.upgrade_driver(s2);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public SellingCarsPresenter createPresenter() {
        return new SellingCarsPresenter();
    }

    @Override
    public void exception() {

    }

    @Override
    public void success(String state, String is_applyed) {
        // The parameter named state shadows the field, so it only becomes the button label, while
        // the field takes is_applyed through this.
        btnClick.setText(state);
        this.state = is_applyed;
    }

    @Override
    public void error(String error) {
        toast(error);
    }

    @Override
    public void successregister() {
        toast("提交审核成功，请耐心等待审核");
    }

    @Override
    public void errorregister(String message) {
        toast(message);
    }
}
