// Stand-in for AMap's search SDK: one driving path found by RouteSearch, as points along the way.
package com.amap.api.services.route;

import android.location.Location;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

public class DrivePath {
    /** Average town driving speed used for the duration, metres per second (30 km/h). */
    private static final float SPEED = 30 / 3.6f;

    private final List<LatLonPoint> polyline;
    private final float distance;

    /** The direct way from start to end: its length on the earth's surface, driven at town speed. */
    DrivePath(LatLonPoint from, LatLonPoint to) {
        polyline = Arrays.asList(from, to);
        float[] metres = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
        distance = metres[0];
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return Math.round(distance / SPEED);
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
