/*
 * Adds to BaseView three methods, successin, successout and successUnfinished, and each one takes
 * an ArrayList of Bill.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.ui.view.base.BaseView;

import java.util.ArrayList;

public interface IndexSView extends BaseView {

    void successin(ArrayList<Bill> orders);

    void successout(ArrayList<Bill> orders);

    void successUnfinished(ArrayList<Bill> orders);
}
