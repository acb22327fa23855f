// Stand-in for JPush. There is no push server here: whoever plays it sends the SDK's broadcasts to the
// app (ACTION_MESSAGE_RECEIVED for a custom message, ACTION_NOTIFICATION_OPENED for a tapped
// notification), the payload JSON under EXTRA_EXTRA, aimed at the alias and tags kept here in the
// "jpush" shared preferences. The connection is up once init() ran while the device has a network.
package cn.jpush.android.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPush";
    private static boolean debug;
    private static Context app;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void init(Context context) {
        app = context.getApplicationContext();
        if (debug) Log.d(TAG, "init " + app.getPackageName());
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        keep(context, "tags", TextUtils.join(",", tags));
        report(callback, null, tags);
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        keep(context, "alias", alias);
        report(callback, alias, null);
    }

    public static boolean getConnectionState(Context context) {
        if (app == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static void keep(Context context, String key, String value) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString(key, value).apply();
        if (debug) Log.d(TAG, key + " = " + value);
    }

    private static void report(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
