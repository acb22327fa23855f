// Stand-in for AMap's 3D map SDK: makes map images from drawable resources.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
