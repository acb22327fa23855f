/*
 * Shared constants: the OK status code 200, AES key and IV strings, the server base URL, and three
 * list view type codes (header 0, normal 1, footer -1).
 */
package com.zy.lcdriver.network;

public class Const {
    public static final int OK = 200;

    public static final String AESKEY = "YOUR_AES_KEY_16B";
    public final static String AESIV = "YOUR_AES_IV_16BY";
    public static final String BASE_URL = "http://203.0.113.1/";

    /**
     * 普通布局
     */
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * 头部布局
     */
    public static final int VIEW_TYPE_HEADER = 0;
    /**
     * 尾部布局
     */
    public static final int VIEW_TYPE_FOOTER = -1;
}
