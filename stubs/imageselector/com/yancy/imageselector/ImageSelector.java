// Stand-in for the ImageSelector library: opens the picker screen with the given config; the chosen
// paths come back to the activity's onActivityResult under IMAGE_REQUEST_CODE.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        if (config == null) return;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_CONFIG, config), IMAGE_REQUEST_CODE);
    }
}
