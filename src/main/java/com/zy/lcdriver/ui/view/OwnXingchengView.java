/*
 * Adds eight methods to LoadMoreView. success and successUnfinished each take a list of Bill, and
 * successTravel takes a Bill and a String. getData is the only one that returns a value, a String.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface OwnXingchengView extends LoadMoreView {
    void success(ArrayList<Bill> orders);

    void successUnfinished(ArrayList<Bill> orders);

    void successTravel(Bill order, String id);

    void error();

    void warningPay();

    void successPay();

    void successNoPay();

    String getData();
}
