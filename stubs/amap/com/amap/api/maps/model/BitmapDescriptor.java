// Stand-in for AMap's 3D map SDK: an image for the map, here a drawable resource the map view loads.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
