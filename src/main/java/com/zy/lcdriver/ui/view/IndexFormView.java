/*
 * Adds eight methods to BaseView: success takes a Bill, warning and successPay each take a String,
 * errorCancle takes an int code, and the other four take nothing.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.ui.view.base.BaseView;

public interface IndexFormView extends BaseView {
    void success(Bill bill);

    void error();

    void warning(String string);

    void warningPay();

    void errorCancle(int errorCode);

    void successNoPay();

    void successCancle();

    void successPay(String string);
}
