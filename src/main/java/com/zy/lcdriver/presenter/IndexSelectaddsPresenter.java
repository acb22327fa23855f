/*
 * Supplies the paging hook that the refresh-and-load-more base presenter requires, but getData
 * issues no request and notifies nothing.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.IndexSelectaddsView;

public class IndexSelectaddsPresenter extends RefreshAndLoadMorePresenter<IndexSelectaddsView> {
    @Override
    public void getData(int nowPage, int countPerPage) {

    }
}
