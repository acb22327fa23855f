// Stand-in for AMap's location SDK: the options of AMapLocationClient (how often a fix is reported).
package com.amap.api.location;

public class AMapLocationClientOption {
    long interval = 2000;

    /** High accuracy is the only mode: the client listens to every enabled provider. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Milliseconds between two reported fixes. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
