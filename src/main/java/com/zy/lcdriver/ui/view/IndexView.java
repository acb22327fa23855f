/*
 * Adds ten methods to LoadMoreView that take a Bill list, a single Bill, an STR, or nothing.
 * Implementers must supply both forms of the overloaded errorBill.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface IndexView extends LoadMoreView {
    void success(ArrayList<Bill> orders);

    void error();

    void errorBill();

    void successBill(Bill order);

    /**
     * This overload carries an int code and a String, while the errorBill above takes nothing.
     */
    void errorBill(int code, String content);

    void successPay();

    void warningPay();

    void successNoPay();

    void successstr(STR str);

    void errorstr();
}
