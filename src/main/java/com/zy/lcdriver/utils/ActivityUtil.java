package com.zy.lcdriver.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens of one flow (registration, a trip) that are closed together when it ends.
 */
public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishActivitys() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
