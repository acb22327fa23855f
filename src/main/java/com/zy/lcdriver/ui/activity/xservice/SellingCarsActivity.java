/*
 * Handles registration as a ride-share car owner. On start it sends the user's id, mobile and type
 * "4" as an encrypted payload to the presenter's freeDriver_state. The reply arrives in success,
 * which sets the button text and stores the returned state. A button press then either opens
 * IndexSFragment and closes this screen, when the state contains "1.0", or submits the same
 * payload through upgrade_driver. The outcome of that request is shown as a toast by
 * successregister or errorregister.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.xservice.SellingCarsPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.fragment.IndexSFragment;
import com.zy.lcdriver.ui.view.xservice.SellingCarsView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class SellingCarsActivity extends ToolBarActivity<SellingCarsPresenter> implements SellingCarsView{
    @Bind(R.id.xs_check)
    CheckBox xsCheck;
    @Bind(R.id.btn_click)
    Button btnClick;

    /**
     * Set only in success(). Until then doNoShow does nothing.
     */
    String state;
    @Override
    protected CharSequence provideTitle() {
        return "注册顺风车车主";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_sellingcars;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("mobile", new UserUtil(getContext()).getUser().mobile);
        map.put("type", "4");
        String json = StringUtil.toJson(map);
        String data = null;
        // Any exception from encryption or the presenter call is dropped. state then stays null
        // and the button does nothing.
        try {
            data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.freeDriver_state(d);
        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners() {
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNoShow();
            }
        });
    }

    public void doNoShow(){
        // state stays null until the server has answered
        if (state == null) {
            return;
        }
        // This is a substring test, so any state string containing "1.0" takes this branch. Every
        // other value, including an empty one, submits the upgrade request.
        if (state.contains("1.0")) {
            startActivity(IndexSFragment.class);
            finishActivity();

        } else {
            // 提交车主升级申请
            Map<String, String> map = new HashMap<>();
            // The payload is built exactly as in initThings; only the presenter method differs.
            map.put("user_id", new UserUtil(getContext()).getUserId());
            map.put("mobile", new UserUtil(getContext()).getUser().mobile);
            map.put("type", "4");
            String json = StringUtil.toJson(map);
            String data = null;
            try {
                data = AESCrypt.getInstance().encrypt(json);
                String d = StringUtil.replaceBlank(data);
                presenter.upgrade_driver(d);
            } catch (Exception e) {
            }
        }
    }
    @Override
    public SellingCarsPresenter createPresenter() {
        return new SellingCarsPresenter();
    }

    @Override
    public void error(String data) {
        toast(data);
    }

    @Override
    public void exception() {
    }

    @Override
    public void success(String data,String E_state) {
        // The button label comes straight from the server reply, and E_state is what doNoShow
        // later tests.
        btnClick.setText(data);
        state = E_state;

    }

    @Override
    public void successregister() {
        toast("提交审核成功，请耐心等待审核");
    }

    @Override
    public void errorregister(String error) {
        toast(error);
    }
}
