package com.zy.lcdriver.presenter.base;

import com.zy.lcdriver.ui.view.base.LoadMoreView;

/**
 * Modify：下拉刷新和上提加载Presenter基类
 */

public abstract class RefreshAndLoadMorePresenter<V extends LoadMoreView> extends BasePresenterImp<V> {


    public abstract void getData(int pageNum, int pageSize);

    /**
     * Fewer rows than pageSize means the last page was reached. A full page reports
     * hasMore.
     */
    public void setDataStatus(int rows, int pageSize) {
        if (rows < pageSize) {
            view.noMore();
        } else {
            view.hasMore();
        }
    }
}
