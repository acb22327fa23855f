/*
 * Plain holder with public string fields: a total and four more named a1 to a4.
 */
package com.zy.lcdriver.model;

public class PayListAfter {

    public String total;
    public String a1;
    public String a2;
    public String a3;
    public String a4;
}
