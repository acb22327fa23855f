/*
 * Callbacks reporting load-more, has-more and no-more list states, each optionally with a message.
 */
package com.zy.lcdriver.ui.view.base;

/**
 * 加载更多（带下拉刷新）视图
 *
 */
public interface LoadMoreView extends BaseView {

    void loadMore();

    void hasMore();

    void noMore();

    void loadMore(String message);

    void hasMore(String message);

    void noMore(String message);
}
