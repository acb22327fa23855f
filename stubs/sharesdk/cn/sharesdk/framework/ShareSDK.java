// Stand-in for MobTech's ShareSDK: its set-up. Sharing goes through Android's share sheet, which needs none.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
