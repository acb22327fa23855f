/*
 * Load-more view adding argument-free success and error result callbacks.
 */
package com.zy.lcdriver.ui.view.xforum;

import com.zy.lcdriver.ui.view.base.LoadMoreView;

/**
 * 社区
 *
 */
public interface CommunityView extends LoadMoreView {

    void success();

    void error();
}
