package com.zy.lcdriver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.LoginActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.OwnChengjiaoActivity;
import com.zy.lcdriver.ui.activity.OwnContactActivity;
import com.zy.lcdriver.ui.activity.OwnStarActivity;
import com.zy.lcdriver.ui.activity.OwnXingchengActivity;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.TimeUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lcdriver.server.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O1-O17: profile, wallet, trips and settings. */
@RunWith(RobolectricTestRunner.class)
public class OwnTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    private static MainActivity main() {
        Screens.loginAs("13800000001");
        return Screens.open(MainActivity.class, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tap(Activity a, int id) throws Exception {
        find(a, id).performClick();
        shadowOf(getMainLooper()).idle();
        return (T) Screens.follow();
    }

    private static View find(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        lay(root);
        return root.findViewById(id);
    }

    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 8000);
    }

    private static List<String> seen(View v) {
        lay(v);
        return Screens.texts(v);
    }

    private static List<String> seen(Activity a) {
        return seen(a.getWindow().getDecorView());
    }

    private static void toast(String text) throws InterruptedException {
        Screens.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static void snack(Activity a, String text) throws InterruptedException {
        Screens.await(() -> seen(a).contains(text));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static <V extends View> V first(View v, Class<V> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = first(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View row(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View child = ((ViewGroup) list).getChildAt(i);
            if (seen(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row " + text + " in " + seen(list));
    }

    private static Map<String, Object> stored(String list, String id) {
        List<Map<String, Object>> rows = "orders".equals(list) ? ApiStandIn.state().orders : ApiStandIn.state().drivers;
        for (Map<String, Object> m : rows) {
            if (id.equals(m.get("orders".equals(list) ? "id" : "user_id"))) {
                return m;
            }
        }
        throw new AssertionError(id);
    }

    /** Waits until the view cross-fades from its placeholder to a loaded picture this wide. */
    private static void shows(ImageView view, int width) throws InterruptedException {
        Screens.await(() -> view.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) view.getDrawable()).getDrawable(1).getCurrent().getIntrinsicWidth() == width);
    }

    /** O1 */
    @Test
    public void profileShowsUserAndTakesANewAvatar() throws Exception {
        Activity info = tap(main(), R.id.fo_userimg);
        assertTrue(seen(info).containsAll(Arrays.asList("张师傅", "13800000001", "鲁A12345", "大众桑塔纳")));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File picture = new File(dir, "me.png");
        Bitmap red = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(picture.toPath(), png.toByteArray());
        Activity picker = tap(info, R.id.a_img);
        GridView grid = first(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        shadowOf(info).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        toast("头像修改成功");
        String url = new UserUtil(info).getUser().touxiang;
        assertTrue(url.startsWith(Net.IMAGE_URL + "Uploads/"));
        assertEquals(url, stored("drivers", "1").get("touxiang"));
        shows(info.findViewById(R.id.oi_userimg), 40);
    }
}
