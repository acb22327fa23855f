/*
 * Resets a forgotten password in two stages. The reset button checks the phone, code and passwords
 * locally and then submits the code to the SMS SDK. The SDK's answer arrives in afterEvent, is
 * copied into a Message and handled by handlersms on the main thread. Only a completed code
 * submission sends the reset, as encrypted JSON with the mobile and new password, through
 * OwnResetPwdPresenter; its success, errors and error callbacks end or report the attempt.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnResetPwdPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnResetPwdView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：the phone is verified by SMS code as at registration, then the new password is sent.
 */
public class OwnResetPwdMobActivity extends ToolBarActivity<OwnResetPwdPresenter> implements OwnResetPwdView {

    private static final String APPKEY = "YOUR_SMSSDK_APP_KEY";
    private static final String APPSECRET = "YOUR_SMSSDK_APP_SECRET";

    private EditText orPhone, orChecknum, orpPwd, orpCpwd;
    private Button orResend;
    private EventHandler eh;
    /**
     * checkPhone sets this on every click, and the reset sends this value. It is the number
     * checked at the last click, not what the field holds when the SMS answer comes.
     */
    private String phoneNumber;

    /**
     * The Handler is created during construction on the main thread and posts to that Looper, so
     * the views and presenter below are touched on the UI thread whatever thread afterEvent runs
     * on.
     */
    private final Handler handlersms = new Handler(msg -> {
        if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
            // Other completed events, such as a code that was sent, need no action here, because
            // the send button has already shown its toast.
            if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phoneNumber);
                map.put("password", orpPwd.getText().toString().trim());
                try {
                    // The password field is read again when the answer arrives; the second
                    // argument is null.
                    presenter.ResetPassword(StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(StringUtil.toJson(map))), null);
                } catch (Exception e) {
                }
            }
        } else {
            // Every failed event is reported. A failed code request shows the too-frequent
            // message; any other failure, including a failed submission, shows the wrong-code
            // message.
            snb(msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "验证过于频繁，请稍后再试" : "验证码错误", orPhone);
        }
        return true;
    });

    @Override
    protected CharSequence provideTitle() {
        return "找回密码";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_resetpwd_mob;
    }

    @Override
    public OwnResetPwdPresenter createPresenter() {
        return new OwnResetPwdPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        orPhone = (EditText) findViewById(R.id.or_phone);
        orChecknum = (EditText) findViewById(R.id.or_checknum);
        orResend = (Button) findViewById(R.id.or_resend);
        orpPwd = (EditText) findViewById(R.id.orp_pwd);
        orpCpwd = (EditText) findViewById(R.id.orp_cpwd);
        // The SDK is set up and the handler registered in initThings, which the base runs before
        // initListeners, so no button works before events have a listener.
        SMSSDK.initSDK(this, APPKEY, APPSECRET);
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                handlersms.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, later SDK events no longer reach this screen's handler.
        SMSSDK.unregisterEventHandler(eh);
    }

    /**
     * Both buttons need a well-formed phone; the reset button also needs the code and the new
     * password twice.
     */
    @Override
    public void initListeners() {
        orResend.setOnClickListener(v -> {
            if (checkPhone()) {
                SMSSDK.getVerificationCode("86", phoneNumber);
                // The toast shows right away, before the SDK reports whether the code was sent.
                toast("验证码已发送");
            }
        });
        findViewById(R.id.orp_reset).setOnClickListener(v -> {
            String pwd = orpPwd.getText().toString().trim();
            if (!checkPhone()) {
                return;
            }
            // The checks run in order and stop at the first failure: code present, password
            // format, then the confirmation match.
            if (orChecknum.getText().toString().trim().equals("")) {
                snb("验证码不能为空", orPhone);
            } else if (!StringUtil.isPassword(pwd)) {
                toast("请确保密码由6-16位数字和字母组成");
            } else if (!pwd.equals(orpCpwd.getText().toString().trim())) {
                toast("两次密码输入不一致");
            } else {
                // This only submits the code for checking; the reset itself is sent from
                // handlersms once the SDK confirms it.
                SMSSDK.submitVerificationCode("86", phoneNumber, orChecknum.getText().toString().trim());
            }
        });
    }

    /**
     * Stores the trimmed number in phoneNumber even if the check fails, then rejects an empty or
     * malformed number with a snackbar on the phone field.
     */
    private boolean checkPhone() {
        phoneNumber = orPhone.getText().toString().trim();
        if (phoneNumber.equals("")) {
            snb("手机号不能为空", orPhone);
            return false;
        }
        if (!StringUtil.isMobile(phoneNumber)) {
            snb("手机号格式不正确", orPhone);
            return false;
        }
        return true;
    }

    @Override
    public void success() {
        toast("密码重置成功");
        finish();
    }

    @Override
    public void errors() {
        toast("网络异常");
    }

    @Override
    public void error(String content) {
        toast(content);
    }
}
