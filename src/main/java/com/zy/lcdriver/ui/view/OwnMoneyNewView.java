/*
 * Adds to LoadMoreView a success taking a String, an argument-free error, and successList taking
 * an ArrayList of Money.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Money;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface OwnMoneyNewView extends LoadMoreView {
    void success(String allMoney);

    void error();
    void successList(ArrayList<Money> moneyList);
}
