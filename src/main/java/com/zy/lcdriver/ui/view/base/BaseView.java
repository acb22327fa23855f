/*
 * Lets presenters drive a screen through plain calls: messages, starting activities, showing and
 * dismissing a dialog, and closing the activity.
 */
package com.zy.lcdriver.ui.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 视图基类：presenters reach the screen through these.
 */
public interface BaseView {
    Context getContext();

    void toast(String msg);

    void snb(String msg, View view);

    void startActivity(Class<?> clazz);

    void startActivity(Class<?> clazz, Bundle bundle);

    void showDialog();

    void dismissDialog();

    void finishActivity();
}
