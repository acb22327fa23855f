/*
 * Adds to BaseView three argument-free methods, plus errorCancle taking an int code.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface IndexGoView extends BaseView {

    void successCost();

    void errorCost();

    void errorCancle(int errorCode);

    void successCancle();
}
