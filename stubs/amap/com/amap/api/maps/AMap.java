// Stand-in for AMap's 3D map SDK: the map model behind a MapView. It keeps the my-location layer (and
// activates the app's LocationSource when that layer is enabled), the shapes drawn on it and the camera.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource source;
    private boolean myLocationEnabled;
    MyLocationStyle style = new MyLocationStyle();
    Location myLocation;
    /** Lines, and markers as one-point shapes. */
    final List<List<LatLng>> shapes = new ArrayList<>();
    /** Points the camera fits; without them it centres on the location dot. */
    List<LatLng> span;

    private final LocationSource.OnLocationChangedListener dot = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            view.invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
        view.invalidate();
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && this.source != null) this.source.deactivate();
        this.source = source;
        if (myLocationEnabled && source != null) source.activate(dot);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (source != null) {
            if (enabled) {
                source.activate(dot);
            } else {
                source.deactivate();
            }
        }
        if (!enabled) myLocation = null;
        view.invalidate();
    }

    /** Only LOCATION_TYPE_LOCATE exists here: the camera centres on the dot while no route is shown. */
    public void setMyLocationType(int type) {
    }

    /** Removes every shape; the location dot stays. */
    public void clear() {
        shapes.clear();
        span = null;
        view.invalidate();
    }

    /** For overlays: draws a line, or a marker when the shape has one point. */
    public void addShape(List<LatLng> shape) {
        shapes.add(shape);
        view.invalidate();
    }

    public void removeShape(List<LatLng> shape) {
        shapes.remove(shape);
        view.invalidate();
    }

    /** For overlays: moves the camera so all these points show. */
    public void fitCamera(List<LatLng> points) {
        span = points;
        view.invalidate();
    }
}
