// Stand-in for AMap's 3D map SDK: how the map draws the location dot and its accuracy circle.
package com.amap.api.maps.model;

import android.graphics.Color;

/**
 * Holds only icon, stroke and fill; AMap's MyLocationStyle also offers settings such as the icon's
 * anchor.
 */
public class MyLocationStyle {
    private BitmapDescriptor icon;
    private int strokeColor = Color.argb(0x80, 0x1e, 0x88, 0xe5);
    private float strokeWidth = 1;
    private int radiusFillColor = Color.argb(0x30, 0x1e, 0x88, 0xe5);

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }
}
