// Stand-in for MobTech's SMSSDK (SMS verification codes). getVerificationCode makes a random code for
// the phone and delivers it as the SMS would reach it: a notification on this device, also logged.
// submitVerificationCode passes only that phone's latest code. Outcomes go to every registered
// EventHandler on the main thread.
package cn.smssdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final String TAG = "SMSSDK";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Latest code sent, by "+country phone". */
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static Context app;

    public static void initSDK(Context context, String appKey, String appSecret) {
        // appKey and appSecret are ignored in this stub, while the real SMSSDK uses them to
        // identify the app to its service.
        app = context.getApplicationContext();
    }

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        if (TextUtils.isEmpty(phone) || !phone.matches("\\d{5,15}")) {
            report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("号码无效: " + phone));
            return;
        }
        // This stub makes the code on the device and never sends it out, unlike the real SMSSDK,
        // whose server texts the code to the phone.
        String code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        SENT.put("+" + country + " " + phone, code);
        String text = "您的验证码是 " + code;
        Log.i(TAG, "SMS to +" + country + " " + phone + ": " + text);
        if (app != null) notify(phone, text);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String key = "+" + country + " " + phone;
        if (code != null && code.equals(SENT.get(key))) {
            SENT.remove(key);
            Map<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("验证码错误"));
        }
    }

    private static void notify(String phone, String text) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel("sms", "短信", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(app, "sms");
        } else {
            builder = new Notification.Builder(app);
        }
        nm.notify(phone.hashCode(), builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("短信 " + phone).setContentText(text).setAutoCancel(true).build());
    }

    private static void report(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : HANDLERS) handler.afterEvent(event, result, data);
            }
        });
    }
}
