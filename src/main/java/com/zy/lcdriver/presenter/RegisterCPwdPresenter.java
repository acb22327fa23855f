package com.zy.lcdriver.presenter;

import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.RegisterCPwdView;

/**
 * Modify：驾驶员注册密码数据表示
 */

public class RegisterCPwdPresenter extends BasePresenterImp<RegisterCPwdView> {

}
