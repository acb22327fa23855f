/*
 * Adds to BaseView a success taking a User, an argument-free exception, and an error taking a
 * String.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.User;
import com.zy.lcdriver.ui.view.base.BaseView;

public interface LoginView extends BaseView {
    void success(User user);

    void exception();

    void error(String content);

}
