/*
 * Persists a single CarState as a Gson JSON string under key "carstate" in the private preferences
 * file "car". The empty string stands for "no car state", and getCar maps it to null.
 */
package com.zy.lcdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zy.lcdriver.model.CarState;

public class CarStateUtil {

    private final Context context;

    public CarStateUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns the raw stored string, or "" when nothing is stored or after removeCarState.
     */
    public String getCarState() {
        SharedPreferences share = context.getSharedPreferences("car", Context.MODE_PRIVATE);
        return share.getString("carstate", "");
    }

    /**
     * Stores the string as given; getCar later parses it with Gson, so it must be CarState JSON or
     * empty.
     */
    public void putCarStateStr(String carstate) {
        SharedPreferences share = context.getSharedPreferences("car", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("carstate", carstate);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public void putCar(CarState carState) {
        SharedPreferences share = context.getSharedPreferences("car", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("carstate", new Gson().toJson(carState));
        editor.commit();
    }

    /**
     * Writes "" rather than removing the key, and getCar and getCarState both treat "" as empty.
     */
    public void removeCarState() {
        SharedPreferences share = context.getSharedPreferences("car", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("carstate", "");
        editor.commit();
    }

    /**
     * Returns null for the empty marker; otherwise it deserializes a new CarState from the stored
     * JSON.
     */
    public CarState getCar() {
        SharedPreferences share = context.getSharedPreferences("car", Context.MODE_PRIVATE);
        String carstate = share.getString("carstate", "");
        if ("".equals(carstate)) return null;
        return new Gson().fromJson(carstate, CarState.class);
    }
}
