/*
 * Second step of driver registration: checks an SMS code against the phone number the user types.
 * initThings sets up SMSSDK, registers an event handler and reads lat, lng and city from the
 * intent's "data" bundle. cc_resend validates the phone number, then sendMessageCode requests a
 * code and starts a 60-second countdown on the button. l_login submits the typed code once the
 * agreement box is ticked. Results reach handlersms on the main thread, and a successful check
 * opens RegisterCPwdActivity with the phone number and location. onDestroy stops the countdown and
 * unregisters the handler.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.RegisterCCheckPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.RegisterCCheckView;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;

/**
 * 注册验证码
 */
public class RegisterCCheckActivity extends ToolBarActivity<RegisterCCheckPresenter> implements RegisterCCheckView {

    @Bind(R.id.l_login)
    Button l_login;
    @Bind(R.id.cc_resend)
    Button cc_resend;

    @Bind(R.id.l_problem)
    TextView l_problem;
    @Bind(R.id.l_userphone)
    TextView l_userphone;
    @Bind(R.id.l_userpwd)
    TextView l_userpwd;

    @Bind(R.id.l_check)
    CheckBox l_check;

    private Handler handler = new Handler();
    private boolean canClick = false;
    private String id;
    private String phoneNumber;
    private int time;
    private static final int TIME_INIT = 60;

    private String lng = "";
    private String lat = "";
    private String city = "";
    private String code;

    /**
     * Runs once per second while counting down. Trace from 60: the first run shows "59秒", and
     * after the run that shows "0秒" the next sets time to -1. That run restores "验证码" and does not
     * repost, so the label is back after about 61 seconds.
     */
    Runnable runnabletime = new Runnable() {

        @Override
        public void run() {
            time--;
            if (time >= 0) {
                cc_resend.setText(time + "秒");
                handler.postDelayed(this, 1000);
            } else {
                cc_resend.setText("验证码");
            }
        }
    };

    @OnClick(R.id.cc_resend)
    public void cc_resend() {
        if (l_userphone.getText().toString().trim().equals("")) {
            snb("手机号不能为空", l_login);
        } else if (!StringUtil.isMobile(l_userphone.getText().toString().trim())) {
            snb("手机号格式不正确", l_login);
        } else {
            phoneNumber = l_userphone.getText().toString().trim();
            // The label doubles as a lock: while it shows a countdown, further taps are ignored
            // until the runnable restores "验证码".
            if (cc_resend.getText().toString().equals("验证码")) {
                sendMessageCode();
            }
        }
    }

    @OnClick(R.id.l_problem)
    public void lpOnClick() {
        this.startActivity(OwnWebActivity.class);
    }

    @OnClick(R.id.l_login)
    public void l_login() {
        // The phone number is read again here without the format checks used in cc_resend.
        phoneNumber = l_userphone.getText().toString().trim();
        code = l_userpwd.getText().toString();

        if (l_check.isChecked() == true) {
            if (StringUtil.isEmpty(code)) {
                snb("验证码不能为空", l_login);
            } else {
                // The verification result does not come back from this call; it arrives later
                // through eh and handlersms.
                SMSSDK.submitVerificationCode("86", phoneNumber, code);
            }
        } else {
            toast("请同意打车协议后再进行下一步");
        }


    }

    @Override
    public void initListeners() {
    }

    @Override
    public RegisterCCheckPresenter createPresenter() {
        return new RegisterCCheckPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "注册司机";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_c_check;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        // The SDK is initialised before registerEventHandler, and that call order is kept here.
        SMSSDK.initSDK(this, APPKEY, APPSECRET);
        eh = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handlersms.sendMessage(msg);
            }

        };
        SMSSDK.registerEventHandler(eh);
        // The starting intent must carry a bundle under "data"; if it does not, getBundleExtra
        // returns null and these lines throw.
        lat = getIntent().getBundleExtra("data").getString("lat");
        lng = getIntent().getBundleExtra("data").getString("lng");
        city = getIntent().getBundleExtra("data").getString("city");

    }

    private static final String APPKEY = "YOUR_SMSSDK_APP_KEY";
    private static final String APPSECRET = "YOUR_SMSSDK_APP_SECRET";
    EventHandler eh;

    /**
     * A Handler created with no arguments uses the Looper of the thread that builds the activity,
     * so handleMessage runs on that thread.
     */
    Handler handlersms = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            if (result == SMSSDK.RESULT_COMPLETE) {
                // Completed events other than code submission, such as a successful code request,
                // fall through without any action.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    toast("验证码验证通过");
                    // The activity is recorded in ActivityUtil before leaving, so it stays open
                    // behind the password screen.
                    ActivityUtil.addActivity(RegisterCCheckActivity.this);
                    startActivity(RegisterCPwdActivity.class, new Bun().putString("phoneNumber", phoneNumber).putString("lat", lat).putString("lng", lng).putString("city", city).ok());
                }
            } else {
                try {
                    int status = 0;
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        status = 2;
                    }
                    // A failed code request shows the "too frequent" message; any other failure is
                    // reported as a wrong code, next to the code field.
                    snb(status == 2 ? "验证过于频繁，请稍后再试" : "验证码错误", l_userpwd);
                } catch (Exception e) {
                }
            }
        }
    };

    public void sendMessageCode() {
        cc_resend.setText(TIME_INIT + "秒");
        time = TIME_INIT;
        // The button shows "60秒" at once, and the first decrement follows one second later.
        handler.postDelayed(runnabletime, 1000);
        SMSSDK.getVerificationCode("86", phoneNumber);//发送短信验证
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops the countdown from touching cc_resend after the
        // activity is destroyed.
        handler.removeCallbacks(runnabletime);
        SMSSDK.unregisterEventHandler(eh);
    }
}
