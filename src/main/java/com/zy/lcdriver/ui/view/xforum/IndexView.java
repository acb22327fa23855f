/*
 * Load-more view adding argument-free success and error result callbacks.
 */
package com.zy.lcdriver.ui.view.xforum;

import com.zy.lcdriver.ui.view.base.LoadMoreView;

/**
 * 首页
 *
 */
public interface IndexView extends LoadMoreView {

    void success();

    void error();
}
