package com.zy.lcdriver.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.BillList;
import com.zy.lcdriver.ui.activity.IndexGoActivity;

/**
 * 推送接收：a push message (BillList JSON under EXTRA_EXTRA) is passed on inside the app to the
 * screen that listens for it. New orders and cash payments (state 0 and 7) go to the order list
 * (.receive.data), other carpool changes to the carpool screen (.receive.shun), and the
 * passenger's moves on a trip to the trip screen (.receive.driving). A tapped notification opens
 * the trip screen with the push.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            context.startActivity(new Intent(context, IndexGoActivity.class)
                    .putExtras(intent.getExtras())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Bill bill = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), BillList.class).info;
            String to = "0".equals(bill.state) || "7".equals(bill.state) ? "data"
                    : "3".equals(bill.car_type) ? "shun" : "driving";
            context.sendBroadcast(new Intent("com.zy.lcdriver.receive." + to)
                    .putExtras(intent.getExtras())
                    .setPackage(context.getPackageName()));
        }
    }
}
