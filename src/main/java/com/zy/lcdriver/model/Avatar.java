/*
 * Holds one avatar string; post_av_driver in ApiService responds with one.
 */
package com.zy.lcdriver.model;

public class Avatar {
    public String avatar;
}
