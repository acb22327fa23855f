/*
 * Tracks driven distance separately for each id, storing each JSON Map under key "smap" + id in
 * the private preferences file "smap", so several orders can accumulate at once. It follows the
 * same read, change and write-back cycle as the single-order tracker. Entries are cleared to ""
 * but never deleted.
 */
package com.zy.lcdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.zy.lcdriver.model.Map;

public class ShunMapUtil {

    private final Context context;

    public ShunMapUtil(Context context) {
        this.context = context;
    }


    /**
     * Clears this id's key first and then writes, which takes two separate commits.
     */
    public void putMap(Map map, String id) {
        removeMap(id);
        SharedPreferences share = context.getSharedPreferences("smap", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("smap" + id, new Gson().toJson(map));
        editor.commit();
    }

    public void removeMap(String id) {
        SharedPreferences share = context.getSharedPreferences("smap", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("smap" + id, "");
        editor.commit();
    }

    /**
     * Reads only this id's entry, and returns null when it is empty.
     */
    public Map getMap(String id) {
        SharedPreferences share = context.getSharedPreferences("smap", Context.MODE_PRIVATE);
        String gmap = share.getString("smap" + id, "");
        if ("".equals(gmap)) return null;
        return new Gson().fromJson(gmap, Map.class);
    }

    /**
     * Because a new entry starts with oid "0", the first call for id "7" stores length "0". The
     * second call sees "0" differ from "7" and resets to "0" with oid "7". From the third call on,
     * each straight-line segment in metres is added and truncated to int, for example 155 + 20.4
     * giving "175".
     */
    public void changeLength(double lat, double lng, String id) {
        Map map = getMap(id);
        if (map != null) {
            if (map.oid.equals(id)) {
                map.oid = id;
                float length = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(map.slat), Double.parseDouble(map.slng)), new LatLng(lat, lng));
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
        putMap(map,id);
    }

    /**
     * Adds a caller-supplied distance with the same oid rules as changeLength, leaving the
     * coordinates unchanged.
     */
    public void amapchangeLength(double length, String id) {
        Map map = getMap(id);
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
        putMap(map,id);
    }
}
