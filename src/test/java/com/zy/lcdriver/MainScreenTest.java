/*
 * Robolectric tests for the driver app's main screen and the screens reached from it. They run
 * against the data held in ApiStandIn's state, and setUp calls Screens.server and logs in as the
 * first driver. Helpers open the main screen once the car record and rating text have loaded, and
 * feed JPush message broadcasts built from stored orders. They also lay out the order list so a
 * row exists at a given adapter position, and read spoken text and the next started activity from
 * Robolectric shadows. Tests act through clicks that idle the main looper. They check toasts,
 * screen text, started intents and the driver and order fields stored in ApiStandIn.
 */
package com.zy.lcdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.ui.activity.FindMonitorActivity;
import com.zy.lcdriver.ui.activity.IndexAllActivity;
import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.IndexNearActivity;
import com.zy.lcdriver.ui.activity.IndexOrderActivity;
import com.zy.lcdriver.ui.activity.IndexPayMeActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.OwnChengjiaoActivity;
import com.zy.lcdriver.ui.activity.OwnInfoActivity;
import com.zy.lcdriver.ui.activity.OwnMoneyNewActivity;
import com.zy.lcdriver.ui.activity.OwnMsgActivity;
import com.zy.lcdriver.ui.activity.OwnMycarActivity;
import com.zy.lcdriver.ui.activity.OwnOrdersActivity;
import com.zy.lcdriver.ui.activity.OwnSettingActivity;
import com.zy.lcdriver.ui.fragment.FindFragment;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.CarStateUtil;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lcdriver.server.ApiStandIn;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The one Application is shared by every helper here: it sends pushes, takes permission grants
     * and records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test starts with this server setup and this driver logged in. A test that needs
        // another driver calls loginAs again, as M18 does part way through.
        Screens.server();
        Screens.loginAs("13800000001");
    }

    /**
     * Waits until CarStateUtil holds a car and the o_star view shows text, so later clicks see
     * loaded data. Then it fires onInit with SUCCESS through the listener stored on the last
     * TextToSpeech shadow. This lets the screen treat speech as ready, and spoken() depends on
     * that instance existing.
     */
    private MainActivity openMain() throws Exception {
        MainActivity main = Screens.open(MainActivity.class, null);
        TextView star = main.findViewById(R.id.o_star);
        Screens.await(() -> new CarStateUtil(main).getCar() != null && star.length() > 0);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return main;
    }

    /**
     * Reads one field of the first driver row in ApiStandIn's state, such as on_duty, listen_type
     * or lat. Tests poll it because the screen's server calls finish after the click that starts
     * them.
     */
    private static Object driver(String key) {
        return ApiStandIn.state().drivers.get(0).get(key);
    }

    /**
     * Copies the stored order, so its own state override does not change the stored map, and wraps
     * it with pushType "1" and a reckon of juli "6.5" and time "15.0". That juli is why M4 expects
     * "6.5公里" in the spoken text. The broadcast is limited to the app's package, and the
     * always-true await only lets pending main-thread work run.
     */
    private void push(String id, String state) throws Exception {
        Map<String, Object> info = new HashMap<>(Screens.order(id));
        info.put("state", state);
        Map<String, Object> reckon = new HashMap<>();
        reckon.put("juli", "6.5");
        reckon.put("time", "15.0");
        Map<String, Object> list = new HashMap<>();
        list.put("pushType", "1");
        list.put("info", info);
        list.put("reckon", reckon);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, new Gson().toJson(list)).setPackage(app.getPackageName()));
        Screens.await(() -> true);
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out. Without this 1080 by
     * 5000 pass, findViewHolderForAdapterPosition returns null and the itemView call throws.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only valid after openMain or another path has created a TextToSpeech, since the last
     * instance is read from the shadow.
     */
    private static List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getSpokenTextList();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start. It
     * returns null when nothing was started, as in the refused grab of M5.
     */
    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Idling runs the handlers the click posted, so dialogs, toasts and started intents exist
     * before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the mode dialog and selects option by position through a list item click, then
     * confirms with the positive button. Option 0 is used before going on duty in M2, and option 1
     * sets listen_type "6" in M1.
     */
    private static void pickMode(MainActivity main, int option) {
        click(main.findViewById(R.id.modle_state));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView options = (ListView) shadowOf(picker).getView();
        options.performItemClick(null, option, option);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** M1. */
    @Test
    public void modePickerListsTheDriversModesAndSetsListening() throws Exception {
        // The picker must offer exactly three modes. It is dismissed before pickMode so that
        // getLatestAlertDialog returns the new picker.
        MainActivity main = openMain();
        click(main.findViewById(R.id.modle_state));
        ListView options = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(3, options.getCount());
        assertEquals("网约实时", options.getItemAtPosition(0));
        assertEquals("网约全部", options.getItemAtPosition(2));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        pickMode(main, 1);
        assertEquals("网约预约", ((TextView) main.findViewById(R.id.modle_state)).getText().toString());
        // Awaited because the label changes at once while the server write of listen_type happens
        // later.
        Screens.await(() -> "6".equals(driver("listen_type")));
    }

    /** M2 (and M1's refusal while on duty; M18's carpool header hides on duty and comes back off duty). */
    @Test
    public void dutyFollowsTheReply() throws Exception {
        // Going on duty before any mode is picked must be refused with a toast. After pickMode(0),
        // the same click puts the driver on duty.
        MainActivity main = openMain();
        TextView carState = main.findViewById(R.id.car_state);
        click(carState);
        assertEquals("您还没选择听单模式，请选择后再出车。", Screens.toast());
        pickMode(main, 0);
        click(carState);
        Screens.await(() -> carState.getText().toString().equals("听单中"));
        assertEquals("1", driver("on_duty"));
        // While on duty the carpool header is hidden, the stored car state holds the on-duty word,
        // and the mode picker refuses with a toast.
        View header = main.findViewById(R.id.ih_pincheheader);
        assertEquals(View.GONE, header.getVisibility());
        assertEquals("出车", new CarStateUtil(main).getCar().carstate);
        click(main.findViewById(R.id.modle_state));
        assertEquals("您现在处于出车状态，请收车后再更改模式。", Screens.toast());
        // A second click takes the driver off duty. The server field returns to "0", the header
        // shows again, and both state words have been spoken, the off-duty one last.
        click(carState);
        Screens.await(() -> "0".equals(driver("on_duty")) && carState.getText().toString().equals("出车"));
        assertEquals("收车", new CarStateUtil(main).getCar().carstate);
        assertEquals(View.VISIBLE, header.getVisibility());
        Screens.await(() -> spoken().contains("收车"));
        assertTrue(spoken().contains("出车"));
    }

    /** M3, and M19's silence when the published version is not newer. */
    @Test
    public void drawerShowsTodayAndOpensEachScreen() throws Exception {
        // Waits for name, plate, rating, percentage, deal count and takings anywhere in the
        // window. With the default version, no update dialog appears.
        MainActivity main = openMain();
        Screens.await(() -> Screens.texts(main.getWindow().getDecorView())
                .containsAll(Arrays.asList("张师傅", "鲁A12345", "4.5", "27%", "成交数：3", "流水：158.00")));
        assertNull(ShadowDialog.getLatestDialog());
        // rows and screens are parallel arrays of eleven entries, matched by index. Four drawer
        // rows lead to OwnInfoActivity, and o_find is checked against FindFragment's class name as
        // the started component.
        int[] rows = {R.id.o_money, R.id.o_message, R.id.o_mycar, R.id.o_dingdan, R.id.o_find, R.id.o_setting,
                R.id.fo_userimg, R.id.fo_relname, R.id.fo_carnumber, R.id.o_info, R.id.o_chengjiao_ll};
        Class<?>[] screens = {OwnMoneyNewActivity.class, OwnMsgActivity.class, OwnMycarActivity.class, OwnOrdersActivity.class,
                FindFragment.class, OwnSettingActivity.class, OwnInfoActivity.class, OwnInfoActivity.class, OwnInfoActivity.class, OwnInfoActivity.class,
                OwnChengjiaoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            // Each click must start exactly one activity. A missing start gives null and fails
            // with a NullPointerException on the next line.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the message row carries a "data" bundle, and its types must be "1".
            if (rows[i] == R.id.o_message) {
                assertEquals("1", next.getBundleExtra("data").getString("types"));
            }
        }
    }

    /** M4, and a closed main screen hears no more orders. */
    @Test
    public void pushedOrderIsListedWithItsDistanceAndSpoken() throws Exception {
        // Location permissions are granted before the screen opens, so they are in place when it
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = openMain();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fix carries the current wall time and elapsed-realtime nanos so it counts as fresh.
        // The test waits until the server holds the latitude as "36.661".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.6610);
        fix.setLongitude(117.0210);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        Screens.await(() -> "36.661".equals(String.valueOf(driver("lat"))));
        push("102", "0");
        List<String> row = Screens.texts(row(main, 1));
        assertTrue(row.contains("起点：济南站"));
        // Strips every character except digits and dots from the distance text, then requires a
        // value between 2.5 and 3.5 km from this fix.
        double km = Double.parseDouble(row.stream().filter(t -> t.startsWith("距您：")).findFirst().get().replaceAll("[^0-9.]", ""));
        assertTrue(km > 2.5 && km < 3.5);
        Screens.await(() -> spoken().stream().anyMatch(t -> t.contains("从济南站到山东大学") && t.contains("6.5公里")));
        // The second fix copies the first, moves north to 36.6700 and is stamped 6 seconds later.
        // Each poll advances the main looper one second, so timed work can run until the server
        // holds "36.67".
        fix = new Location(fix);
        fix.setLatitude(36.6700);
        fix.setElapsedRealtimeNanos(fix.getElapsedRealtimeNanos() + 6_000_000_000L);
        shadowOf(lm).simulateLocation(fix);
        Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "36.67".equals(String.valueOf(driver("lat")));
        });
        // After destroy, no receiver for this action may remain registered on the application.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.zy.lcdriver.receive.data")));
    }

    /** M5: a grab opens the trip; an order another driver took gives the stand-in's message. */
    @Test
    public void grabbingAnOrder() throws Exception {
        MainActivity main = openMain();
        push("102", "0");
        push("101", "0");
        // Changing the stored order after the push leaves it listed on screen but taken by driver
        // "2" on the server. The first click on row 1 is therefore refused, and no screen opens.
        Screens.order("101").put("state", "1");
        Screens.order("101").put("driver_user_id", "2");
        click(row(main, 1));
        assertEquals("手慢了，订单已被抢", Screens.toast());
        assertNull(nextScreen());
        assertTrue(Screens.texts(row(main, 1)).contains("起点：济南站"));
        // The second click grabs 102. The stored order gets state "1" and driver "1", the list
        // keeps one row, and IndexGoActivity receives that bill.
        click(row(main, 1));
        assertEquals("抢单成功", Screens.toast());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("1", Screens.order("102").get("state"));
        assertEquals("1", Screens.order("102").get("driver_user_id"));
        IndexGoActivity go = (IndexGoActivity) Screens.follow();
        assertEquals("102", ((Bill) go.getIntent().getBundleExtra("data").getSerializable("bill")).id);
    }

    /** M6. */
    @Test
    public void cashPushOpensItsDialog() throws Exception {
        openMain();
        // A state "7" push shows the dialog. dt_no closes it with a toast, and the same dialog
        // object must show again on the next push.
        push("106", "7");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dt_no));
        assertEquals("稍后请在行程列表进行处理", Screens.toast());
        assertFalse(dialog.isShowing());
        push("106", "7");
        assertTrue(dialog.isShowing());
        // dt_yes closes it and opens IndexFormActivity with the bill whose oid is checked.
        click(dialog.findViewById(R.id.dt_yes));
        assertFalse(dialog.isShowing());
        IndexFormActivity form = (IndexFormActivity) Screens.follow();
        assertEquals("LC20240106", ((Bill) form.getIntent().getBundleExtra("data").getSerializable("bill")).oid);
    }

    /** M18. */
    @Test
    public void acceptedCarpoolTripsFromTheHeader() throws Exception {
        // The header leads to IndexNearActivity with two accepted trips. Row 0 opens
        // IndexGoActivity and row 1 opens IndexFormActivity.
        MainActivity main = openMain();
        click(main.findViewById(R.id.ih_pincheheader));
        IndexNearActivity near = (IndexNearActivity) Screens.follow();
        RecyclerView list = near.findViewById(R.id.recycler_view);
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        click(row(near, 0));
        assertEquals(IndexGoActivity.class.getName(), nextScreen());
        click(row(near, 1));
        assertEquals(IndexFormActivity.class.getName(), nextScreen());

        // For the second driver the same screen shows its no_data view.
        Screens.loginAs("13800000002");
        IndexNearActivity none = Screens.open(IndexNearActivity.class, null);
        Screens.await(() -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    /** M19. */
    @Test
    public void newerVersionPromptsAndYesOpensTheMarket() throws Exception {
        ((Map<String, Object>) ApiStandIn.state().config.get("version")).put("title", "1.1.0");
        // The version title is raised before the screen opens, so its check sees a newer version.
        // dr_yes must close the dialog and send ACTION_VIEW to the app's market page.
        Screens.open(MainActivity.class, null);
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dr_yes));
        assertFalse(dialog.isShowing());
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zy.lcdriver", market.getDataString());
    }

    /** M20. */
    @Test
    public void crossCityPassengersOpensWithItsEmptyList() throws Exception {
        // Opened with a position bundle. The always-true await lets the load run, then the title
        // must show and the list must be empty.
        IndexAllActivity all = Screens.open(IndexAllActivity.class, new Bun().putString("lng", "117.0210").putString("lat", "36.6610").ok());
        Screens.await(() -> true);
        assertTrue(Screens.texts(all.getWindow().getDecorView()).contains("跨城乘客"));
        assertEquals(0, ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** M21. */
    @Test
    public void rechargeForPassengerChecksTheAmount() throws Exception {
        // An empty amount gets a toast and the screen stays open. With 50 the recharge succeeds
        // and the screen finishes. On a fresh instance, ip_c just finishes it.
        IndexPayMeActivity pay = Screens.open(IndexPayMeActivity.class, null);
        click(pay.findViewById(R.id.ip_p));
        assertEquals("价格不能为空", Screens.toast());
        assertFalse(pay.isFinishing());
        ((TextView) pay.findViewById(R.id.ip_paymoney)).setText("50");
        click(pay.findViewById(R.id.ip_p));
        assertEquals("代充值成功", Screens.toast());
        assertTrue(pay.isFinishing());
        IndexPayMeActivity back = Screens.open(IndexPayMeActivity.class, null);
        click(back.findViewById(R.id.ip_c));
        assertTrue(back.isFinishing());
    }

    /** M22 (and M5's carpool branch): a grabbed carpool order moves on from its own screen. */
    @Test
    public void carpoolOrderMovesOnThroughItsScreen() throws Exception {
        MainActivity main = openMain();
        // Grabbing pushed order 111 opens IndexOrderActivity, which shows the carpool title,
        // state, and both places.
        push("111", "0");
        click(row(main, 1));
        assertEquals("抢单成功", Screens.toast());
        IndexOrderActivity screen = (IndexOrderActivity) Screens.follow();
        List<String> texts = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("拼车订单", "已接单", "济南西站", "泉城广场")));
        TextView next = screen.findViewById(R.id.io_next);
        assertEquals("乘客已上车", next.getText().toString());
        // The first io_next click moves the stored state from "0" to "2" and relabels the button.
        click(next);
        Screens.await(() -> "2".equals(Screens.order("111").get("state")));
        Screens.await(() -> "到达目的地".equals(next.getText().toString()));
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("行驶中"));
        // With the stored state forced to "4", the same click fails with a toast. After it is
        // restored to "2", the click reaches "5" and the button hides.
        Screens.order("111").put("state", "4");
        click(next);
        assertEquals("操作失败", Screens.toast());
        Screens.order("111").put("state", "2");
        click(next);
        Screens.await(() -> "5".equals(Screens.order("111").get("state")));
        Screens.await(() -> next.getVisibility() == View.GONE);
    }

    /** M22: grab from a carpool row (isget), refused grab, and cancel. */
    @Test
    public void carpoolOrderGrabRefusalAndCancel() throws Exception {
        // The stored map goes through Gson to JSON and back into a Bill. The same bundle opens
        // both screens.
        Bill bill = new Gson().fromJson(new Gson().toJson(Screens.order("112")), Bill.class);
        Bundle data = new Bun().putSerializable("bill", bill).putString("isget", "yes").putString("t", "no").ok();
        IndexOrderActivity screen = Screens.open(IndexOrderActivity.class, data);
        click(screen.findViewById(R.id.io_get));
        assertEquals("抢单成功", Screens.toast());
        assertEquals("1", Screens.order("112").get("state"));
        assertEquals(View.GONE, screen.findViewById(R.id.io_get).getVisibility());
        // The second screen's grab is refused because stored 112 is already in state "1" from the
        // first grab.
        IndexOrderActivity late = Screens.open(IndexOrderActivity.class, data);
        click(late.findViewById(R.id.io_get));
        assertEquals("抢单失败", Screens.toast());
        // Cancel from the first screen stores state "4" and finishes it.
        click(screen.findViewById(R.id.io_cancel));
        assertEquals("订单已取消", Screens.toast());
        assertEquals("4", Screens.order("112").get("state"));
        assertTrue(screen.isFinishing());
    }

    /** F4. */
    @Test
    public void listeningStatusShowsEachCheck() throws Exception {
        MainActivity main = openMain();
        // With default network and location, the three monitor checks read normal.
        click(main.findViewById(R.id.car_close));
        FindMonitorActivity ok = (FindMonitorActivity) Screens.follow();
        for (int id : new int[]{R.id.fm_network, R.id.fm_gps, R.id.fm_can}) {
            assertEquals("正常", ((TextView) ok.findViewById(id)).getText().toString());
        }
        // With no active network and both GPS and network providers disabled, a new monitor screen
        // shows every check as abnormal.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(main.findViewById(R.id.car_close));
        FindMonitorActivity down = (FindMonitorActivity) Screens.follow();
        for (int id : new int[]{R.id.fm_network, R.id.fm_gps, R.id.fm_can}) {
            assertEquals("异常", ((TextView) down.findViewById(id)).getText().toString());
        }
    }
}
