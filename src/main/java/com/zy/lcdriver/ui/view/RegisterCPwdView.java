/*
 * Adds no methods, so implementers need only what BaseView declares.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface RegisterCPwdView extends BaseView {

}
