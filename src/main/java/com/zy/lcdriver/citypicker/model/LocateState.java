/*
 * Integer codes for the locating, success and failed states of a location lookup.
 */
package com.zy.lcdriver.citypicker.model;

/**
 * 描述定位状态
 */
public class LocateState {

    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
