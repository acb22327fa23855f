// Stand-in for AMap's driving route overlay: puts a DrivePath and its start and end markers on an AMap.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteOverlay {
    private final AMap map;
    private final List<LatLng> line = new ArrayList<>();
    private final List<LatLng> start;
    private final List<LatLng> end;

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        for (LatLonPoint p : path.getPolyline()) line.add(latLng(p));
        this.start = Collections.singletonList(latLng(start));
        this.end = Collections.singletonList(latLng(end));
    }

    /**
     * Start and end go on the map as bare one-point shapes, unlike AMap's overlay, which adds them
     * as icon markers.
     */
    public void addToMap() {
        map.addShape(line);
        map.addShape(start);
        map.addShape(end);
    }

    public void removeFromMap() {
        map.removeShape(line);
        map.removeShape(start);
        map.removeShape(end);
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        List<LatLng> all = new ArrayList<>(line);
        all.addAll(start);
        all.addAll(end);
        map.fitCamera(all);
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
