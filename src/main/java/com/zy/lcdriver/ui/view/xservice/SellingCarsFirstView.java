/*
 * Base view with argument-free success and error result callbacks.
 */
package com.zy.lcdriver.ui.view.xservice;

import com.zy.lcdriver.ui.view.base.BaseView;

/**
 * 卖车
 *
 */
public interface SellingCarsFirstView extends BaseView {

    void success();

    void error();
}
