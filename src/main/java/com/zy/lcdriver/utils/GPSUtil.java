/*
 * Reports how the device can find its location: 1 when the GPS provider is on, otherwise 0 when
 * network location is on, and -1 when neither is.
 */
package com.zy.lcdriver.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位状态
 */
public class GPSUtil {

    /**
     * @return 1 GPS开启, 0 仅网络定位, -1 未开启
     */
    public static int getLocationState(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return 1;
        }
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 0 : -1;
    }
}
