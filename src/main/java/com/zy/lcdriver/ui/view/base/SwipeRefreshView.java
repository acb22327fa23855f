/*
 * View callback taking a boolean that sets its refresh state.
 */
package com.zy.lcdriver.ui.view.base;

/**
 * 下拉刷新视图
 *
 */
public interface SwipeRefreshView extends BaseView {

    void refresh(boolean refresh);
}
