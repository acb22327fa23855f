/*
 * Pairs a pushType label with one Bill and one Reckon.
 */
package com.zy.lcdriver.model;

import java.io.Serializable;

public class BillList implements Serializable {
    public String pushType;
    public Bill info;
    public Reckon reckon;
}
