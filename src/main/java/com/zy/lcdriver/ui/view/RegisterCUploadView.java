/*
 * Adds to BaseView an argument-free successRegister and an errorRegister taking a String.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface RegisterCUploadView extends BaseView {
    void successRegister();

    void errorRegister(String errorcode);
}
