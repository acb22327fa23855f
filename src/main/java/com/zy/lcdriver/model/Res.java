/*
 * Generic response envelope with a status code, error text and a payload of type T in date or
 * datas. It also carries an image path, a message and two counters that start as empty strings and
 * zero.
 */
package com.zy.lcdriver.model;

import android.support.annotation.Nullable;

public class Res<T> {

    public int code;
    public String error;
    @Nullable
    public T date;
    @Nullable
    public T datas;

    public String SpaceImagePath = "";
    public String message = "";

    @Nullable
    public int recordcount = 0;
    @Nullable
    public int insertid = 0;
}
