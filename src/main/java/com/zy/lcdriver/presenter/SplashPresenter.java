/*
 * Decides where the app goes after launch and, for a logged-in driver, replays the saved login.
 * navigate picks a route from the first-run flag, the login state and the network type. Only the
 * logged-in, networked route builds an encrypted credential string and hands it to DriverLogin.
 * DriverLogin's reply goes to the SplashView's success, error or exception.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.LoginActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.NavigateActivity;
import com.zy.lcdriver.ui.view.SplashView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.NetworkUtil;
import com.zy.lcdriver.utils.SharedPreferenceUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Modify：启动页数据表示
 */

public class SplashPresenter extends BasePresenterImp<SplashView> {

    public void navigate() {
        // When isNotFirst in the user preferences reads false, the driver is sent to
        // NavigateActivity before any login check.
        if (!new SharedPreferenceUtil(view.getContext()).open("user").getBoolean("isNotFirst")) {
            view.startActivity(NavigateActivity.class);
        } else if (new UserUtil(view.getContext()).isLogin()) {
            // When getNetWorkType returns -1, the driver gets a toast and goes straight to
            // MainActivity without calling DriverLogin.
            if (NetworkUtil.getNetWorkType(view.getContext()) == -1) {
                view.toast("当前没有网络");
                view.startActivity(MainActivity.class);
            } else {
                Map<String, Object> map = new HashMap<>();
                // The stored mobile and password are put in a map, serialized to JSON and
                // encrypted. replaceBlank then strips blanks from the encrypted text before it is
                // sent.
                map.put("mobile", new UserUtil(view.getContext()).getLogin().mobile);
                map.put("pwd", new UserUtil(view.getContext()).getLogin().password);
                String json = StringUtil.toJson(map);
                try {
                    String encrypt = AESCrypt.getInstance().encrypt(json);
                    encrypt = StringUtil.replaceBlank(encrypt);
                    DriverLogin(encrypt);
                } catch (Exception ignored) {
                }
            }
        } else {
            view.startActivity(LoginActivity.class);
        }
    }

    public void DriverLogin(String data) {
        Subscription subscription = Net.getService()
                .DriverLogin(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<User>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<ArrayList<User>> res) {
                        if (res.code == Const.OK) {
                            // On an OK code only the first User in the returned list is passed to
                            // success; other codes pass the server message to error.
                            view.success(res.datas.get(0));
                        } else {
                            view.error(res.message);
                        }
                    }
                });
        addSubscription(subscription);
    }

}
