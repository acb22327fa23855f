/*
 * Adds to LoadMoreView a success taking an ArrayList of Bill, and four argument-free methods for
 * error and pay outcomes.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface IndexNearView extends LoadMoreView {
    void success(ArrayList<Bill> orders);

    void error();

    void warningPay();

    void successPay();

    void successNoPay();
}
