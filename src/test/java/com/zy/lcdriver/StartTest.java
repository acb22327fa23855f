package com.zy.lcdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.widget.EditText;

import com.zy.lcdriver.model.Login;
import com.zy.lcdriver.ui.activity.LoginActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.NavigateActivity;
import com.zy.lcdriver.ui.activity.SplashActivity;
import com.zy.lcdriver.utils.SharedPreferenceUtil;
import com.zy.lcdriver.utils.UserUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1-S3: the start routes to the guide, a silent login or login; login itself. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    /**
     * loginAs stores the seeded password. The later putLogin overwrites it with the given one, so
     * a wrong password can be stored on purpose.
     */
    private static void storeLogin(String mobile, String password) {
        // Without this flag the splash goes to the guide, as firstRunShowsTheGuideThenLogin shows.
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).open("user").putBoolean("isNotFirst", true);
        Screens.loginAs(mobile);
        new UserUtil(RuntimeEnvironment.getApplication()).putLogin(new Login(mobile, password));
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        SplashActivity splash = Screens.open(SplashActivity.class, null);
        // The splash finishes as soon as it routes, with no network call on first run.
        assertTrue(splash.isFinishing());
        NavigateActivity guide = (NavigateActivity) Screens.follow();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
        // Index 2 is the third page, whose canclick view appears only once the pager has laid that
        // page out.
        pager.setCurrentItem(2);
        Screens.await(() -> guide.findViewById(R.id.canclick) != null);
        guide.findViewById(R.id.canclick).performClick();
        assertTrue(Screens.follow() instanceof LoginActivity);
        assertTrue(guide.isFinishing());
        // Leaving the guide sets the flag that later starts check.
        assertTrue(new SharedPreferenceUtil(guide).open("user").getBoolean("isNotFirst"));
    }

    @Test
    public void storedLoginLogsInSilently() throws Exception {
        storeLogin("13800000001", "abc12345");
        Screens.open(SplashActivity.class, null);
        Activity[] next = new Activity[1];
        // The array lets the lambda hand back the screen it started, so that screen is not lost
        // after the poll.
        Screens.await(() -> (next[0] = follow()) != null);
        assertTrue(next[0] instanceof MainActivity);
    }

    @Test
    public void refusedStoredLoginEndsAtLogin() throws Exception {
        storeLogin("13800000001", "wrong999");
        Screens.open(SplashActivity.class, null);
        Activity[] next = new Activity[1];
        Screens.await(() -> (next[0] = follow()) != null);
        assertTrue(next[0] instanceof LoginActivity);
    }

    /**
     * BooleanSupplier cannot throw checked exceptions, so Screens.follow's exception is wrapped as
     * a test failure.
     */
    private static Activity follow() {
        try {
            return Screens.follow();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginChecksFieldsAndPassword() throws Exception {
        // With location granted, the login screen registers location updates. These are checked
        // again after the screen is destroyed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity login = Screens.open(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.l_userphone);
        EditText pwd = login.findViewById(R.id.l_userpwd);
        // These clicks skip the click helper. Screens.toast idles the looper itself while it
        // waits.
        login.findViewById(R.id.l_login).performClick();
        assertEquals("账号不能为空", Screens.toast());
        phone.setText("13800000001");
        login.findViewById(R.id.l_login).performClick();
        assertEquals("密码不能为空", Screens.toast());
        pwd.setText("wrong999");
        login.findViewById(R.id.l_login).performClick();
        assertEquals("账号或密码错误", Screens.toast());
        assertNull(Screens.follow());

        pwd.setText("abc12345");
        login.findViewById(R.id.l_login).performClick();
        assertEquals("登录成功", Screens.toast());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);
        LocationManager lm = (LocationManager) login.getSystemService(Context.LOCATION_SERVICE);
        // Destroying the screen must remove every location listener it registered.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        assertTrue(Screens.follow() instanceof MainActivity);
        // A successful login stores the user, and the stored mobile matches the number typed.
        assertEquals("13800000001", new UserUtil(login).getUser().mobile);
    }
}
