// Stand-in for the ImageSelector library: storage checks.
package com.yancy.imageselector.utils;

import android.os.Environment;

public class Utils {
    /** Whether shared (external) storage is mounted. */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
