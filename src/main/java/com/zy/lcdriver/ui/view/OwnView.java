/*
 * Adds to BaseView a successstr taking an STR and an argument-free errorstr.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.ui.view.base.BaseView;

public interface OwnView extends BaseView {

    void successstr(STR str);

    void errorstr();
}
