/*
 * Binds RegisterCCheckView to the base presenter and adds no members of its own.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.RegisterCCheckView;

public class RegisterCCheckPresenter extends BasePresenterImp<RegisterCCheckView> {

}
