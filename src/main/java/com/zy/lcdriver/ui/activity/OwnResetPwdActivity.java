/*
 * Lets the driver change the password. onClick validates the old, new and confirm fields, then
 * sends the mobile, old password and new password as AES-encrypted JSON through
 * presenter.alert_pass. The presenter reports back through success, which saves the new password
 * as the stored login, or error, which shows a failure toast.
 */
package com.zy.lcdriver.ui.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Login;
import com.zy.lcdriver.presenter.OwnResetPwdPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnResetPwdView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnResetPwdActivity extends ToolBarActivity<OwnResetPwdPresenter> implements OwnResetPwdView {
    @Bind(R.id.orp_opwd)
    EditText orpOpwd;
    @Bind(R.id.orp_pwd)
    EditText orpPwd;
    @Bind(R.id.orp_cpwd)
    EditText orpCpwd;
    @Bind(R.id.orp_reset)
    Button orpReset;

    @Override
    protected CharSequence provideTitle() {
        return "更改密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_resetpwd;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OwnResetPwdPresenter createPresenter() {
        return new OwnResetPwdPresenter();
    }

    @Override
    public void success() {
        // The new password is read from orpPwd again when success arrives, not from a value
        // captured at submit time, and is stored with the user's current mobile.
        new UserUtil(this).putLogin(new Login(new UserUtil(this).getUser().mobile, orpPwd.getText().toString().trim()));
        toast("密码修改成功");
        finish();
    }

    @Override
    public void errors() {

    }

    @Override
    public void error(String msg) {
        toast("密码修改失败");
    }

    @OnClick(R.id.orp_reset)
    public void onClick() {
        // Validation stops at the first failure with a toast. It checks each field for emptiness
        // in turn, then runs StringUtil.isPassword on the new and confirm values, then checks that
        // they are equal. For example, a new value abc123 with confirm abc124 is rejected at the
        // equality step once both pass isPassword.
        if(orpOpwd.getText().toString().trim().equals("")){
            toast("原密码不能为空");
            return;
        }

        if(orpPwd.getText().toString().trim().equals("")){
            toast("新密码不能为空");
            return;
        }

        if(orpCpwd.getText().toString().trim().equals("")){
            toast("确认密码不能为空");
            return;
        }

        if(!StringUtil.isPassword(orpPwd.getText().toString().trim())){
            toast("请确保密码由6-16位数字和字母组成");
            return;
        }

        if(!StringUtil.isPassword(orpCpwd.getText().toString().trim())){
            toast("请确保密码由6-16位数字和字母组成");
            return;
        }


        if(!orpPwd.getText().toString().trim().equals(orpCpwd.getText().toString().trim())){
            toast("两次密码输入不一致");
            return;
        }

        // The request identifies the account by the stored user's mobile, and the whole map is
        // serialised to JSON and encrypted before it reaches the presenter.
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",new UserUtil(this).getUser().mobile);
        map.put("oldpass",orpOpwd.getText().toString().trim());
        map.put("newpass",orpPwd.getText().toString().trim());

        String json = StringUtil.toJson(map);
        try {

            String d = AESCrypt.getInstance().encrypt(json);
            presenter.alert_pass(d);

        } catch (Exception e) {

        }
    }
}
