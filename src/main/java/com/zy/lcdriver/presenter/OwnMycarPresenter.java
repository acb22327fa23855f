/*
 * Binds the base presenter to its view type and adds no requests or state of its own.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnMycarView;

public class OwnMycarPresenter extends BasePresenterImp<OwnMycarView> {

}
