/*
 * Adds to BaseView a success taking a String and an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface OwnAboutView extends BaseView {
    void success(String string);

    void error();
}
