package com.zy.lcdriver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lcdriver.server.ApiStandIn;
import me.gujun.android.taggroup.TagGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** M7-M17: driving a trip, its fare, payment, details, cancelling and complaints. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Screens.loginAs("13800000001");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static Map<String, Object> order(String id) {
        for (Map<String, Object> o : ApiStandIn.state().orders) {
            if (id.equals(o.get("id"))) {
                return o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    private static Bill bill(String id) {
        return new Gson().fromJson(new Gson().toJson(order(id)), Bill.class);
    }

    private static <T extends Activity> T open(Class<T> cls, String id) {
        return Screens.open(cls, new Bun().putSerializable("bill", bill(id)).ok());
    }

    private void push(Map<String, Object> order) {
        String json = "{\"pushType\":\"1\",\"info\":" + new Gson().toJson(order) + "}";
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, json).setPackage(app.getPackageName()));
        shadowOf(getMainLooper()).idle();
    }

    private void fix(AMap map, double lat, double lng) throws Exception {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(SystemClock.elapsedRealtime());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        Screens.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            try {
                Location dot = field(map, "myLocation");
                return dot != null && dot.getLatitude() == lat && dot.getLongitude() == lng;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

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
        dialogClick(R.id.dt_yes);
        AMap map = ((MapView) trip.findViewById(R.id.map)).getMap();
        Screens.await(() -> true);
        List<List<LatLng>> shapes = field(map, "shapes");
        assertEquals(3, shapes.size());
        assertEquals(36.669, shapes.get(0).get(0).latitude, 1e-6);
        assertEquals(117.021, shapes.get(0).get(1).longitude, 1e-6);

        fix(map, 36.6690, 116.8930);
        fix(map, 36.6700, 116.9000);
        fix(map, 36.6710, 116.9100);
        assertEquals(String.valueOf((int) ((int) metres(36.669, 116.893, 36.67, 116.9) + metres(36.67, 116.9, 36.671, 116.91))), text(trip, R.id.ig_allmoney));
        assertEquals(View.VISIBLE, trip.findViewById(R.id.ig_end).getVisibility());
    }
}
