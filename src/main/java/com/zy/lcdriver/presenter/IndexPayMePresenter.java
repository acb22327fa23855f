/*
 * Presenter on the raw BasePresenterImp type, with no view type and no members.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;

public class IndexPayMePresenter extends BasePresenterImp {
}
