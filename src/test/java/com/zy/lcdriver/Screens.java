package com.zy.lcdriver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.yancy.imageselector.ImageSelectorActivity;
import com.zy.lcdriver.model.Login;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.utils.UserUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import lcdriver.server.ApiStandIn;

import rx.Subscription;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared test helper: the API stand-in (started once per JVM, reseeded for each test) and the
 * host's part of moving between screens, which Robolectric leaves to the test.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the API stand-in once and reloads its seed. Also lets clicks through again:
     * ButterKnife blocks clicks after one until the main looper runs, in a static flag that
     * outlives a test that ends right after a click.
     */
    public static void server() throws Exception {
        ApiStandIn.start();
        ApiStandIn.reset();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Stores the seeded driver with this mobile as the logged-in user, as login does. */
    public static User loginAs(String mobile) {
        Map<String, Object> driver = driver(mobile);
        User user = new Gson().fromJson(new Gson().toJson(driver), User.class);
        UserUtil stored = new UserUtil(RuntimeEnvironment.getApplication());
        stored.putLogin(new Login(mobile, (String) driver.get("password")));
        stored.putUser(user);
        return user;
    }

    /** The stand-in's order with this id. */
    public static Map<String, Object> order(String id) {
        return find(ApiStandIn.state().orders, "id", id);
    }

    /** The stand-in's driver with this mobile. */
    public static Map<String, Object> driver(String mobile) {
        return find(ApiStandIn.state().drivers, "mobile", mobile);
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value.equals(row.get(key))) {
                return row;
            }
        }
        throw new AssertionError("no " + key + " " + value);
    }

    /** The first view of this class in the tree, or null. */
    public static <T> T first(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a screen the way BaseActivity.startActivity(Class, Bundle) does. */
    public static <T extends Activity> T open(Class<T> cls, Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (data != null) {
            intent.putExtra("data", data);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the app asked for last, started as Android would; null when none was asked for. */
    public static Activity follow() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Picks the newest picture in the device's Pictures folder through the app's own image
     * button and the picker it opens with its settings, then hands the choice back to the screen.
     */
    public static void pickImage(Activity screen, View button) throws Exception {
        button.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(asked.intent.getSerializableExtra(ImageSelectorActivity.EXTRA_CONFIG));
        Activity picker = follow();
        first(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(screen).callOnActivityResult(asked.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Runs the main looper until the condition holds (replies from the stand-in arrive on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits until every request the screen's presenter sent has had its reply handled. */
    public static void settle(Object screen) throws Exception {
        Object presenter = field(screen, "presenter");
        Object all = field(presenter, "mCompositeSubscription");
        Set<Subscription> subs = field(all, "subscriptions");
        await(() -> subs.stream().allMatch(Subscription::isUnsubscribed));
    }

    /** A field of the object or of a class it extends, private ones too. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    /** Waits for a toast not read yet and returns the latest one's text. */
    public static String toast() throws InterruptedException {
        await(() -> ShadowToast.shownToastCount() > 0);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
