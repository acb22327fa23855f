/*
 * Changes the driver's phone number after an SMS check through SMSSDK. The code is sent to and
 * checked against the mobile currently stored for the user, while the number typed in orPhone is
 * submitted as the new one. SDK results arrive in eh, which forwards them to handlersms on the
 * main thread. A completed verification there sends an encrypted id/tel payload to
 * presenter.changemobile, and success then rewrites the stored user and login with the new number.
 * A 60-second countdown on the resend button also guards against re-sending.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Login;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.OwnResetMobPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnResetMobView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnResetMobActivity extends ToolBarActivity<OwnResetMobPresenter> implements OwnResetMobView {
    @Bind(R.id.or_checknum)
    EditText orChecknum;
    @Bind(R.id.or_resend)
    Button orResend;
    @Bind(R.id.or_phone)
    EditText orPhone;
    @Bind(R.id.or_reset)
    Button orReset;

    private static final String APPKEY = "YOUR_SMSSDK_APP_KEY";
    private static final String APPSECRET = "YOUR_SMSSDK_APP_SECRET";

    private String phoneNumber;
    private String code;


    private String pwd;
    private String cpwd;

    @Override
    protected CharSequence provideTitle() {
        return "更换手机号";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_resetmob;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OwnResetMobPresenter createPresenter() {
        return new OwnResetMobPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The SDK is initialised and eh is registered here, and onDestroy unregisters eh, so the
        // two must stay paired if either moves.
        SMSSDK.initSDK(this, APPKEY, APPSECRET);
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The event, result and payload are copied into a Message so that handlersms,
                // created on the main thread, handles them there, where toasts and view updates
                // are allowed.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handlersms.sendMessage(msg);
            }
        };

        SMSSDK.registerEventHandler(eh);
    }

    private EventHandler eh;

    /**
     * The countdown starts at 60 before the code is requested, so the label leaves its idle text
     * at once and onClick will not resend until the countdown ends. The code goes to country code
     * 86 and the stored user's mobile, not to the number typed in orPhone.
     */
    public void sendMessageCode() {
        orResend.setText(TIME_INIT + "秒");
        time = TIME_INIT;
        handler.postDelayed(runnabletime, 1000);
        SMSSDK.getVerificationCode("86", new UserUtil(getContext()).getUser().mobile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops runnabletime from touching orResend after the activity
        // is gone, and eh is detached from the SDK.
        handler.removeCallbacks(runnabletime);
        SMSSDK.unregisterEventHandler(eh);
    }

    Handler handler = new Handler();
    private int time;
    private final static int TIME_INIT = 60;

    /**
     * Each tick decrements time and reschedules itself one second later while time is still
     * non-negative. Tracing from 60: the first tick shows 59秒, and at time 0 it shows 0秒. The next
     * tick drops time to -1, restores the idle label and stops rescheduling, about 61 seconds
     * after sending.
     */
    Runnable runnabletime = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time >= 0) {
                orResend.setText(time + "秒");
                handler.postDelayed(OwnResetMobActivity.this.runnabletime, 1000);
            } else {
                orResend.setText("验证码");
            }
        }
    };

    Handler handlersms = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            // Only a completed submit-verification event leads to the phone change; a completed
            // get-code event falls through with no action.
            if (result == SMSSDK.RESULT_COMPLETE) {

                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    toast("验证码验证通过");

                    Map<String, Object> map = new HashMap<>();
                    // The payload names the user by stored id and carries the new number from
                    // orPhone, captured in onClick before the code was submitted.
                    map.put("id", new UserUtil(OwnResetMobActivity.this).getUserId());
                    map.put("tel", phoneNumber);

                    String json = StringUtil.toJson(map);

                    try {
                        String d = AESCrypt.getInstance().encrypt(json);
                        d =StringUtil.replaceBlank(d);
                        presenter.changemobile(d);

                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    // Any result other than complete shows one of two messages: a get-code failure
                    // is reported as requests being too frequent, and any other failure as a wrong
                    // code.
                    toast(event == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "验证过于频繁，请稍后再试" : "验证码错误");

                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void success() {
        toast("手机号修改成功");
        // The stored user is read, given the new number, and written back after removeUserInfo.
        // The saved login is then replaced with the new number and the password already stored, so
        // later logins use the new number.
        User user = new UserUtil(this).getUser();
        user.mobile = phoneNumber;
        new UserUtil(this).removeUserInfo();
        new UserUtil(this).putUser(user);
        new UserUtil(this).putLogin(new Login(phoneNumber, new UserUtil(this).getLogin().password));
        finish();
    }

    @Override
    public void error() {
        toast("手机号修改失败");
    }

    @OnClick({R.id.or_resend, R.id.or_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.or_resend:
                // The button label doubles as the countdown state. A new code is requested only
                // when the label shows the idle text that runnabletime restores at the end, so
                // taps during the countdown are ignored.
                if (orResend.getText().toString().equals("验证码")) {
                    sendMessageCode();
                }
                break;
            case R.id.or_reset:
                // Checks run in order: number empty, number format, then code empty. The first
                // failure shows a snackbar anchored at orPhone and stops. Only when all pass are
                // the new number and code captured and the code submitted for the stored mobile,
                // with the outcome arriving later in handlersms.
                if(orPhone.getText().toString().trim().equals("")){
                    snb("手机号不能为空",orPhone);
                    return;
                }
                if(!StringUtil.isMobile(orPhone.getText().toString().trim())){
                    snb("手机号格式不正确",orPhone);
                    return;
                }
                if(orChecknum.getText().toString().trim().equals("")){
                    snb("验证码不能为空",orPhone);
                    return;
                }
                phoneNumber = orPhone.getText().toString().trim();
                code = orChecknum.getText().toString().trim();
                SMSSDK.submitVerificationCode("86", new UserUtil(this).getUser().mobile, code);
                break;
        }
    }
}
