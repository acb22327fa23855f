/*
 * Opens the image selector screen for a result after checking the config, and shows a toast for
 * each failed precondition.
 */
package com.zy.lcdriver.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.ImageSelectorActivity;
import com.yancy.imageselector.utils.Utils;
import com.zy.lcdriver.R;

public class ImageSelectorUtil extends ImageSelector {
    private static ImageConfig mImageConfig;

    /**
     * A null config returns silently; otherwise the config is kept in a static field even if
     * opening then fails. The missing-loader check comes before the SD card check. On success, the
     * result arrives in the activity's onActivityResult with reqId.
     */
    public static void open(Activity activity, ImageConfig config, int reqId) {
        if (config == null) return;
        mImageConfig = config;
        if (config.getImageLoader() == null) {
            Toast.makeText(activity, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
        } else if (!Utils.existSDCard()) {
            Toast.makeText(activity, R.string.empty_sdcard, Toast.LENGTH_SHORT).show();
        } else {
            // 打开选择器
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_CONFIG, config);
            activity.startActivityForResult(intent, reqId);
        }
    }
}
