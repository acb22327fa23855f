/*
 * Chainable builder over a single Bundle: each put method stores a value and returns this, and
 * ok() hands back that same Bundle instance, so later puts still change it.
 */
package com.zy.lcdriver.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Bundle包装类
 */
public class Bun {

    private Bundle bundle;

    public Bun() {
        bundle = new Bundle();
    }

    public Bun putString(String name, String value) {
        bundle.putString(name, value);
        return this;
    }

    public Bun putInt(String name, int value) {
        bundle.putInt(name, value);
        return this;
    }

    public Bun putBoolean(String name, boolean value) {
        bundle.putBoolean(name, value);
        return this;
    }

    public Bun putSerializable(String name, Serializable value) {
        bundle.putSerializable(name, value);
        return this;
    }

    public Bun putParcelable(String name, Parcelable value) {
        bundle.putParcelable(name, value);
        return this;
    }

    /**
     * Returns the wrapped Bundle itself, not a copy.
     */
    public Bundle ok() {
        return bundle;
    }
}
