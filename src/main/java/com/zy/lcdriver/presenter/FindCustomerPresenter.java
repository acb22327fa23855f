/*
 * Paging presenter for FindCustomerView; its getData override is empty, so page requests load
 * nothing.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.FindCustomerView;

public class FindCustomerPresenter extends RefreshAndLoadMorePresenter<FindCustomerView> {

    @Override
    public void getData(int page, int allcount) {

    }
}
