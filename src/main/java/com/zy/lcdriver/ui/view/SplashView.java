/*
 * Adds to BaseView argument-free startAnim and exception, a success taking a User, and an error
 * taking a String.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.User;
import com.zy.lcdriver.ui.view.base.BaseView;

public interface SplashView extends BaseView {
    void startAnim();

    void success(User user);

    void exception();

    void error(String content);
}
