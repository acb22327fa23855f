/*
 * Compares dotted version strings numerically, and reads the installed app's version name from the
 * package manager with a fixed fallback.
 */
package com.zy.lcdriver.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {

    /**
     * Returns true only when newVersion is numerically greater than oldVersion, comparing
     * dot-separated segments left to right and counting a missing segment as 0. Example: "1.2.10"
     * against "1.2.9" gives true because 10 > 9 as integers; "1.2" against "1.2.0" gives false
     * because the absent third segment counts as 0 and all segments tie.
     */
    public static boolean isUpdateForVersion(String newVersion, String oldVersion) {
        // "".equals runs before the null test, and it returns false for null, so a null newVersion
        // safely reaches the null check.
        if("".equals(newVersion) || newVersion==null || "null".equals(newVersion)) return false;
        String[] version = newVersion.split("\\.");
        String[] oldversion = oldVersion.split("\\.");
        int length = 0;
        // Loops over the longer array so that extra trailing segments can decide the result; a
        // non-numeric segment makes Integer.parseInt throw NumberFormatException.
        if (version.length > oldversion.length) {
            length = version.length;
            for (int i = 0; i < length; i++) {
                int oldValue = 0;
                if (i < oldversion.length)
                    oldValue = Integer.parseInt(oldversion[i]);
                if (Integer.parseInt(version[i]) > oldValue) {
                    return true;
                } else if (Integer.parseInt(version[i]) < oldValue) {
                    return false;
                }
            }
            return false;
        } else {
            length = oldversion.length;
            for (int i = 0; i < length; i++) {
                int newValue = 0;
                if (i < version.length)
                    newValue = Integer.parseInt(version[i]);
                if (newValue > Integer.parseInt(oldversion[i])) {
                    return true;
                } else if (newValue < Integer.parseInt(oldversion[i])) {
                    return false;
                }
            }
            return false;
        }
    }

    public static String getCurrentVersion(Context context) {
        // Returned unchanged when the package lookup throws NameNotFoundException.
        String version = "1.0.0";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return version;

    }
}
