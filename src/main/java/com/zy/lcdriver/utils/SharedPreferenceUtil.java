/*
 * Reads and writes boolean flags in a private preferences file chosen by open, which must be
 * called first. Missing keys read as false, and writes are applied asynchronously.
 */
package com.zy.lcdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置：open(file) then read or write booleans.
 */
public class SharedPreferenceUtil {
    private final Context context;
    private SharedPreferences sp;

    public SharedPreferenceUtil(Context context) {
        this.context = context;
    }

    public SharedPreferenceUtil open(String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return this;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
