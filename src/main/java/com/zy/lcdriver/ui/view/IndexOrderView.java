/*
 * Adds six methods to BaseView, and only errorCancle takes an argument, an int code.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface IndexOrderView extends BaseView {
    void success();

    void error();

    void errorCancle(int errorCode);

    void successCancle();

    void errorstate();

    void successstate();
}
