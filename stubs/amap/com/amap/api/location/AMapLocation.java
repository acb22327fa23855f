// Stand-in for AMap's location SDK: one fix, an android.location.Location plus the place Geocoder named for it.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    private String city;
    private String cityCode;
    private String poiName;

    AMapLocation(Location fix, Address place) {
        super(fix);
        if (place != null) {
            city = place.getLocality() != null ? place.getLocality() : place.getSubAdminArea();
            // Android's Address has no city code; the postal code is the code it gives for the area.
            cityCode = place.getPostalCode();
            poiName = place.getFeatureName();
        }
    }

    /** 0: only real fixes are ever reported. */
    public int getErrorCode() {
        return 0;
    }

    /** 1 for a satellite fix, 5 for one from the network provider. */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getPoiName() {
        return poiName;
    }
}
