/*
 * Takes two password entries and forwards them only when both are non-empty, both pass
 * StringUtil.isPassword and the two match. It then sends the phone number, the password and the
 * lat, lng and city received in initThings on to RegisterCInfoActivity.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.RegisterCPwdPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.RegisterCPwdView;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;

public class RegisterCPwdActivity extends ToolBarActivity<RegisterCPwdPresenter> implements RegisterCPwdView {
    @Bind(R.id.l_login)
    Button l_login;
    @Bind(R.id.rcp_pwd)
    EditText rcp_pwd;
    @Bind(R.id.rcp_repwd)
    EditText rcp_repwd;

    /**
     * phoneNumber, lat, lng and city are copied from the incoming "data" bundle and passed through
     * unchanged, while pwd is set only once both entries agree.
     */
    private String phoneNumber;
    private String id;
    private String pwd;

    private String lng = "";
    private String lat = "";
    private String city = "";


    @OnClick(R.id.l_login)
    public void l_login(){
        // The checks are ordered so each toast is specific: a blank entry is reported first, then
        // a format failure, and only then a mismatch between the two entries.
        if (rcp_pwd.getText().toString().trim().equals("")||rcp_repwd.getText().toString().trim().equals("")){
            toast("请填入密码后点击下一步");
        }else {
            // Both entries must pass the format check before they are compared. For example, "abc"
            // typed in both fields gets the format toast, not a successful match.
            if (StringUtil.isPassword(rcp_pwd.getText().toString().trim())&&StringUtil.isPassword(rcp_repwd.getText().toString().trim())){
                if (!rcp_pwd.getText().toString().trim().equals(rcp_repwd.getText().toString().trim())){
                    toast("密码两次输入不一致");
                }else {
                    pwd = rcp_pwd.getText().toString().trim();
                    toast("密码设置成功");
                    ActivityUtil.addActivity(this);
                    // The bundle carries no "type" key, so RegisterCInfoActivity.initThings takes
                    // its catch branch and reads these five keys from it.
                    startActivity(RegisterCInfoActivity.class,
                            new Bun().putString("phoneNumber",phoneNumber)
                                    .putString("pwd",pwd)
                                    .putString("lat",lat)
                                    .putString("lng",lng)
                                    .putString("city",city)
                                    .ok());
                }
            }else {
                toast("请确保密码由6-16位数字和字母组成");
            }
        }
    }

    @Override
    protected CharSequence provideTitle() {
        return "填写密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_c_pwd;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Each value is read from the "data" bundle extra, so this screen must be started with
        // that bundle present.
        phoneNumber = getIntent().getBundleExtra("data").getString("phoneNumber");
        lat = getIntent().getBundleExtra("data").getString("lat");
        lng = getIntent().getBundleExtra("data").getString("lng");
        city = getIntent().getBundleExtra("data").getString("city");
    }

    @Override
    public RegisterCPwdPresenter createPresenter() {
        return new RegisterCPwdPresenter();
    }
}
