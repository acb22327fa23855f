/*
 * Adds to LoadMoreView a success taking an ArrayList of SysMsg and an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.SysMsg;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface OwnMsgView extends LoadMoreView {
    void success(ArrayList<SysMsg> msgs);

    void error();

}
