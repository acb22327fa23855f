/*
 * Wraps one car state string, given at construction.
 */
package com.zy.lcdriver.model;

public class CarState {
    public String carstate;

    public CarState(String carstate) {
        this.carstate = carstate;
    }
}
