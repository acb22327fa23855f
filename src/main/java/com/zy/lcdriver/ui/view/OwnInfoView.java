/*
 * Adds argument-free success and error methods to what BaseView declares.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface OwnInfoView extends BaseView {
    void success();

    void error();
}
