/*
 * Tracks the distance driven for one order id, stored as a JSON Map under key "gmap" in the
 * private preferences file "map". Each update reads the stored Map, changes it and writes it back.
 * A new order id resets the total, so only one order is tracked at a time.
 */
package com.zy.lcdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.zy.lcdriver.model.Map;

public class MapUtil {

    private final Context context;

    public MapUtil(Context context) {
        this.context = context;
    }


    /**
     * Clears the key and then writes the new JSON, which takes two separate commits.
     */
    public void putMap(Map map) {
        removeMap();
        SharedPreferences share = context.getSharedPreferences("map", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("gmap", new Gson().toJson(map));
        editor.commit();
    }

    public void removeMap() {
        SharedPreferences share = context.getSharedPreferences("map", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("gmap", "");
        editor.commit();
    }

    /**
     * Returns null when the stored value is the empty marker written by removeMap.
     */
    public Map getMap() {
        SharedPreferences share = context.getSharedPreferences("map", Context.MODE_PRIVATE);
        String gmap = share.getString("gmap", "");
        if ("".equals(gmap)) return null;
        return new Gson().fromJson(gmap, Map.class);
    }

    /**
     * With a stored Map for the same id, adds the straight-line distance in metres from the last
     * stored point to the new point and stores the new point; a different id resets the total to
     * "0" at the new point. With nothing stored, the Map starts with oid "0", so the next call
     * with a real id resets once more before accumulation starts.
     */
    public void changeLength(double lat, double lng, String id) {
        Map map = getMap();
        if (map != null) {
            if (map.oid.equals(id)) {
                map.oid = id;
                float length = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(map.slat), Double.parseDouble(map.slng)), new LatLng(lat, lng));
                // Example: stored length "120" and a segment of 35.7 metres give (int)(120.0 +
                // 35.7) = 155, stored as "155"; the fraction is dropped on every step.
                map.length = (int) (Double.parseDouble(map.length) + length) + "";
                map.slat = lat + "";
                map.slng = lng + "";
            } else {
                map.oid = id;
                map.length = "0";
                map.slat = lat + "";
                map.slng = lng + "";
            }
        } else {
            map = new Map();
            map.oid = "0";
            map.length = "0";
            map.slat = lat + "";
            map.slng = lng + "";
        }
        putMap(map);
    }

    /**
     * Like changeLength, but adds a caller-supplied distance and leaves the stored coordinates
     * unchanged.
     */
    public void amapchangeLength(double length, String id) {
        Map map = getMap();
        if (map != null) {
            if (map.oid.equals(id)) {
                map.oid = id;
                map.length = (int) (Double.parseDouble(map.length) + length) + "";
            } else {
                map.oid = id;
                map.length = "0";
            }
        } else {
            map = new Map();
            map.oid = "0";
            map.length = "0";
        }
        putMap(map);
    }
}
