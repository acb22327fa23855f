/*
 * Drives the carpool-owner flows under Robolectric: applying for the carpool and premium-car
 * roles, the carpool dashboard's three lists, picking and publishing a route, and trip history.
 * Each test logs in through Screens, opens screens, taps views and follows the activities they
 * start. It then checks toasts, visible views, row counts, and the records held by Screens and
 * ApiStandIn. Geocoder is replaced by Places, which searches a static list that setUp rebuilds
 * before every test. The list helpers lay views out so rows exist before they are read.
 */
package com.zy.lcdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexOrderActivity;
import com.zy.lcdriver.ui.activity.IndexSelectaddsActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.RegisterZhuanActivity;
import com.zy.lcdriver.ui.activity.xservice.SellingCarsActivity;
import com.zy.lcdriver.ui.fragment.FindFragment;
import com.zy.lcdriver.ui.fragment.IndexSFragment;
import com.zy.lcdriver.ui.fragment.IndexSPublishFragment;
import com.zy.lcdriver.ui.fragment.OwnOShunFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lcdriver.server.ApiStandIn;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** C1-C6 and F1: carpool owner, dashboard, routes, trip history; premium-car application. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarpoolTest.Places.class)
public class CarpoolTest {

    /** The geocoder service: finds the places whose name holds the asked-for words. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static, so it is shared by all Geocoder instances and must be cleared between tests.
         */
        static final List<Address> ALL = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so code that checks isPresent goes on to search.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> out = new ArrayList<>();
            for (Address a : ALL) {
                // Matches by substring of the feature name, keeping list order and at most max
                // results: "广场" finds 泉城广场 and 青岛五四广场, and "机场" finds none.
                if (a.getFeatureName().contains(name) && out.size() < max) out.add(a);
            }
            return out;
        }
    }

    @Before
    public void setUp() throws Exception {
        Screens.server();
        // Cleared before reseeding, so places from an earlier test do not add to searches.
        Places.ALL.clear();
        // Three places: two in 济南市 and one in 青岛市, all in 山东省.
        place("济南西站", 36.6690, 116.8930, "济南市");
        place("泉城广场", 36.6610, 117.0210, "济南市");
        place("青岛五四广场", 36.0620, 120.3840, "青岛市");
    }

    private static void place(String name, double lat, double lng, String city) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAdminArea("山东省");
        a.setLocality(city);
        a.setLatitude(lat);
        a.setLongitude(lng);
        Places.ALL.add(a);
    }

    private static String button(Activity a) {
        // Returns the list of texts as one string, so contains can match part of any of them.
        return Screens.texts(a.findViewById(R.id.btn_click)).toString();
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A hidden list, or one without an adapter, counts as empty.
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View list(View root, int id) {
        View list = root.findViewById(id);
        // Measured at 1080 px wide and at most 4000 px high, then laid out, so the RecyclerView
        // has created and bound its row views before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static List<String> texts(Activity a, int id) {
        return Screens.texts(list(a.getWindow().getDecorView(), id));
    }

    private static View row(Activity a, int id, int pos) {
        // The pos-th child laid out by list, counted from the top of the unscrolled list.
        return ((RecyclerView) list(a.getWindow().getDecorView(), id)).getChildAt(pos);
    }

    private static IndexSFragment dashboard() throws Exception {
        IndexSFragment s = Screens.open(IndexSFragment.class, null);
        // Waits until all three lists, recycler_view_published, recycler_view_alsoadds and
        // kuangchenglist, have rows.
        Screens.await(() -> rows(s, R.id.recycler_view_published) > 0 && rows(s, R.id.recycler_view_alsoadds) > 0
                && rows(s, R.id.kuangchenglist) > 0);
        return s;
    }

    /** C1: apply from the index header, refused while pending, enter the dashboard once approved; no state, no tap. */
    @Test
    public void applyForCarpoolOwner() throws Exception {
        Screens.loginAs("13800000002");
        MainActivity main = Screens.open(MainActivity.class, null);
        Screens.await(() -> main.findViewById(R.id.ih_service) != null);
        // The ih_service entry on the main screen opens SellingCarsActivity.
        main.findViewById(R.id.ih_service).performClick();
        SellingCarsActivity apply = (SellingCarsActivity) Screens.follow();
        Screens.await(() -> button(apply).contains("申请成为顺风车车主"));
        // The first tap applies: the toast confirms, and upgrade_4 in the driver record becomes
        // "2". A second tap is refused with the pending message.
        apply.findViewById(R.id.btn_click).performClick();
        assertEquals("提交审核成功，请耐心等待审核", Screens.toast());
        assertEquals("2", Screens.driver("13800000002").get("upgrade_4"));
        apply.findViewById(R.id.btn_click).performClick();
        assertEquals("正在审核中，请耐心等待", Screens.toast());

        // With upgrade_4 set to "1", a fresh screen offers 进入顺风车, which opens the dashboard and
        // closes the application screen.
        Screens.driver("13800000002").put("upgrade_4", "1");
        SellingCarsActivity again = Screens.open(SellingCarsActivity.class, null);
        Screens.await(() -> button(again).contains("进入顺风车"));
        again.findViewById(R.id.btn_click).performClick();
        assertTrue(Screens.follow() instanceof IndexSFragment);
        assertTrue(again.isFinishing());

        // With user_id "0", opening the screen toasts 用户不存在; the button then starts nothing and
        // the screen stays open.
        Screens.driver("13800000002").put("user_id", "0");
        SellingCarsActivity unknown = Screens.open(SellingCarsActivity.class, null);
        assertEquals("用户不存在", Screens.toast());
        unknown.findViewById(R.id.btn_click).performClick();
        assertNull(Screens.follow());
        assertFalse(unknown.isFinishing());
    }

    /** F1: apply to be a premium-car driver from the find screen; a second try is refused. */
    @Test
    public void applyForPremiumCar() throws Exception {
        Screens.loginAs("13800000002");
        FindFragment find = Screens.open(FindFragment.class, null);
        find.findViewById(R.id.f_tingdan).performClick();
        RegisterZhuanActivity apply = (RegisterZhuanActivity) Screens.follow();
        Screens.await(() -> button(apply).contains("申请成为专车司机"));
        // The same two taps as in the carpool case, but the record field is upgrade_5.
        apply.findViewById(R.id.btn_click).performClick();
        assertEquals("提交审核成功，请耐心等待审核", Screens.toast());
        assertEquals("2", Screens.driver("13800000002").get("upgrade_5"));
        apply.findViewById(R.id.btn_click).performClick();
        assertEquals("正在审核中，请耐心等待", Screens.toast());
    }

    /** C2: the dashboard's three lists, rows opening the order by state, grabbing a matched passenger, a push reloading them. */
    @Test
    public void dashboardListsAndReloadsOnPush() throws Exception {
        Screens.loginAs("13800000001");
        IndexSFragment s = dashboard();
        // Two published rows sit under the heading 未完成的行程, with 济南西站 in recycler_view_alsoadds,
        // 青岛五四广场 in kuangchenglist and 鲁A12345 in o_info.
        assertEquals(2, rows(s, R.id.recycler_view_published));
        assertEquals("未完成的行程", Screens.texts(s.findViewById(R.id.if_isshow)).get(0));
        assertTrue(texts(s, R.id.recycler_view_alsoadds).contains("济南西站"));
        assertTrue(texts(s, R.id.kuangchenglist).contains("青岛五四广场"));
        assertTrue(Screens.texts(s.findViewById(R.id.o_info)).contains("鲁A12345"));

        // A row of recycler_view_alsoadds opens IndexOrderActivity with io_get shown; tapping
        // io_get on order 111 sets its state and driver_user_id to "1".
        row(s, R.id.recycler_view_alsoadds, 0).performClick();
        Activity order = Screens.follow();
        assertTrue(order instanceof IndexOrderActivity);
        assertTrue(shown(order, R.id.io_get));
        order.findViewById(R.id.io_get).performClick();
        assertEquals("抢单成功", Screens.toast());
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(Screens.order("111").get("state"), Screens.order("111").get("driver_user_id")));
        // Each published row opens by state: the row showing 泰安火车站 goes to IndexFormActivity, and
        // any other goes to IndexOrderActivity without io_get.
        for (int i = 0; i < 2; i++) {
            boolean paying = Screens.texts(row(s, R.id.recycler_view_published, i)).contains("泰安火车站");
            row(s, R.id.recycler_view_published, i).performClick();
            order = Screens.follow();
            assertEquals(paying, order instanceof IndexFormActivity);
            assertTrue(paying || order instanceof IndexOrderActivity && !shown(order, R.id.io_get));
        }

        ApiStandIn.passenger("113", "4", null, null);
        // After ApiStandIn.passenger updates order 113 to state "4", this push carries state 4 and
        // car_type 3. PushReceiver's rule forwards it as com.zy.lcdriver.receive.shun, and the
        // dashboard must reload: is_cyemp shows while both published rows stay.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"info\":{\"id\":\"113\",\"state\":\"4\",\"car_type\":\"3\"}}")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Screens.await(() -> shown(s, R.id.is_cyemp) && rows(s, R.id.recycler_view_published) == 2);
    }

    /** C2: a failed intra-city or cross-city list empties that list, not the unfinished trips. */
    @Test
    public void failedPublicationListsKeepTrips() throws Exception {
        Screens.loginAs("13800000001");
        // Orders 111 and 112 get empty people maps before the dashboard opens. It must then show
        // is_cyemp and s_kuacheng, keep both published rows and leave is_xcemp hidden.
        for (String id : Arrays.asList("111", "112")) Screens.order(id).put("people", new HashMap<>());
        IndexSFragment s = Screens.open(IndexSFragment.class, null);
        Screens.await(() -> shown(s, R.id.is_cyemp) && shown(s, R.id.s_kuacheng) && rows(s, R.id.recycler_view_published) == 2);
        assertFalse(shown(s, R.id.is_xcemp));
    }

    private static Activity pick(IndexSPublishFragment publish, int id, String keyword, int found) throws Exception {
        publish.findViewById(id).performClick();
        // The request is peeked before Screens.follow, so the same intent can be handed back with
        // the picker's result.
        Intent asked = shadowOf(publish).peekNextStartedActivityForResult().intent;
        IndexSelectaddsActivity picker = (IndexSelectaddsActivity) Screens.follow();
        EditText search = picker.findViewById(R.id.isa_keyword);
        search.setText(keyword);
        // found is the row count the keyword must give; only a single match is tapped and
        // returned.
        Screens.await(() -> rows(picker, R.id.recycler_view) == found);
        if (found == 1) {
            row(picker, R.id.recycler_view, 0).performClick();
            assertTrue(picker.isFinishing());
            // Delivers the picker's result code and intent to publish as the answer to its
            // request.
            shadowOf(publish).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        return picker;
    }

    /** C3-C5: pick both ends by keyword, the matching passengers follow each pick, publish, the dashboard lists the passenger it matches; closed screens stop locating and listening. */
    @Test
    public void pickMatchAndPublishRoute() throws Exception {
        // Fine location is granted so the screens can locate; the end of the test checks that
        // locating stops.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.loginAs("13800000001");
        IndexSFragment s = dashboard();
        // Publications with is_cross_city "2" are removed first, so the route published here is
        // the only such entry.
        ApiStandIn.state().publications.removeIf(p -> "2".equals(p.get("is_cross_city")));
        s.findViewById(R.id.is_in).performClick();
        IndexSPublishFragment publish = (IndexSPublishFragment) Screens.follow();
        Screens.await(() -> rows(publish, R.id.recycler_view_alsoadds) == 1);
        // This count shows that the early tap adds nothing and the real publish adds exactly one
        // entry.
        int before = ApiStandIn.state().publications.size();
        // Publishing before either end is picked must show no toast.
        publish.findViewById(R.id.is_out).performClick();
        Screens.await(() -> true);
        assertEquals(0, ShadowToast.shownToastCount());

        // 广场 matches two places, and each row shows the place name and its province-and-city line.
        Activity picker = pick(publish, R.id.tv_start, "广场", 2);
        assertTrue(texts(picker, R.id.recycler_view).containsAll(Arrays.asList("泉城广场", "山东省济南市", "青岛五四广场", "山东省青岛市")));
        ((EditText) picker.findViewById(R.id.isa_keyword)).setText("机场");
        Screens.await(() -> rows(picker, R.id.recycler_view) == 0);
        pick(publish, R.id.tv_start, "济南西", 1);
        assertEquals("济南西站", Screens.texts(publish.findViewById(R.id.tv_start)).get(0));
        // An end in 青岛 makes is_cyemp show; picking 泉城 instead brings back one row in
        // recycler_view_alsoadds.
        pick(publish, R.id.tv_end, "青岛", 1);
        Screens.await(() -> shown(publish, R.id.is_cyemp));
        pick(publish, R.id.tv_end, "泉城", 1);
        Screens.await(() -> rows(publish, R.id.recycler_view_alsoadds) == 1);
        // Publishing with both ends in 济南市 toasts success, closes the screen and adds one entry
        // with destination 泉城广场 and is_cross_city "2".
        publish.findViewById(R.id.is_out).performClick();
        assertEquals("顺风车路程发布成功！", Screens.toast());
        assertTrue(publish.isFinishing());
        assertEquals(before + 1, ApiStandIn.state().publications.size());
        Map<String, Object> p = ApiStandIn.state().publications.get(before);
        assertEquals("泉城广场", p.get("destination"));
        assertEquals("2", p.get("is_cross_city"));
        // Destroying both screens must remove every location listener and the receiver for
        // .receive.shun.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(publish);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(s);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.zy.lcdriver.receive.shun")));

        // A fresh dashboard lists 泉城广场 in recycler_view_alsoadds.
        IndexSFragment again = dashboard();
        assertTrue(texts(again, R.id.recycler_view_alsoadds).contains("泉城广场"));
    }

    /** C6: trip history from the dashboard: finished trips below, unfinished ones above. */
    @Test
    public void tripHistory() throws Exception {
        Screens.loginAs("13800000001");
        // Order 114 is set to state "6" through ApiStandIn.passenger before the dashboard opens.
        ApiStandIn.passenger("114", "6", null, null);
        IndexSFragment s = dashboard();
        s.findViewById(R.id.s_yijie).performClick();
        OwnOShunFragment history = (OwnOShunFragment) Screens.follow();
        // The history shows two rows in recycler_view and one in recycler_view_unfinished; list()
        // lays the first list out during the wait.
        Screens.await(() -> rows(history, R.id.recycler_view) == 2 && list(history.getWindow().getDecorView(), R.id.recycler_view) != null
                && rows(history, R.id.recycler_view_unfinished) == 1);
        assertTrue(texts(history, R.id.recycler_view).contains("泰安火车站"));
        // The second row of recycler_view opens IndexFormActivity, and no other screen is started.
        row(history, R.id.recycler_view, 1).performClick();
        assertTrue(Screens.follow() instanceof IndexFormActivity);
        assertNull(Screens.follow());
    }
}
