/*
 * Adds to LoadMoreView a success taking an ArrayList of Passenger, plus an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Passenger;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface IndexAllView extends LoadMoreView {

    void success(ArrayList<Passenger> passenger);

    void error();
}
