// Stand-in for AMap's 3D map SDK: the map's control settings.
package com.amap.api.maps;

public class UiSettings {
    /** The stand-in map draws no controls; the camera already follows the location dot. */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
