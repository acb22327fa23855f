/*
 * Base view with two result paths, one succeeding with a code and sid and one for registration,
 * each with its own error message callback, plus an exception signal.
 */
package com.zy.lcdriver.ui.view.xservice;

import com.zy.lcdriver.ui.view.base.BaseView;

/**
 * 卖车
 *
 */
public interface SellingCarsView extends BaseView {

    void success(String code, String sid);
    void successregister();

    void error(String message);
    void errorregister(String message);
    void exception();

}
