/*
 * Binds OwnView to the refresh-and-load-more base; getData has an empty body and makes no request.
 */
package com.zy.lcdriver.presenter.xforum;

import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.xforum.OwnView;

public class OwnPresenter extends RefreshAndLoadMorePresenter<OwnView> {

    @Override
    public void getData(int pageNum, final int pageSize) {
    }
}
