/*
 * Adds to BaseView a success taking two Strings, an error taking one String, and argument-free
 * successc and errorc.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface IndexPayCView extends BaseView {
    void success(String result, String detail);

    void error(String errorcode);

    void successc();

    void errorc();

}
