/*
 * A count string plus the list of Bill records; MyTravel in ApiService returns it.
 */
package com.zy.lcdriver.model.xservice;

import com.zy.lcdriver.model.Bill;

import java.util.ArrayList;

public class ListBill {

    public String count;
    public ArrayList<Bill> infor;
}
