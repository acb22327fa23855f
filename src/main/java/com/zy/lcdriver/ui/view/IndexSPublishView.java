/*
 * Adds to BaseView an argument-free success, an error taking a String, and successUnfinished
 * taking an ArrayList of Bill.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.ui.view.base.BaseView;

import java.util.ArrayList;

public interface IndexSPublishView extends BaseView {
    void success();

    void error(String errorcode);

    void successUnfinished(ArrayList<Bill> bills);
}
