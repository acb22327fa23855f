/*
 * Robolectric tests that drive the trip, fare, payment, order-details and complaint screens, each
 * opened for one order from Screens.order(id). setUp starts Screens.server(), logs in one driver
 * and grants location before every test. The helpers pass a Bill as the "bill" extra, send JPush
 * broadcasts, feed GPS fixes into the map and click views, idling the main looper after each so
 * posted work has run before the asserts. Several tests change an order's "state" through
 * Screens.order(id).put just before an action to steer which reply the screen gets.
 */
package com.zy.lcdriver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.IndexPayCActivity;
import com.zy.lcdriver.ui.activity.IndexPayPActivity;
import com.zy.lcdriver.ui.activity.OwnTousuActivity;
import com.zy.lcdriver.utils.Bun;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lcdriver.server.ApiStandIn;
import me.gujun.android.taggroup.TagGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** M7-M17: driving a trip, its fare, payment, details, cancelling and complaints. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    /**
     * Set in setUp and used for broadcasts, the location service and the started-activity queue.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Screens.loginAs("13800000001");
        app = RuntimeEnvironment.getApplication();
        // Without these grants, AMapLocationClient catches a SecurityException for each provider
        // and no fix ever arrives, so fix() would never see its location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The Gson round trip turns the order map into a new Bill, so later changes made through
     * Screens.order(id) do not reach a Bill taken earlier; cancelOrder relies on this for its
     * stale screen.
     */
    private static Bill bill(String id) {
        return new Gson().fromJson(new Gson().toJson(Screens.order(id)), Bill.class);
    }

    private static <T extends Activity> T open(Class<T> cls, String id) {
        return Screens.open(cls, new Bun().putSerializable("bill", bill(id)).ok());
    }

    /**
     * Wraps the order as {"pushType":"1","info":order}, the shape of a received JPush custom
     * message.
     */
    private void push(Map<String, Object> order) {
        String json = "{\"pushType\":\"1\",\"info\":" + new Gson().toJson(order) + "}";
        // setPackage makes the broadcast explicit to this app, and idle() then runs the receiver
        // and whatever it posts.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, json).setPackage(app.getPackageName()));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Simulates one GPS fix and blocks until the map's location dot holds exactly these
     * coordinates.
     */
    private void fix(AMap map, double lat, double lng) throws Exception {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Time comes from the elapsed clock, which idleFor moves forward, so each later fix has a
        // later time and AMapLocationClient.take keeps it over the previous one.
        l.setTime(SystemClock.elapsedRealtime());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        Screens.await(() -> {
            // Each poll moves the looper 5 seconds on, past the client's default 2000 ms reporting
            // interval, so a pending tick can report the new fix.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            try {
                Location dot = Screens.field(map, "myLocation");
                return dot != null && dot.getLatitude() == lat && dot.getLongitude() == lng;
            } catch (Exception e) {
                // The reflective read throws checked exceptions, which the lambda cannot pass on,
                // so they are wrapped in an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click posted, such as dialogs and toasts, before the caller checks for
        // them.
        shadowOf(getMainLooper()).idle();
    }

    private static void dialogClick(int id) {
        // Only the newest dialog is reachable, so an older one that is still open cannot be
        // clicked through this helper.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> datas(Map<String, Object> res) {
        // With an int and an Object, assertEquals resolves to the Object overload, so the code
        // must be the Integer 200; a Long or Double 200 fails.
        assertEquals(200, res.get("code"));
        return (Map<String, Object>) res.get("datas");
    }

    /**
     * Sets the text only and does not idle, because setting it posts nothing that the asserts
     * need.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static List<String> dialogTexts() {
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Location.distanceBetween writes the distance in metres into m[0];
     * AMapUtils.calculateLineDistance measures the same way.
     */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        float[] m = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, m);
        return m[0];
    }

    /** M7: the route is drawn, the position follows the fixes and in service they add up the distance. */
    @Test
    public void driveDrawsRouteAndCountsDistance() throws Exception {
        IndexGoActivity trip = open(IndexGoActivity.class, "104");
        assertEquals("服务中", text(trip, R.id.tv_title));
        // Dismisses the dialog the in-service screen opens before the map is read.
        dialogClick(R.id.dt_yes);
        AMap map = ((MapView) trip.findViewById(R.id.map)).getMap();
        Screens.await(() -> true);
        // The shapes are read by reflection; every line and every marker is one list in it.
        List<List<LatLng>> shapes = Screens.field(map, "shapes");
        assertEquals(3, shapes.size());
        assertEquals(36.669, shapes.get(0).get(0).latitude, 1e-6);
        assertEquals(117.021, shapes.get(0).get(1).longitude, 1e-6);

        // The first fix only places the dot and adds no distance; the two later fixes make the two
        // legs that are counted.
        fix(map, 36.6690, 116.8930);
        fix(map, 36.6700, 116.9000);
        fix(map, 36.6710, 116.9100);
        // The first leg is truncated before the second is added, then the sum is truncated:
        // roughly 635 + 900.9 gives 1535, so ig_allmoney holds whole metres.
        assertEquals(String.valueOf((int) ((int) metres(36.669, 116.893, 36.67, 116.9) + metres(36.67, 116.9, 36.671, 116.91))), text(trip, R.id.ig_allmoney));
        assertEquals(View.VISIBLE, trip.findViewById(R.id.ig_end).getVisibility());
    }

    /** M8: call the passenger from the trip screen and from the order details. */
    @Test
    public void callPassenger() throws Exception {
        IndexGoActivity trip = open(IndexGoActivity.class, "104");
        click(trip, R.id.ig_phone);
        assertTrue(dialogTexts().contains("乘客电话：13900000002"));
        // dc_yes on the confirmation dialog starts the ACTION_CALL intent with a tel: URI.
        dialogClick(R.id.dc_yes);
        // getNextStartedActivity removes the intent from the queue, so the check at the end sees
        // only the call started from the details screen.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());

        // Order 108 has a different passenger number, so the second check shows the details screen
        // uses its own order.
        IndexFormActivity form = open(IndexFormActivity.class, "108");
        click(form, R.id.if_phone);
        dialogClick(R.id.dc_yes);
        assertEquals("tel:13900000001", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** M9: cancel from the trip screen (refused, then done, then already cancelled) and from the details menu. */
    @Test
    public void cancelOrder() throws Exception {
        // Taken before any state change, so the stale screen below still shows the order as not
        // cancelled.
        Bill listed = bill("103");
        IndexGoActivity trip = open(IndexGoActivity.class, "103");
        // With state 6 the cancel is refused and the screen stays open; with state 1 it succeeds
        // and the order ends as state 4.
        Screens.order("103").put("state", "6");
        click(trip, R.id.ig_cancle);
        assertEquals("订单取消失败", Screens.toast());
        assertFalse(trip.isFinishing());
        Screens.order("103").put("state", "1");
        click(trip, R.id.ig_cancle);
        assertEquals("订单取消成功", Screens.toast());
        assertTrue(trip.isFinishing());
        assertEquals("4", Screens.order("103").get("state"));
        // A second screen with the old Bill tries to cancel the already cancelled order, gets the
        // already-cancelled toast and closes.
        IndexGoActivity stale = Screens.open(IndexGoActivity.class, new Bun().putSerializable("bill", listed).ok());
        click(stale, R.id.ig_cancle);
        assertEquals("订单已被取消", Screens.toast());
        assertTrue(stale.isFinishing());

        IndexFormActivity form = open(IndexFormActivity.class, "105");
        Screens.settle(form);
        // Only the reply's code 200 is checked here; the returned data is dropped.
        datas(ApiStandIn.passenger("105", "6", null, null));
        click(form, R.id.tv_action);
        dialogClick(R.id.dg_cancle);
        assertEquals("订单取消失败", Screens.toast());
        // For order 116 the menu cancel succeeds and the state text switches to cancelled on the
        // same screen, without reopening it.
        form = open(IndexFormActivity.class, "116");
        Screens.settle(form);
        click(form, R.id.tv_action);
        dialogClick(R.id.dg_cancle);
        assertEquals("订单取消成功", Screens.toast());
        assertEquals("已取消", text(form, R.id.if_state));
        assertEquals("4", Screens.order("116").get("state"));
    }

    /** M10: the passenger boards: the push turns the trip screen to in service; a closed trip screen hears no more pushes. */
    @Test
    public void passengerBoards() throws Exception {
        IndexGoActivity trip = open(IndexGoActivity.class, "103");
        assertEquals("去接乘客", text(trip, R.id.tv_title));
        assertEquals(View.GONE, trip.findViewById(R.id.ig_toaddress).getVisibility());
        // The push carries the datas of passenger("103", "2"), which switches the pick-up screen
        // to in service and shows the end-billing button.
        push(datas(ApiStandIn.passenger("103", "2", null, null)));
        assertEquals("服务中", text(trip, R.id.tv_title));
        assertEquals(View.VISIBLE, trip.findViewById(R.id.ig_toaddress).getVisibility());
        assertEquals("结束计费", text(trip, R.id.ig_toaddress));
        assertTrue(dialogTexts().contains("乘客已上车，开始计费"));
        dialogClick(R.id.dt_yes);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After onDestroy, no receiver for the driving action may remain, so pushes cannot reach a
        // closed screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(trip);
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.zy.lcdriver.receive.driving")));
    }

    /** M11: the passenger cancels: the push's dialog leads to the details (yes), the tapped notification's to the complaint (no). */
    @Test
    public void passengerCancels() throws Exception {
        IndexGoActivity trip = open(IndexGoActivity.class, "103");
        Map<String, Object> cancelled = datas(ApiStandIn.passenger("103", "4", null, null));
        // The cancel push opens a dialog; dr_yes shows a toast, closes the trip and opens the
        // order details, which read the cancelled state.
        push(cancelled);
        assertTrue(dialogTexts().contains("乘客已取消订单"));
        dialogClick(R.id.dr_yes);
        assertEquals("订单已被取消", Screens.toast());
        assertTrue(trip.isFinishing());
        IndexFormActivity form = (IndexFormActivity) Screens.follow();
        assertEquals("已取消", text(form, R.id.if_state));

        // A tapped notification carries only "info", without pushType, and opens a new trip
        // screen; its dr_no leads to the complaint screen instead.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"info\":" + new Gson().toJson(cancelled) + "}"));
        shadowOf(getMainLooper()).idle();
        IndexGoActivity opened = (IndexGoActivity) Screens.follow();
        dialogClick(R.id.dr_no);
        assertTrue(opened.isFinishing());
        assertTrue(Screens.follow() instanceof OwnTousuActivity);
    }

    /** M12: end the trip of a car type 1 order and type the fare: empty, refused, then sent. */
    @Test
    public void endTripTypingTheFare() throws Exception {
        // A second driver account is used, whose order 117 takes the typed-fare path to
        // IndexPayCActivity.
        Screens.loginAs("13800000002");
        IndexGoActivity trip = open(IndexGoActivity.class, "117");
        dialogClick(R.id.dt_yes);
        click(trip, R.id.ig_toaddress);
        IndexPayCActivity pay = (IndexPayCActivity) Screens.follow();
        click(pay, R.id.ip_offline);
        assertEquals("支付价格不能为空", Screens.toast());
        // A fare of "0" passes the empty check but gets refused after the confirmation, so the pay
        // screen stays open.
        type(pay, R.id.ip_money, "0");
        click(pay, R.id.ip_offline);
        dialogClick(R.id.dr_yes);
        Screens.settle(pay);
        assertFalse(pay.isFinishing());
        // ip_offline is not clicked again: dr_yes goes to whatever dialog is now the newest, and
        // with 36 the fare is sent.
        type(pay, R.id.ip_money, "36");
        dialogClick(R.id.dr_yes);
        assertEquals("等待乘客结算.后续操作进入我的订单中查询。", Screens.toast());
        assertTrue(pay.isFinishing());
        assertTrue(trip.isFinishing());
        assertEquals("5", Screens.order("117").get("state"));
        // The stored price has two decimals, so "36" becomes "36.00".
        assertEquals("36.00", Screens.order("117").get("price"));
    }

    /** M13: end the trip with the fare quoted for the distance driven, corrected by the driver; too short a distance is refused. */
    @Test
    public void endTripWithQuotedFare() throws Exception {
        IndexGoActivity trip = open(IndexGoActivity.class, "104");
        dialogClick(R.id.dt_yes);
        click(trip, R.id.ig_toaddress);
        // No fix has been fed yet, so the counted distance is zero and ending is refused.
        assertEquals("当前距离过小，请继续行驶或取消订单。", Screens.toast());
        AMap map = ((MapView) trip.findViewById(R.id.map)).getMap();
        fix(map, 36.6690, 116.8930);
        fix(map, 36.6700, 116.9000);
        fix(map, 36.6710, 116.9100);
        // ig_allmoney holds whole metres; dividing by 1000.0 gives km for the quote.
        double km = Integer.parseInt(text(trip, R.id.ig_allmoney)) / 1000.0;
        click(trip, R.id.ig_toaddress);
        IndexPayPActivity pay = (IndexPayPActivity) Screens.follow();
        assertEquals("预估价格", Screens.toast());
        // The quote is 8 + 2 per km with two decimals, and Locale.US keeps '.' as the separator;
        // for 1535 m that is 8 + 3.07 = 11.07.
        String quote = String.format(java.util.Locale.US, "%.2f", 8 + 2 * km);
        assertEquals(quote, text(pay, R.id.ip_money));
        // The typed 25 replaces the quote, and on this screen ip_offline sends at once, with no
        // confirmation dialog.
        type(pay, R.id.ip_money, "25");
        click(pay, R.id.ip_offline);
        assertEquals("等待乘客结算.后续操作进入我的订单中查询。", Screens.toast());
        assertTrue(trip.isFinishing());
        assertEquals("5", Screens.order("104").get("state"));
        assertEquals("25.00", Screens.order("104").get("price"));
    }

    /** M14: the details screen redraws from order_details: state, price, tip and the rating. */
    @Test
    public void orderDetails() throws Exception {
        Bill listed = bill("105");
        // The rating 4 and the comment come back on the details screen as the stars and as two
        // tags split at the comma.
        datas(ApiStandIn.passenger("105", "3", "4", "准时到达,车内整洁"));
        // Opened with a Bill taken before that call, so the shown state and rating must come from
        // a reload of the details, not from the extra.
        IndexFormActivity form = Screens.open(IndexFormActivity.class, new Bun().putSerializable("bill", listed).ok());
        Screens.settle(form);
        assertEquals("已完成", text(form, R.id.if_state));
        assertEquals("济南西站", text(form, R.id.if_start));
        assertEquals("泉城广场", text(form, R.id.if_end));
        assertEquals("35.00", text(form, R.id.if_money));
        // The label contains spaces inside it, so the whole string must match exactly.
        assertEquals("小        费：无小费", text(form, R.id.ip_tip));
        assertEquals(Arrays.asList("准时到达", "车内整洁"), Arrays.asList(((TagGroup) form.findViewById(R.id.tag_group)).getTags()));
        assertEquals(4f, ((RatingBar) form.findViewById(R.id.os_star_rb)).getRating(), 0);
        assertEquals(View.GONE, form.findViewById(R.id.no_comment).getVisibility());

        form = open(IndexFormActivity.class, "107");
        Screens.settle(form);
        // Order 107 has no rating, so the no-comment view shows and the rating block is hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.no_comment).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.common_info).getVisibility());
    }

    /** M15: confirm cash (after a refused reply) and refuse cash. */
    @Test
    public void confirmOrRefuseCash() throws Exception {
        IndexFormActivity form = open(IndexFormActivity.class, "106");
        Screens.settle(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.if_isshow).getVisibility());
        // State 3 makes the cash confirmation fail; state 7 lets it succeed, which hides if_isshow
        // and moves the order to state 6.
        Screens.order("106").put("state", "3");
        click(form, R.id.if_payuser);
        assertEquals("订单处理失败", Screens.toast());
        Screens.order("106").put("state", "7");
        click(form, R.id.if_payuser);
        assertEquals("订单处理成功", Screens.toast());
        assertEquals("已完成", text(form, R.id.if_state));
        assertEquals(View.GONE, form.findViewById(R.id.if_isshow).getVisibility());
        assertEquals("6", Screens.order("106").get("state"));

        datas(ApiStandIn.passenger("105", "7", null, null));
        form = open(IndexFormActivity.class, "105");
        Screens.settle(form);
        // Refusing cash moves order 105 to state 8, and the state text and if_form change on the
        // same screen.
        click(form, R.id.if_payme);
        assertEquals("拒绝成功，已通知乘客更换支付方式", Screens.toast());
        assertEquals("拒现金", text(form, R.id.if_state));
        assertEquals(View.VISIBLE, form.findViewById(R.id.if_form).getVisibility());
        assertEquals("8", Screens.order("105").get("state"));
    }

    /** M16: remind the passenger to pay. */
    @Test
    public void remindToPay() throws Exception {
        IndexFormActivity form = open(IndexFormActivity.class, "116");
        click(form, R.id.if_form_pay);
        assertEquals("成功向乘客发送提醒信息", Screens.toast());
        // The newest reminder is checked, and it carries the order's oid string rather than the id
        // 116 used to open the screen.
        assertEquals("LC20240116", ApiStandIn.state().reminders.get(ApiStandIn.state().reminders.size() - 1).get("oid"));
    }

    /** M17: complain from the details menu: empty title, empty text, then sent. */
    @Test
    public void complain() throws Exception {
        IndexFormActivity form = open(IndexFormActivity.class, "108");
        click(form, R.id.tv_action);
        dialogClick(R.id.dg_tousu);
        OwnTousuActivity tousu = (OwnTousuActivity) Screens.follow();
        // Each empty field is refused with its own toast before anything is sent; the title is
        // checked before the text.
        click(tousu, R.id.oy_done);
        assertEquals("请认真投诉标题，不要提交空内容", Screens.toast());
        type(tousu, R.id.oy_title, "绕路");
        click(tousu, R.id.oy_done);
        assertEquals("请认真投诉内容，不要提交空内容", Screens.toast());
        type(tousu, R.id.oy_text, "乘客要求绕路");
        click(tousu, R.id.oy_done);
        assertEquals("投诉成功", Screens.toast());
        assertTrue(tousu.isFinishing());
        // The newest complaint is checked, so complaints recorded earlier do not matter.
        Map<String, Object> c = ApiStandIn.state().complaints.get(ApiStandIn.state().complaints.size() - 1);
        assertEquals(Arrays.asList("108", "501", "绕路", "乘客要求绕路", "2"),
                Arrays.asList(c.get("order_id"), c.get("complain_id"), c.get("title"), c.get("content"), c.get("type")));
    }
}
