/*
 * Base view with argument-free success and error result callbacks.
 */
package com.zy.lcdriver.ui.view.xservice;

import com.zy.lcdriver.ui.view.base.BaseView;

/**
 * 合约车
 *
 */
public interface ContractPublishView extends BaseView {

    void success();

    void error();
}
