// Stand-in for AMap's location SDK: the client. Fixes come from android.location.LocationManager (every
// provider, also one switched on later); the newest is reported on the main thread at the option's
// interval until stopLocation(), named by android.location.Geocoder where it answers. Without the
// location permission no fix comes (a warning is logged).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";
    /** A place name is looked up again once the fix has moved this far (metres). */
    private static final float RENAME_DISTANCE = 1000;

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private long interval = 2000;
    private boolean started;
    private boolean naming;
    private Location latest;
    private Location namedAt;
    private Address place;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            boolean first = latest == null;
            take(location);
            if (first) {
                main.post(tick);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            main.removeCallbacks(this);
            if (!started) return;
            main.postDelayed(this, interval);
            if (latest != null && !naming) report(latest);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        interval = Math.max(option.interval, 1000);
    }

    public void startLocation() {
        if (started) return;
        started = true;
        for (String provider : manager.getAllProviders()) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            try {
                take(manager.getLastKnownLocation(provider));
                manager.requestLocationUpdates(provider, interval, 0, updates, Looper.getMainLooper());
            } catch (SecurityException e) {
                // Here a missing permission is only logged and the listener is never called,
                // unlike AMap's client, which reports a failure to the listener as a location with
                // a nonzero error code.
                Log.w(TAG, "no location permission for " + provider, e);
            }
        }
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void take(Location location) {
        if (location != null && (latest == null || location.getTime() >= latest.getTime())) {
            latest = location;
        }
    }

    /** Names the fix on a worker thread when it has moved away from the last named one, then hands it on. */
    private void report(final Location fix) {
        if (!Geocoder.isPresent() || (namedAt != null && namedAt.distanceTo(fix) < RENAME_DISTANCE)) {
            hand(new AMapLocation(fix, place));
            return;
        }
        naming = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address found = null;
                try {
                    List<Address> list = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) found = list.get(0);
                } catch (Exception e) {
                    Log.w(TAG, "geocoder gave no place", e);
                }
                final Address named = found;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        naming = false;
                        if (named != null) {
                            place = named;
                            namedAt = fix;
                        }
                        hand(new AMapLocation(fix, place));
                    }
                });
            }
        }).start();
    }

    private void hand(AMapLocation fix) {
        if (started && listener != null) listener.onLocationChanged(fix);
    }
}
