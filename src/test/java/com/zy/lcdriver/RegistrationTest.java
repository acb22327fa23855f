package com.zy.lcdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.zy.lcdriver.citypicker.CityPickerActivity;
import com.zy.lcdriver.ui.activity.LoginActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.OwnMycarActivity;
import com.zy.lcdriver.ui.activity.OwnResetPwdMobActivity;
import com.zy.lcdriver.ui.activity.OwnWebActivity;
import com.zy.lcdriver.ui.activity.RegisterCCheckActivity;
import com.zy.lcdriver.ui.activity.RegisterCInfoActivity;
import com.zy.lcdriver.ui.activity.RegisterCPwdActivity;
import com.zy.lcdriver.ui.activity.RegisterCUploadActivity;
import com.zy.lcdriver.ui.activity.RegisterNUploadActivity;
import com.zy.lcdriver.utils.Bun;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowEnvironment;

/** R1-R7, S4, Z1: registration, forgotten password and the city list. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String PHONE = "13912345678";
    /**
     * Written fresh in setUp. uploadReportsRefusedFinish passes its path as the "path" extra.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        // HANDLERS is a static list on SMSSDK, so it outlives one test in the same JVM. Clearing
        // it drops entries registered by screens of earlier tests.
        Field handlers = SMSSDK.class.getDeclaredField("HANDLERS");
        handlers.setAccessible(true);
        ((List<?>) handlers.get(null)).clear();
        // The picker reads images, so the permission is granted up front and it never asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // External storage is marked as mounted before the Pictures folder is resolved and
        // created, so the picker finds a readable folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // This is the only picture in the folder, so it is the newest one that Screens.pickImage
        // selects. PNG is lossless, so the quality argument of 100 has no effect on the 8x8 image.
        photo = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Sets the text directly, so no key events or input filters take part.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs the click's posted work before the next assertion. It also lets
     * ButterKnife accept the next click, since ButterKnife blocks clicks until the looper runs.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The code is taken as the last four characters of the notification text, so a text ending in
     * "…4821" yields "4821".
     */
    private static String smsCode(String phone) {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification sms = shadowOf(nm).getNotification(phone.hashCode());
        String text = sms.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        return text.substring(text.length() - 4);
    }

    /**
     * Polls the visible texts of the whole window until the message appears, within
     * Screens.await's ten-second limit. Snackbars are views, not toasts, so Screens.toast cannot
     * see them.
     */
    private static void snackbar(Activity screen, String text) throws InterruptedException {
        Screens.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains(text));
    }

    private static void pick(Activity screen, int button) throws Exception {
        Screens.pickImage(screen, screen.findViewById(button));
    }

    /**
     * Supplies the extras the earlier registration steps would pass on: the phone, the password
     * "new12345", a fixed latitude and longitude, and the city. An empty city leaves the address
     * field as the only source of the area.
     */
    private static RegisterCInfoActivity infoScreen(String phone, String city) {
        return Screens.open(RegisterCInfoActivity.class, new Bun().putString("phoneNumber", phone).putString("pwd", "new12345")
                .putString("lat", "36.65").putString("lng", "117.12").putString("city", city).ok());
    }

    /**
     * Fills every field both car types share, including the avatar through the picker. Company and
     * address are left to the caller, because each submit button checks different ones.
     */
    private static void fillInfo(Activity info) throws Exception {
        type(info, R.id.rci_name, "李师傅");
        type(info, R.id.rci_carnumber, "鲁A77777");
        type(info, R.id.rci_zhunjia, "C1");
        type(info, R.id.rci_cartype, "大众");
        pick(info, R.id.rci_image);
    }

    private static void uploadAll(Activity upload, Map<String, Object> d, int[] slots, String... fields) throws Exception {
        click(upload, R.id.l_login);
        assertEquals("请确保证件全部上传", Screens.toast());
        for (int slot : slots) {
            pick(upload, slot);
        }
        // Each pick uploads on its own, so this waits until every expected key is stored before
        // pressing finish.
        Screens.await(() -> Arrays.stream(fields).allMatch(d::containsKey));
        click(upload, R.id.l_login);
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.await(() -> d.containsKey("touxiang"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(upload.isFinishing());
    }

    /** R1, R3, R4, R5: a ride-hailing driver registers from login, then logs in with the new password. */
    @Test
    public void rideHailingDriverRegistersThenLogsIn() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, null);
        // Registration starts from a real login screen, which stays open so it can be used again
        // at the end.
        click(login, R.id.l_register);
        RegisterCCheckActivity check = (RegisterCCheckActivity) Screens.follow();
        type(check, R.id.l_userphone, PHONE);
        click(check, R.id.cc_resend);
        // l_check is the terms agreement. Without it, the next button gives the "agree first"
        // toast, as phoneCheckRefusesAndShowsTerms shows.
        type(check, R.id.l_userpwd, smsCode(PHONE));
        click(check, R.id.l_check);
        click(check, R.id.l_login);
        assertEquals("验证码验证通过", Screens.toast());

        RegisterCPwdActivity pwd = (RegisterCPwdActivity) Screens.follow();
        type(pwd, R.id.rcp_pwd, "new12345");
        type(pwd, R.id.rcp_repwd, "new12345");
        click(pwd, R.id.l_login);
        assertEquals("密码设置成功", Screens.toast());

        RegisterCInfoActivity info = (RegisterCInfoActivity) Screens.follow();
        fillInfo(info);
        type(info, R.id.rci_caraddress, "济南");
        // The ride-hailing submit stores car_type_p "2" and sends no company, so the row has no
        // company key at all.
        click(info, R.id.rci_wangyueche);
        assertEquals("信息资料提交成功，请继续完成下一步", Screens.toast());
        Map<String, Object> d = Screens.driver(PHONE);
        assertEquals("2", d.get("car_type_p"));
        assertEquals("李师傅", d.get("realname"));
        assertEquals("济南", d.get("areaname"));
        assertFalse(d.containsKey("company"));

        Activity upload = Screens.follow();
        assertTrue(upload instanceof RegisterCUploadActivity);
        uploadAll(upload, d, new int[]{R.id.shenfenzheng_on, R.id.shenfenzheng_off, R.id.jiashizheng_on,
                R.id.jiashizheng_off, R.id.qita_on, R.id.qita_off}, "shenfenzheng", "shenfenzheng_2", "jiashizheng",
                "jiashizheng_2", "xingshizheng", "xingshizheng_2");
        // Completing the upload finishes the whole chain of earlier registration screens, not just
        // the upload screen.
        assertTrue(check.isFinishing() && pwd.isFinishing() && info.isFinishing());

        // The login screen from the start is still open, and the new password works on it.
        type(login, R.id.l_userphone, PHONE);
        type(login, R.id.l_userpwd, "new12345");
        click(login, R.id.l_login);
        assertEquals("登录成功", Screens.toast());
        assertTrue(Screens.follow() instanceof MainActivity);
    }

    /** R4, R6: a taxi driver sends the company and uploads ten photos. */
    @Test
    public void taxiDriverUploadsTenPhotos() throws Exception {
        RegisterCInfoActivity info = infoScreen(PHONE, "青岛");
        fillInfo(info);
        type(info, R.id.rci_company, "青岛出租");
        // The taxi submit stores car_type_p "1". Here areaname is 青岛, taken from the city extra,
        // because no address was typed.
        click(info, R.id.rci_chuzuche);
        assertEquals("信息资料提交成功，请继续完成下一步", Screens.toast());
        Map<String, Object> d = Screens.driver(PHONE);
        assertEquals("1", d.get("car_type_p"));
        assertEquals("青岛出租", d.get("company"));
        assertEquals("青岛", d.get("areaname"));

        Activity upload = Screens.follow();
        // Taxi drivers get the ten-slot upload screen. Its expected keys include doc_8 to doc_10
        // besides the six shared ones.
        assertTrue(upload instanceof RegisterNUploadActivity);
        uploadAll(upload, d, new int[]{R.id.shenfenzheng_on, R.id.shenfenzheng_off, R.id.jiashizheng_on,
                R.id.jiashizheng_off, R.id.qita_on, R.id.qita_off, R.id.gongzuozheng_on, R.id.gongzuozheng_off,
                R.id.yunying_on, R.id.yunying_off}, "shenfenzheng", "shenfenzheng_2", "jiashizheng", "jiashizheng_2",
                "xingshizheng", "xingshizheng_2", "doc_9", "doc_10", "doc_8");
        // The screen was opened directly, so only info is in the chain that must finish.
        assertTrue(info.isFinishing());
    }

    /** R1, R2: the phone check's refusals, and the legal terms page. */
    @Test
    public void phoneCheckRefusesAndShowsTerms() throws Exception {
        // The location extras are empty, which this screen accepts.
        RegisterCCheckActivity check = Screens.open(RegisterCCheckActivity.class,
                new Bun().putString("lat", "").putString("lng", "").putString("city", "").ok());
        click(check, R.id.cc_resend);
        snackbar(check, "手机号不能为空");
        type(check, R.id.l_userphone, "12345");
        click(check, R.id.cc_resend);
        // "12345" is not empty but has the wrong format, so the second phone check fires instead
        // of the first.
        snackbar(check, "手机号格式不正确");
        click(check, R.id.l_login);
        assertEquals("请同意打车协议后再进行下一步", Screens.toast());
        click(check, R.id.l_check);
        click(check, R.id.l_login);
        snackbar(check, "验证码不能为空");
        type(check, R.id.l_userphone, PHONE);
        click(check, R.id.cc_resend);
        // Appending "1" makes a five-character code, which can never equal the real four-character
        // one.
        type(check, R.id.l_userpwd, smsCode(PHONE) + "1");
        click(check, R.id.l_login);
        snackbar(check, "验证码错误");
        // None of the refusals started a new screen.
        assertNull(Screens.follow());

        click(check, R.id.l_problem);
        OwnWebActivity web = (OwnWebActivity) Screens.follow();
        WebView view = web.findViewById(R.id.web);
        Screens.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        // The terms page is a fixed path on the same base address that ApiStandIn.start returns.
        assertEquals(ApiStandIn.start() + "pages/legal", shadowOf(view).getLastLoadedUrl());
    }

    /** R3: empty, malformed and mismatched passwords. */
    @Test
    public void passwordRules() throws Exception {
        RegisterCPwdActivity pwd = Screens.open(RegisterCPwdActivity.class, new Bun().putString("phoneNumber", PHONE).ok());
        click(pwd, R.id.l_login);
        assertEquals("请填入密码后点击下一步", Screens.toast());
        // "abc" is shorter than the 6-16 range, so the rule fails even though both fields match.
        type(pwd, R.id.rcp_pwd, "abc");
        type(pwd, R.id.rcp_repwd, "abc");
        click(pwd, R.id.l_login);
        assertEquals("请确保密码由6-16位数字和字母组成", Screens.toast());
        // Both passwords are valid but differ by one character, so only the mismatch check can
        // fire.
        type(pwd, R.id.rcp_repwd, "abc12345");
        type(pwd, R.id.rcp_pwd, "abc123456");
        click(pwd, R.id.l_login);
        assertEquals("密码两次输入不一致", Screens.toast());
        assertNull(Screens.follow());
    }

    /** R4: each empty field in screen order, then a phone already registered. */
    @Test
    public void infoChecksFieldsAndRefusesTakenPhone() throws Exception {
        // 13800000001 is a seeded driver, so the form passes every field check and then hits the
        // duplicate check.
        RegisterCInfoActivity info = infoScreen("13800000001", "");
        // Each step clicks submit, expects the message for the first empty field, then fills that
        // field. The array order is therefore the order in which the screen checks its fields. A
        // null id means the avatar, which is filled through the picker.
        String[][] steps = {{"姓名不能为空", "rci_name"}, {"车牌号不能为空", "rci_carnumber"}, {"准架证不能为空", "rci_zhunjia"},
                {"用户头像不能为空", null}, {"车型不能为空", "rci_cartype"}, {"所属公司不能为空", "rci_company"},
                {"所属地不能为空", "rci_caraddress"}};
        for (String[] step : steps) {
            click(info, R.id.rci_chuzuche);
            assertEquals(step[0], Screens.toast());
            if (step[1] == null) {
                pick(info, R.id.rci_image);
            } else {
                // Views are looked up by their name at run time, because the step table holds
                // names, not R ids.
                type(info, info.getResources().getIdentifier(step[1], "id", info.getPackageName()), "x");
            }
        }
        click(info, R.id.rci_chuzuche);
        assertEquals("该手机号已注册", Screens.toast());
        assertNull(Screens.follow());
        // The refused taxi submit would have written "1", so the seeded "2" shows the row was left
        // untouched.
        assertEquals("2", Screens.driver("13800000001").get("car_type_p"));
    }

    /** R5: the finish button reports a refused upload. */
    @Test
    public void uploadReportsRefusedFinish() throws Exception {
        // Opened without going through info, with the stored photo as the "path" extra.
        RegisterCUploadActivity upload = Screens.open(RegisterCUploadActivity.class, new Bun().putString("phoneNumber", PHONE)
                .putString("path", photo.getPath()).ok());
        for (int slot : new int[]{R.id.shenfenzheng_on, R.id.shenfenzheng_off, R.id.jiashizheng_on,
                R.id.jiashizheng_off, R.id.qita_on, R.id.qita_off}) {
            pick(upload, slot);
        }
        click(upload, R.id.l_login);
        assertEquals("请确保在网络畅通的条件下重新点击完成按钮。", Screens.toast());
        // After the refusal, the screen stays open so the user can press finish again.
        assertFalse(upload.isFinishing());
    }

    /** S4: forgotten password from login, its refusals, then login with the new password. */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        LoginActivity login = Screens.open(LoginActivity.class, null);
        click(login, R.id.l_problem);
        OwnResetPwdMobActivity reset = (OwnResetPwdMobActivity) Screens.follow();
        click(reset, R.id.or_resend);
        snackbar(reset, "手机号不能为空");
        // Ten digits, one short of a mobile number, so the format check fires.
        type(reset, R.id.or_phone, "1380000000");
        click(reset, R.id.or_resend);
        snackbar(reset, "手机号格式不正确");
        type(reset, R.id.or_phone, "13800000002");
        // Reset with no code entered is refused before any code has been sent.
        click(reset, R.id.orp_reset);
        snackbar(reset, "验证码不能为空");
        click(reset, R.id.or_resend);
        assertEquals("验证码已发送", Screens.toast());
        type(reset, R.id.or_checknum, smsCode("13800000002") + "1");
        // The wrong code goes in first, so the password checks are shown to run before the code is
        // verified.
        type(reset, R.id.orp_pwd, "new");
        click(reset, R.id.orp_reset);
        assertEquals("请确保密码由6-16位数字和字母组成", Screens.toast());
        type(reset, R.id.orp_pwd, "new12345");
        click(reset, R.id.orp_reset);
        assertEquals("两次密码输入不一致", Screens.toast());
        type(reset, R.id.orp_cpwd, "new12345");
        click(reset, R.id.orp_reset);
        // With both passwords valid and matching, only the code is wrong, and the stored password
        // keeps its seeded value.
        snackbar(reset, "验证码错误");
        assertEquals("abc12345", Screens.driver("13800000002").get("password"));

        // The other fields are still filled, so only the code changes before this attempt.
        type(reset, R.id.or_checknum, smsCode("13800000002"));
        click(reset, R.id.orp_reset);
        assertEquals("密码重置成功", Screens.toast());
        assertTrue(reset.isFinishing());
        assertEquals("new12345", Screens.driver("13800000002").get("password"));
        // The login screen from the start is reused to prove the reset password is accepted.
        type(login, R.id.l_userphone, "13800000002");
        type(login, R.id.l_userpwd, "new12345");
        click(login, R.id.l_login);
        assertEquals("登录成功", Screens.toast());
    }

    /** Z1: the city list in pinyin order under each first letter; a tap returns the city. */
    @Test
    public void cityPickerListsCities() throws Exception {
        CityPickerActivity picker = Screens.open(CityPickerActivity.class, null);
        ListView list = picker.findViewById(R.id.city_list);
        // The adapter is set asynchronously, so the list is read only once it exists.
        Screens.await(() -> list.getAdapter() != null);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getAdapter().getItem(i).toString();
        }
        // Rows read as the first letter, two spaces, then the city, sorted by pinyin: Beijing,
        // Jinan, Qingdao, Taian.
        assertEquals(Arrays.asList("B  北京", "J  济南", "Q  青岛", "T  泰安"), Arrays.asList(rows));
        // Position 2 is "Q  青岛", so the result carries 青岛.
        list.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("青岛", shadowOf(picker).getResultIntent().getStringExtra("city"));
    }

    /** R7: 修改车辆信息 in my car opens the info screen in edit mode, which updates the driver. */
    @Test
    public void myCarEditsTheDriversInfo() throws Exception {
        // The edit screen works on the stored user, so a logged-in driver must exist before my car
        // opens.
        Screens.loginAs("13800000001");
        Activity car = Screens.open(OwnMycarActivity.class, null);
        click(car, R.id.resetcar);
        RegisterCInfoActivity info = (RegisterCInfoActivity) Screens.follow();
        fillInfo(info);
        type(info, R.id.rci_caraddress, "济南");
        click(info, R.id.rci_wangyueche);
        assertEquals("信息资料提交成功，请继续完成下一步", Screens.toast());
        // The edit updates the existing row in place. Its carnumber changes, but the password
        // stays the seeded "abc12345" rather than anything from the form.
        assertEquals("鲁A77777", Screens.driver("13800000001").get("carnumber"));
        assertEquals("abc12345", Screens.driver("13800000001").get("password"));
        assertTrue(Screens.follow() instanceof RegisterCUploadActivity);
    }
}
