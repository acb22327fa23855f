/*
 * Presenter bound to FindView, adding nothing to BasePresenterImp.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.FindView;

public class FindPresenter extends BasePresenterImp<FindView> {
}
