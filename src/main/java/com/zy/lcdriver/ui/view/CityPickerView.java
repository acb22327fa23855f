/*
 * Adds to BaseView a success taking an ArrayList of City and an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.citypicker.model.City;
import com.zy.lcdriver.ui.view.base.BaseView;

import java.util.ArrayList;

public interface CityPickerView extends BaseView {
    void success(ArrayList<City> citys);

    void error();
}
