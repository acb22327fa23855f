/*
 * Load-more view adding argument-free success and error result callbacks.
 */
package com.zy.lcdriver.ui.view.xforum;

import com.zy.lcdriver.ui.view.base.LoadMoreView;

public interface SubView extends LoadMoreView {

    void success();

    void error();
}
