// Stand-in for AMap's 3D map SDK: the app's source of fixes for the map's my-location dot.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    /** Called by the map when its my-location layer is enabled; fixes go to the listener. */
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
