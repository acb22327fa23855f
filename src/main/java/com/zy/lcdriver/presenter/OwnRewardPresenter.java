/*
 * Binds the base presenter to its view type; it adds no requests.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnRewardView;

public class OwnRewardPresenter extends BasePresenterImp<OwnRewardView> {
}
