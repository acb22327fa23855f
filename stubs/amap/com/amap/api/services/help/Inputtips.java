// Stand-in for AMap's search SDK: place suggestions for typed text. The places come from
// android.location.Geocoder, looked up on a worker thread: those in the query's city first, and with
// the city limit only those; reported to the listener on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    /** Reported instead of CODE_AMAP_SUCCESS when the geocoder could not be asked. */
    private static final int LOOKUP_FAILED = 1804;

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = new ArrayList<>();
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    String where = query.cityLimit && !TextUtils.isEmpty(query.city) ? query.city + " " + query.keyword : query.keyword;
                    List<Address> found = Geocoder.isPresent() ? new Geocoder(context).getFromLocationName(where, 10) : null;
                    if (found == null) code = LOOKUP_FAILED;
                    else for (boolean local : new boolean[]{true, false}) {
                        for (Address a : found) {
                            if (a.hasLatitude() && a.hasLongitude() && inCity(a) == local && (local || !query.cityLimit)) tips.add(tip(a));
                        }
                    }
                } catch (Exception e) {
                    Log.w("Inputtips", "geocoder lookup failed", e);
                    code = LOOKUP_FAILED;
                }
                final int result = code;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onGetInputtips(tips, result);
                    }
                });
            }
        }).start();
    }

    /** Whether the place lies in the query's city ("北京" matches "北京市"). */
    private boolean inCity(Address a) {
        if (TextUtils.isEmpty(query.city)) return true;
        for (String part : new String[]{a.getLocality(), a.getSubAdminArea(), a.getAdminArea()}) {
            if (part != null && (part.contains(query.city) || query.city.contains(part))) return true;
        }
        return false;
    }

    /** A place the geocoder placed on the map, as a suggestion. */
    private Tip tip(Address a) {
        Tip tip = new Tip();
        tip.setName(a.getFeatureName() != null ? a.getFeatureName() : a.getAddressLine(0));
        StringBuilder district = new StringBuilder();
        for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality()}) {
            if (part != null && district.indexOf(part) < 0) district.append(part);
        }
        tip.setDistrict(district.toString());
        tip.setPostion(new LatLonPoint(a.getLatitude(), a.getLongitude()));
        return tip;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
