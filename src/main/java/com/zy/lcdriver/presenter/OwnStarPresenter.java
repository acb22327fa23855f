package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnStarView;

/**
 * This class has no requests of its own. It only binds OwnStarView to what BasePresenterImp
 * provides.
 */
public class OwnStarPresenter extends BasePresenterImp<OwnStarView> {
}
