package com.zy.lcdriver.presenter.base;

import com.zy.lcdriver.ui.view.base.LoadMoreView;

/**
 * Modify：下拉刷新和上提加载Presenter基类
 */

public abstract class RefreshAndLoadMorePresenter<V extends LoadMoreView> extends BasePresenterImp<V> {


    public abstract void getData(int pageNum, int pageNo);

    /**
     * Fewer rows than the page size pageNo means the last page was reached. A full page reports
     * hasMore.
     */
    public void setDataStatus(int data, int pageNo) {
        if ((data) < pageNo) {
            view.noMore();
        } else {
            view.hasMore();
        }
    }
}
