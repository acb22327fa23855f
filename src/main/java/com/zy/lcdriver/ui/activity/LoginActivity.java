/*
 * Lets a driver sign in with a phone number and password, sending them together with the device's
 * location as an encrypted payload to LoginPresenter. On start, initThings begins a high-accuracy
 * AMap location request; its listener stores latitude, longitude and city, then stops updates
 * after the first successful fix. Those fields are read later by the login button and by the
 * register button, which passes them to RegisterCCheckActivity. The presenter reports back through
 * success, error or exception; success stores the user and credentials via UserUtil and replaces
 * this screen with MainActivity.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Login;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.LoginPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.LoginView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements LoginView {

    @Bind(R.id.l_login)
    Button l_login;
    @Bind(R.id.l_userphone)
    EditText l_userphone;
    @Bind(R.id.l_userpwd)
    EditText l_userpwd;
    @Bind(R.id.l_problem)
    TextView l_problem;
    @Bind(R.id.l_register)
    Button l_register;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * These stay empty strings until a fix arrives, so a login sent before then carries empty lng
     * and lat.
     */
    private String lng = "", lat = "", city = "";

    /**
     * Shows a toast for the first empty trimmed field; otherwise it builds the map {mobile, pwd,
     * lng, lat}, serialises it to JSON, encrypts it with AESCrypt, passes it through replaceBlank
     * and hands it to the presenter.
     */
    @OnClick(R.id.l_login)
    public void l_login() {
        if (l_userphone.getText().toString().trim().equals("")) {
            toast("账号不能为空");
        } else if (l_userpwd.getText().toString().trim().equals("")) {
            toast("密码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", l_userphone.getText().toString().trim());
            map.put("pwd", l_userpwd.getText().toString().trim());
            map.put("lng", lng);
            map.put("lat", lat);
            String json = StringUtil.toJson(map);
            try {
                String data = AESCrypt.getInstance().encrypt(json);
                String d = StringUtil.replaceBlank(data);
                presenter.DriverLogin(d);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected CharSequence provideTitle() {
        return "登录";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        imgBack.setVisibility(View.GONE);
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationType();
                        lat = (amapLocation.getLatitude() + "");
                        lng = (amapLocation.getLongitude() + "");
                        city = amapLocation.getCity();
                        amapLocation.getAccuracy();
                        // Only a fix with error code 0 stops the client, so lat, lng and city hold
                        // that single reading. Failed fixes leave updates running at the
                        // configured interval until one succeeds.
                        mlocationClient.stopLocation();
                    }
                }
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a new fix every 2000 ms until the listener stops the client.
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListeners() {
        l_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the coordinates and city held at the moment of the tap, which may still
                // be empty strings.
                startActivity(RegisterCCheckActivity.class, new Bun().putString("lat", lat).putString("lng", lng).putString("city", city).ok());
            }
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void success(User user) {
        toast("登录成功");
        UserUtil uu = new UserUtil(getContext());
        // The phone number and password are read again from the inputs here, so the saved
        // credentials are whatever the fields contain when the response arrives.
        uu.putUser(user);
        uu.putLogin(new Login(l_userphone.getText().toString().trim(), l_userpwd.getText().toString().trim()));
        startActivity(MainActivity.class);
        // finish removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void error(String message) {
        toast(message);
    }

    @Override
    public void exception() {
        toast("登陆失败");
    }

    @OnClick(R.id.l_problem)
    public void onClick() {
        startActivity(OwnResetPwdMobActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initThings, which must have run before the
        // activity is destroyed.
        mlocationClient.onDestroy();
    }
}
