/*
 * Vehicle details nested in a Bill; it is Serializable so it can travel inside one.
 */
package com.zy.lcdriver.model;

import java.io.Serializable;

public class Car implements Serializable {
    public String company;//公司
    public String carnumber;
    public String linumber;
    public String checked;
    public String brand;//车品牌
    public String chengshi;
}
