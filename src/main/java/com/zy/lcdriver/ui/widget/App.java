/*
 * Application subclass with multidex support; on creation it sets up the iFlytek speech utility
 * from an appid parameter string, then enables JPush debug mode and initializes JPush.
 */
package com.zy.lcdriver.ui.widget;

import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 语音讯飞
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + "YOUR_IFLYTEK_APP_ID");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this); // 初始化JPush信息
    }
}
