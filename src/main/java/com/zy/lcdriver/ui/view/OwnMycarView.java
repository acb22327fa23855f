/*
 * Adds to BaseView a success taking a Car and an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Car;
import com.zy.lcdriver.ui.view.base.BaseView;

public interface OwnMycarView extends BaseView {

    void success(Car car);

    void error();
}
