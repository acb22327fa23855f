/*
 * Shows the driver's settings list. Most rows start another screen, the contact row opens a call
 * dialog, and the exit row opens a logout confirmation. initThings inflates both dialog layouts
 * once, finds their buttons, and sends an encrypted request for a phone number through
 * OwnSettingPresenter. success later writes that number into the call dialog. The dialog buttons
 * are only assigned in initThings, so initListeners needs initThings to have run first. The two
 * Dialog objects are created lazily on first show and reused afterwards.
 */
package com.zy.lcdriver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnSettingPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnSettingView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnSettingActivity extends ToolBarActivity<OwnSettingPresenter> implements OwnSettingView {

    @Bind(R.id.os_info)
    LinearLayout os_info;
    @Bind(R.id.os_about)
    LinearLayout os_about;
    @Bind(R.id.os_resetpwd)
    LinearLayout os_resetpwd;
    @Bind(R.id.os_yijian)
    LinearLayout os_yijian;
    @Bind(R.id.os_contact)
    LinearLayout os_contact;
    @Bind(R.id.os_exit)
    LinearLayout os_exit;
    @Bind(R.id.os_useruse)
    LinearLayout os_useruse;
    private View view;
    private Dialog dialog;
    Button dt_yes;
    Button dt_no;

    private View dc_view;
    Button dc_yes;
    TextView dc_phone;
    Button dc_no;
    private Dialog dc_dialog;
    /**
     * Default text kept until success replaces it. The call button dials whatever this holds at
     * the moment of the tap.
     */
    private String phone = "暂无手机";

    @OnClick(R.id.os_info)
    public void os_info() {
        startActivity(OwnInfoActivity.class);
    }

    @OnClick(R.id.os_about)
    public void os_about() {
        startActivity(OwnAboutActivity.class);

    }

    @OnClick(R.id.os_resetpwd)
    public void os_resetpwd() {
        startActivity(OwnResetPwdActivity.class);
    }

    @OnClick(R.id.os_yijian)
    public void os_yijian() {
        startActivity(OwnYijianActivity.class);
    }

    @OnClick(R.id.os_contact)
    public void os_contact() {
        showDialogCallPhone();
    }

    @OnClick(R.id.os_exit)
    public void os_exit() {
        showDialogExitLogin();

    }


    @OnClick(R.id.os_useruse)
    public void os_useruse() {
        startActivity(OwnUserUseActivity.class);
    }

    @Override
    public OwnSettingPresenter createPresenter() {
        return new OwnSettingPresenter();
    }


    @Override
    protected CharSequence provideTitle() {
        return "设置";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Inflated without a parent so it can later become a Dialog's content view. Doing it here
        // means dt_yes, dt_no, dc_yes and dc_no exist before initListeners attaches listeners to
        // them.
        view = getLayoutInflater().inflate(R.layout.dialog_exitlogin, null);
        dt_yes = (Button) view.findViewById(R.id.dt_yes);
        dt_no = (Button) view.findViewById(R.id.dt_no);
        dc_view = getLayoutInflater().inflate(R.layout.dialog_callphone, null);
        dc_yes = (Button) dc_view.findViewById(R.id.dc_yes);
        dc_phone = (TextView) dc_view.findViewById(R.id.dc_phone);
        dc_no = (Button) dc_view.findViewById(R.id.dc_no);
        //获取电话号
        Map<String, String> map = new HashMap<>();
        // The request body is the JSON of {type: 1}. It is AES-encrypted by AESCrypt, passed
        // through StringUtil.replaceBlank, and then handed to presenter.settings.
        map.put("type", "1");
        String data = StringUtil.toJson(map);
        // If encryption throws, no request is sent, and phone and the dialog label keep their
        // defaults.
        try {
            String data2 = AESCrypt.getInstance().encrypt(data);
            String data3 = StringUtil.replaceBlank(data2);
            presenter.settings(data3);

        } catch (Exception e) {

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_setting;
    }

    @Override
    public void initListeners() {
        dt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout order: open the login screen, remove the stored user info, finish the
                // activities tracked by ActivityUtil and then this one, and finally dismiss the
                // dialog.
                startActivity(LoginActivity.class);
                UserUtil uu = new UserUtil(getContext());
                uu.removeUserInfo();
                ActivityUtil.finishActivitys();
                finishActivity();
                dialog.dismiss();
            }
        });
        dt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dc_yes.setOnClickListener(v -> {
            // ACTION_CALL places the call directly instead of opening the dialer, and Android
            // requires the CALL_PHONE permission for it. For example, if success received 12345,
            // the URI is tel:12345.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            dc_dialog.dismiss();
        });
        dc_no.setOnClickListener(v -> {
            dc_dialog.dismiss();
        });
    }

    private void showDialogExitLogin() {
        // Built on the first tap and kept, so later taps show the same Dialog wrapping the view
        // inflated in initThings.
        if (dialog == null) {
            dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(view);
        }
        dialog.show();
    }

    private void showDialogCallPhone() {
        // Same lazy pattern as the logout dialog, using the call layout inflated in initThings.
        if (dc_dialog == null) {
            dc_dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(dc_view);
        }
        dc_dialog.show();
    }

    @Override
    public void error() {

    }

    @Override
    public void success(String str) {
        dc_phone.setText("乘客电话：" + str);
        phone = str;
    }
}
