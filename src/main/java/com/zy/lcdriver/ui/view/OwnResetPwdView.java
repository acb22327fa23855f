/*
 * Adds to BaseView argument-free success and errors, plus an error taking a String.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface OwnResetPwdView extends BaseView {
    void success();

    void errors();

    void error(String content);

}
