/*
 * Adds to BaseView a success taking a Score and an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Score;
import com.zy.lcdriver.ui.view.base.BaseView;

public interface OwnRReserveView extends BaseView {
    void success(Score score);

    void error();
}
