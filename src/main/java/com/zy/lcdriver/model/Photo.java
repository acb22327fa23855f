/*
 * Pairs a mobile number with an image File; the no-arg constructor leaves both null.
 */
package com.zy.lcdriver.model;

import java.io.File;

public class Photo {
    public Photo() {
    }

    public Photo(String mobile, File imgsrc) {
        this.mobile = mobile;
        this.imgsrc = imgsrc;
    }

    public String mobile;
    public File imgsrc;
}
