/*
 * Adds to BaseView a success taking a String and an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface OwnSettingView extends BaseView {


    void success(String result);

    void error();
}
