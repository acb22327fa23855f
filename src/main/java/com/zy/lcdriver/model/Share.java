/*
 * Icon, title, text and link; appshared in ApiService returns one.
 */
package com.zy.lcdriver.model;

public class Share {
    public String icon;
    public String title;
    public String content;
    public String shareurl;
}
