/*
 * Rating and comment text; order_star in ApiService returns one.
 */
package com.zy.lcdriver.model;

public class Star {
    public String star;//评分
    public String comments;//评语
}
