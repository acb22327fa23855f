/*
 * Fades the logo in while the presenter decides where to go. The one-argument startActivity is
 * overridden to finish this screen, so any screen opened through it closes the splash. success
 * stores the logged-in user through UserUtil before the main screen opens; exception and error
 * show a toast and fall back to login.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.SplashPresenter;
import com.zy.lcdriver.ui.activity.base.BaseActivity;
import com.zy.lcdriver.ui.view.SplashView;
import com.zy.lcdriver.utils.UserUtil;

/**
 * 启动页：the presenter picks the first screen (guide, silent login or login); this screen ends
 * once it has been opened.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        startAnim();
        // The fade is only visual; navigate is called at once and does not wait for it.
        presenter.navigate();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void startActivity(Class<?> clazz) {
        super.startActivity(clazz);
        finish();
    }

    @Override
    public void startAnim() {
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1f);
        animation.setDuration(1000);
        findViewById(R.id.splash_logo).startAnimation(animation);
    }

    @Override
    public void success(User user) {
        // Stored before startActivity, which finishes this screen, so the main screen can read the
        // user.
        new UserUtil(getContext()).putUser(user);
        startActivity(MainActivity.class);
    }

    @Override
    public void exception() {
        toast("登陆失败");
        startActivity(LoginActivity.class);
    }

    @Override
    public void error(String content) {
        toast(content);
        startActivity(LoginActivity.class);
    }
}
