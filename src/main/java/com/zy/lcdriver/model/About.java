/*
 * Title, URL, phone and text content; getAboutInfo in ApiService returns one.
 */
package com.zy.lcdriver.model;

public class About {
    public String title;
    public String url;
    public String mobile;
    public String content;
}
