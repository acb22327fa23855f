/*
 * Presenter bound to FindMonitorView, adding nothing to BasePresenterImp.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.FindMonitorView;

public class FindMonitorPresenter extends BasePresenterImp<FindMonitorView> {
}
