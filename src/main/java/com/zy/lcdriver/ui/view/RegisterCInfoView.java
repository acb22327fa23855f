/*
 * Adds to BaseView argument-free success and exception, plus an error taking a String.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface RegisterCInfoView extends BaseView {

    void success();

    void exception();

    void error(String string);

}
