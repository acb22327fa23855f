/*
 * Robolectric tests for the driver's own screens: profile and avatar, phone and password changes,
 * car, wallet and withdrawals, messages, trips, settings, star rating and monthly results. Results
 * are checked against ApiStandIn's stored rows and config. Helpers lay out the whole window at 480
 * by 8000 before finding views or collecting their text, so list rows exist. tap clicks and
 * follows the started activity through Screens.follow, while click only clicks and leaves waiting
 * to toast, snack or Screens.await. stored returns live rows, so a put changes what the next
 * server call sees.
 */
package com.zy.lcdriver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.zy.lcdriver.ui.fragment.OwnRNetFragment;
import com.zy.lcdriver.ui.fragment.OwnRReserveFragment;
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

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O1-O17: profile, wallet, trips and settings. */
@RunWith(RobolectricTestRunner.class)
public class OwnTest {

    @Before
    public void setUp() throws Exception {
        // No login here. Each test calls main() or Screens.loginAs itself.
        Screens.server();
    }

    /**
     * Logs in as 13800000001 before opening MainActivity, so the main screen loads that driver.
     */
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

    /**
     * Does not idle. Callers wait afterwards through toast, snack or Screens.await.
     */
    private static void click(Activity a, int id) {
        find(a, id).performClick();
    }

    /**
     * Lays out the decor view first, so views inside RecyclerViews have been bound before the
     * lookup.
     */
    private static View find(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        lay(root);
        return root.findViewById(id);
    }

    /**
     * The 8000 pixel height lets long lists lay out in full. This is why the trip list's end is in
     * view at once in O8.
     */
    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 8000);
    }

    /**
     * Lays out before collecting text, so rows bound by this pass are included.
     */
    private static List<String> seen(View v) {
        lay(v);
        return Screens.texts(v);
    }

    private static List<String> seen(Activity a) {
        return seen(a.getWindow().getDecorView());
    }

    /**
     * Reset clears recorded toasts after the match, so the next call must see a new toast rather
     * than this one.
     */
    private static void toast(String text) throws InterruptedException {
        Screens.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * The text is searched in the laid-out window. The main looper is then moved five seconds on
     * so timed work started with it runs before the next step.
     */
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

    /**
     * "orders" matches on "id", and any other list name searches drivers by "user_id". The
     * returned map is the live row, and a missing id fails with an AssertionError naming it.
     */
    private static Map<String, Object> stored(String list, String id) {
        List<Map<String, Object>> rows = "orders".equals(list) ? ApiStandIn.state().orders : ApiStandIn.state().drivers;
        for (Map<String, Object> m : rows) {
            if (id.equals(m.get("orders".equals(list) ? "id" : "user_id"))) {
                return m;
            }
        }
        throw new AssertionError(id);
    }

    /** Waits until the view cross-fades from its placeholder to a loaded picture this wide (any width if 0). */
    private static void shows(ImageView view, int width) throws InterruptedException {
        Screens.await(() -> view.getDrawable() instanceof TransitionDrawable && (width == 0
                || ((TransitionDrawable) view.getDrawable()).getDrawable(1).getCurrent().getIntrinsicWidth() == width));
    }

    /**
     * Finds the trip row through the stored order's addtime, so two trips with the same addtime
     * would resolve to the first row found.
     */
    private static View trip(View list, String orderId) {
        lay(list);
        return row(list, (String) stored("orders", orderId).get("addtime"));
    }

    /**
     * Depth-first search for a view with id xingcheng_item whose texts include the time. It
     * returns the first match or null, and non-group views end the loop at once.
     */
    private static View row(View list, String time) {
        if (list.getId() == R.id.xingcheng_item && seen(list).contains(time)) {
            return list;
        }
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            View found = row(((ViewGroup) list).getChildAt(i), time);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Takes the newest notification's text and keeps only its digits, which gives the code to
     * type. It fails if no notification was posted.
     */
    private static String sms() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        return all.get(all.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString().replaceAll("\\D", "");
    }

    /**
     * Reads one value from config's "settings" map as a string, so a missing type gives "null".
     */
    private static String setting(String type) {
        return String.valueOf(((Map<?, ?>) ApiStandIn.state().config.get("settings")).get(type));
    }

    /** O1: the profile, a refused avatar upload, then a new avatar. */
    @Test
    public void profileShowsUserAndTakesANewAvatar() throws Exception {
        // A 64 by 40 red PNG is written to the public pictures folder for the image picker.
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
        // With the stored mobile changed, the upload is refused. After it is restored, the new URL
        // under Uploads/ must be saved both in UserUtil and on the driver row, and the view must
        // show a loaded picture 40 wide.
        stored("drivers", "1").put("mobile", "13800009999");
        Screens.pickImage(info, find(info, R.id.a_img));
        toast("头像修改失败");
        stored("drivers", "1").put("mobile", "13800000001");
        Screens.pickImage(info, find(info, R.id.a_img));
        toast("头像修改成功");
        String url = new UserUtil(info).getUser().touxiang;
        assertTrue(url.startsWith(Net.IMAGE_URL + "Uploads/"));
        assertEquals(url, stored("drivers", "1").get("touxiang"));
        shows(info.findViewById(R.id.oi_userimg), 40);
    }

    /** O2 */
    @Test
    public void changesThePhoneNumberWithAnSmsCode() throws Exception {
        Activity info = tap(main(), R.id.fo_relname);
        Activity mob = tap(info, R.id.o_phone_ll);
        // The checks run in order: empty number, bad format, then missing code. Each message is
        // awaited in the window.
        click(mob, R.id.or_reset);
        snack(mob, "手机号不能为空");
        type(mob, R.id.or_phone, "1380000");
        click(mob, R.id.or_reset);
        snack(mob, "手机号格式不正确");
        type(mob, R.id.or_phone, "13800000002");
        click(mob, R.id.or_reset);
        snack(mob, "验证码不能为空");
        // Resend posts a notification whose digits are the code. The code with "9" appended is
        // rejected.
        click(mob, R.id.or_resend);
        shadowOf(getMainLooper()).idle();
        String code = sms();
        type(mob, R.id.or_checknum, code + "9");
        click(mob, R.id.or_reset);
        toast("验证码错误");
        // The correct code for 13800000002 still gets the failure toast.
        type(mob, R.id.or_checknum, code);
        click(mob, R.id.or_reset);
        toast("手机号修改失败");
        // The clock moves 65 seconds before the next resend. With a new number and fresh code, the
        // change succeeds and updates user, login and the stored row.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        click(mob, R.id.or_resend);
        shadowOf(getMainLooper()).idle();
        type(mob, R.id.or_phone, "13911112222");
        type(mob, R.id.or_checknum, sms());
        click(mob, R.id.or_reset);
        toast("手机号修改成功");
        assertTrue(mob.isFinishing());
        assertEquals("13911112222", new UserUtil(mob).getUser().mobile);
        assertEquals("13911112222", new UserUtil(mob).getLogin().mobile);
        assertEquals("13911112222", stored("drivers", "1").get("mobile"));
        // After the first screen is destroyed, a second screen can change the number again.
        // Exactly two toasts are counted since the last reset.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(mob);
        Activity again = tap(info, R.id.o_phone_ll);
        click(again, R.id.or_resend);
        shadowOf(getMainLooper()).idle();
        type(again, R.id.or_phone, "13922223333");
        type(again, R.id.or_checknum, sms());
        click(again, R.id.or_reset);
        Screens.await(() -> "手机号修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("13922223333", new UserUtil(again).getLogin().mobile);
        assertEquals("13922223333", stored("drivers", "1").get("mobile"));
    }

    /** O3 */
    @Test
    public void changesThePassword() throws Exception {
        Activity pwd = tap(tap(main(), R.id.o_setting), R.id.os_resetpwd);
        // Each row is old password, new, confirm and expected toast. Validation goes empty old,
        // empty new, empty confirm, format, mismatch, then wrong old password.
        String[][] steps = {{"", "", "", "原密码不能为空"}, {"wrong999", "", "", "新密码不能为空"}, {"wrong999", "abc", "", "确认密码不能为空"},
                {"wrong999", "abc", "abc", "请确保密码由6-16位数字和字母组成"}, {"wrong999", "new12345", "new12346", "两次密码输入不一致"},
                {"wrong999", "new12345", "new12345", "密码修改失败"}, {"abc12345", "new12345", "new12345", "密码修改成功"}};
        for (String[] step : steps) {
            type(pwd, R.id.orp_opwd, step[0]);
            type(pwd, R.id.orp_pwd, step[1]);
            type(pwd, R.id.orp_cpwd, step[2]);
            click(pwd, R.id.orp_reset);
            toast(step[3]);
            // The stored password stays "abc12345" until the success row, and only that row
            // changes it to "new12345".
            assertEquals(step[3].equals("密码修改成功") ? "new12345" : "abc12345", stored("drivers", "1").get("password"));
        }
        assertTrue(pwd.isFinishing());
        assertEquals("new12345", new UserUtil(pwd).getLogin().password);
    }

    /** O4 */
    @Test
    public void showsMyCar() throws Exception {
        Activity car = tap(main(), R.id.o_mycar);
        assertTrue(seen(car).containsAll(Arrays.asList("大众桑塔纳", "鲁A12345")));
        shows(car.findViewById(R.id.om_image), 0);
    }

    /** O5 */
    @Test
    public void walletShowsBalanceAndWithdrawals() throws Exception {
        Activity wallet = tap(main(), R.id.o_money);
        // Waits for the balance and the rejected status. Then the two listed withdrawals and the
        // other two statuses must all be shown.
        Screens.await(() -> seen(wallet).contains("120.00") && seen(wallet).contains("未通过"));
        assertTrue(seen(wallet).containsAll(Arrays.asList("从钱包提取30.00元到alipay账号：zhang@example.com",
                "从钱包提取100.00元到wx账号：zhang_wx", "审核中", "通过")));
    }

    /** O6 */
    @Test
    public void withdrawsToAlipayOrWechat() throws Exception {
        Activity wallet = tap(main(), R.id.o_money);
        View tixian = find(wallet, R.id.recycler_view).findViewById(R.id.om_tixian);
        tixian.performClick();
        // The two dialog buttons open the same form for different account kinds, which the hint
        // tells apart.
        dialog().findViewById(R.id.dg_tousu).performClick();
        Activity wx = Screens.follow();
        assertEquals("请输入微信账号", ((EditText) wx.findViewById(R.id.orp_pwd)).getHint().toString());
        tixian.performClick();
        dialog().findViewById(R.id.dg_cancle).performClick();
        Activity alipay = Screens.follow();
        assertEquals("请输入支付宝账号", ((EditText) alipay.findViewById(R.id.orp_pwd)).getHint().toString());
        // The order of refusals is empty amount, empty account, then 500 over the balance.
        click(alipay, R.id.orp_reset);
        toast("金额不能为空");
        type(alipay, R.id.orp_opwd, "500");
        click(alipay, R.id.orp_reset);
        toast("支付宝账号不能为空");
        type(alipay, R.id.orp_pwd, "zhang@example.com");
        click(alipay, R.id.orp_reset);
        toast("余额不足");
        type(alipay, R.id.orp_opwd, "20");
        click(alipay, R.id.orp_reset);
        toast("提现申请成功");
        assertTrue(alipay.isFinishing());
        // Resuming the wallet reloads it. 120.00 less the 20 withdrawn leaves 100.00, and the
        // store now holds four withdrawals.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
        Screens.await(() -> seen(wallet).contains("100.00") && seen(wallet).contains("从钱包提取20.00元到alipay账号：zhang@example.com"));
        assertEquals(4, ApiStandIn.state().withdrawals.size());
    }

    /** O7 */
    @Test
    public void readsMessagesOfBothKinds() throws Exception {
        MainActivity main = main();
        Activity notices = tap(main, R.id.o_message);
        // The message row lists notices but not the forum post, and ih_forum shows only the forum
        // post.
        Screens.await(() -> seen(notices).containsAll(Arrays.asList("系统升级通知", "提现到账提醒")));
        assertFalse(seen(notices).contains("司机公告"));
        Activity forum = tap(main, R.id.ih_forum);
        Screens.await(() -> seen(forum).contains("司机公告"));
        assertFalse(seen(forum).contains("系统升级通知"));
    }

    /** Adds a finished copy of trip 108 at this time of its day, as the driver's older trips. */
    private static void olderTrip(String id, String time) {
        Map<String, Object> trip = new java.util.HashMap<>(stored("orders", "108"));
        trip.put("id", id);
        // Keeps the first 11 characters of addtime and appends the new time, for example
        // "05:03:00".
        trip.put("addtime", ((String) trip.get("addtime")).substring(0, 11) + time);
        ApiStandIn.state().orders.add(trip);
    }

    /** O8, and a reload after page 2 shows each trip once. */
    @Test
    public void myTripsInThreeTabsOpenByState() throws Exception {
        // Ten extra finished trips, 900 to 909 at 05:00:00 to 05:09:00, make the finished list
        // long enough to need a second page.
        for (int i = 0; i < 10; i++) {
            olderTrip("90" + i, "05:0" + i + ":00");
        }
        Activity trips = tap(main(), R.id.o_dingdan);
        ViewPager pager = trips.findViewById(R.id.viewpager);
        ViewGroup tabs = trips.findViewById(R.id.tabLayout_t);
        // Clicking the second tab selects pager page 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        View[] tab = new View[3];
        for (int i = 0; i < 3; i++) {
            tab[i] = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        }
        // On tab 1, unfinished trip 103 sits in recycler_view_unfinished and finished trip 108
        // outside it.
        Screens.await(() -> trip(tab[1], "108") != null && trip(tab[1], "103") != null);
        View unfinished = tab[1].findViewById(R.id.recycler_view_unfinished);
        assertTrue(trip(tab[1], "103").getParent() == unfinished && trip(tab[1], "108").getParent() != unfinished);
        // Tab 0 lists 110 and not 108, and tab 2 lists 115.
        Screens.await(() -> trip(tab[0], "110") != null && trip(tab[2], "115") != null);
        assertNull(trip(tab[0], "108"));
        // A finished trip opens IndexFormActivity with its bill, and the unfinished one opens
        // IndexGoActivity.
        trip(tab[1], "108").performClick();
        IndexFormActivity form = (IndexFormActivity) Screens.follow();
        assertEquals("108", ((Bill) form.getIntent().getBundleExtra("data").getSerializable("bill")).id);
        trip(tab[1], "103").performClick();
        assertTrue(Screens.follow() instanceof IndexGoActivity);

        // The whole list is in view, so its end asks for page 2 at once.
        Screens.await(() -> trip(tab[1], "900") != null);
        RecyclerView done = tab[1].findViewById(R.id.recycler_view);
        int both = done.getAdapter().getItemCount();
        // One more trip is stored and the fragment reloads through onResume. The count must grow
        // by exactly one, so no trip is listed twice.
        olderTrip("910", "00:00:00");
        ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).onResume();
        Screens.await(() -> done.getAdapter().getItemCount() != both);
        assertEquals(both + 1, done.getAdapter().getItemCount());
    }

    /** O8: the older trip screen opens a finished trip's form with its bill. */
    @Test
    public void olderTripScreenOpensTheForm() throws Exception {
        Screens.loginAs("13800000001");
        // onItemClick is called directly with position 0 and the stored bill for 108.
        OwnXingchengActivity old = Screens.open(OwnXingchengActivity.class, null);
        Bill bill = new Gson().fromJson(new Gson().toJson(stored("orders", "108")), Bill.class);
        old.onItemClick(null, 0, bill);
        assertTrue(Screens.follow() instanceof IndexFormActivity);
    }

    /** O9, O13 */
    @Test
    public void callsServiceThenLogsOut() throws Exception {
        MainActivity main = main();
        Activity settings = tap(main, R.id.o_setting);
        shadowOf(getMainLooper()).idle();
        // The contact dialog's number must end with setting "1", and yes starts ACTION_CALL to
        // that number.
        click(settings, R.id.os_contact);
        Screens.await(() -> ((TextView) dialog().findViewById(R.id.dc_phone)).getText().toString().endsWith(setting("1")));
        dialog().findViewById(R.id.dc_yes).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + setting("1"), call.getDataString());
        // Exit with dt_yes opens LoginActivity, clears the login, and finishes both settings and
        // main.
        click(settings, R.id.os_exit);
        dialog().findViewById(R.id.dt_yes).performClick();
        assertTrue(Screens.follow() instanceof LoginActivity);
        assertFalse(new UserUtil(main).isLogin());
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    /** O10, O11 */
    @Test
    public void aboutUsAndGuideLoadTheirPages() throws Exception {
        Activity settings = tap(main(), R.id.o_setting);
        // The about page loads setting "3" and the guide loads setting "6", which lies under
        // Net.BASE_URL.
        WebView about = tap(settings, R.id.os_about).findViewById(R.id.web);
        Screens.await(() -> setting("3").equals(shadowOf(about).getLastLoadedUrl()));
        WebView guide = tap(settings, R.id.os_useruse).findViewById(R.id.web);
        Screens.await(() -> setting("6").equals(shadowOf(guide).getLastLoadedUrl()));
        assertTrue(setting("6").startsWith(Net.BASE_URL));
    }

    /** O12 */
    @Test
    public void sendsFeedback() throws Exception {
        Activity yijian = tap(tap(main(), R.id.o_setting), R.id.os_yijian);
        // Empty feedback is refused. The sent text must become the last stored feedback "msg", and
        // the screen finishes.
        click(yijian, R.id.oy_done);
        toast("请认真填写您对我们的意见，不要提交空内容");
        type(yijian, R.id.oy_text, "派单太远");
        click(yijian, R.id.oy_done);
        toast("反馈成功，感谢您对我们的支持");
        assertTrue(yijian.isFinishing());
        assertEquals("派单太远", ApiStandIn.state().feedback.get(ApiStandIn.state().feedback.size() - 1).get("msg"));
    }

    /** O14, from the drawer's rating */
    @Test
    public void starRating() throws Exception {
        MainActivity main = main();
        // The drawer rating 4.5 carries into the star screen's text and RatingBar. Opened with
        // star "5", it shows "5.0" and the top-rating message.
        Screens.await(() -> seen(main).contains("4.5"));
        OwnStarActivity star = tap(main, R.id.o_star_ll);
        assertTrue(seen(star).containsAll(Arrays.asList("4.5", "当前星级还不是最高，请继续努力")));
        assertEquals(4.5f, ((RatingBar) star.findViewById(R.id.os_star_rb)).getRating(), 0.01f);
        Activity top = Screens.open(OwnStarActivity.class, new Bun().putString("star", "5").ok());
        assertTrue(seen(top).containsAll(Arrays.asList("5.0", "当前星级已经是最高，请继续保持")));
    }

    /** O15: back and forth by month; a failed query leaves the buttons working. */
    @Test
    public void monthlyClosingRateBackAndForth() throws Exception {
        OwnChengjiaoActivity rate = tap(main(), R.id.o_chengjiao_ll);
        // The current month shows 25%. A forward step from it is refused, one month back shows 0%,
        // and forward again returns to 25%.
        toast("查询成功，当前显示：" + TimeUtil.getDateFormat(0) + "的成交率");
        assertEquals("25%", ((TextView) rate.findViewById(R.id.oc_cj)).getText().toString());
        click(rate, R.id.rn_add);
        toast("已到最新月份");
        click(rate, R.id.rn_sub);
        toast("查询成功，当前显示：" + TimeUtil.getDateFormat(-1) + "的成交率");
        assertEquals("0%", ((TextView) rate.findViewById(R.id.oc_cj)).getText().toString());
        assertTrue(seen(rate).contains(TimeUtil.getDateFormat(-1)));
        click(rate, R.id.rn_add);
        toast("查询成功，当前显示：" + TimeUtil.getDateFormat(0) + "的成交率");
        assertEquals("25%", ((TextView) rate.findViewById(R.id.oc_cj)).getText().toString());

        List<Map<String, Object>> orders = ApiStandIn.state().orders;
        // With orders null the query fails. The next step back then shows month -2, so the failed
        // step still moved the month.
        ApiStandIn.state().orders = null;
        click(rate, R.id.rn_sub);
        Screens.settle(rate);
        ApiStandIn.state().orders = orders;
        click(rate, R.id.rn_sub);
        toast("查询成功，当前显示：" + TimeUtil.getDateFormat(-2) + "的成交率");
    }

    /** O16: the carpool and taxi score pages, each hosted on its own; a failed query leaves the month buttons working. */
    @Test
    public void monthlyScoresOfEachKind() throws Exception {
        Screens.loginAs("13800000001");
        // Each page is added to a bare FragmentActivity's content view with commitNow, so its
        // first query runs right away.
        Fragment[] pages = {OwnRNetFragment.newInstance(), OwnRReserveFragment.newInstance()};
        String[] kinds = {"拼车", "出租车"};
        for (int i = 0; i < pages.length; i++) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages[i]).commitNow();
            toast("查询成功，当前显示：" + kinds[i] + TimeUtil.getDateFormat(0) + "的成绩");
            List<Map<String, Object>> orders = ApiStandIn.state().orders;
            // With orders null the query fails with a toast. The next step back then reports month
            // -2.
            ApiStandIn.state().orders = null;
            pages[i].getView().findViewById(R.id.rn_sub).performClick();
            toast("成绩查询失败");
            ApiStandIn.state().orders = orders;
            pages[i].getView().findViewById(R.id.rn_sub).performClick();
            toast("查询成功，当前显示：" + kinds[i] + TimeUtil.getDateFormat(-2) + "的成绩");
        }
    }

    /** O17 */
    @Test
    public void contactPageShowsTheServiceNumber() throws Exception {
        Screens.loginAs("13800000001");
        // The service number from setting "1" must appear in the contact line.
        Activity contact = Screens.open(OwnContactActivity.class, null);
        Screens.await(() -> seen(contact).contains("客服电话：" + setting("1")));
    }
}
