/*
 * Exercises the find screen, sharing, customer service, the service market and the forum under
 * Robolectric. Each test starts from the server and login made in setUp, opens a screen with
 * Screens.open, and steps on through whatever Screens.follow returns. Helpers fill text fields,
 * write a small PNG into the public pictures folder and pick it, switch hub tabs and return the
 * one visible fragment, and open the floating publish dialog or one of its rows. Publishing tests
 * first check that incomplete forms are refused with a toast, then read the stored record from the
 * ApiStandIn.state() lists and reopen the hub to count the new row.
 */
package com.zy.lcdriver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zy.lcdriver.ui.activity.FindCustomerNewActivity;
import com.zy.lcdriver.model.Share;
import com.zy.lcdriver.ui.activity.FindTuijianActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.OwnMoneyNewActivity;
import com.zy.lcdriver.ui.activity.RegisterZhuanActivity;
import com.zy.lcdriver.ui.activity.base.RecycleViewNoToolBarFragment;
import com.zy.lcdriver.ui.activity.xforum.XForumIndexActivity;
import com.zy.lcdriver.ui.activity.xservice.ContractPublishActivity;
import com.zy.lcdriver.ui.activity.xservice.ContractRPublishActivity;
import com.zy.lcdriver.ui.activity.xservice.ForJobPublishActivity;
import com.zy.lcdriver.ui.activity.xservice.SellingCarsActivity;
import com.zy.lcdriver.ui.activity.xservice.SellingCarsFirstActivity;
import com.zy.lcdriver.ui.activity.xservice.SellingCarsTwoActivity;
import com.zy.lcdriver.ui.activity.xservice.XServiceIndexActivity;
import com.zy.lcdriver.ui.fragment.FindFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;
import lcdriver.server.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The find screen, sharing, customer service, the service market and the forum. */
@RunWith(RobolectricTestRunner.class)
public class FindServiceTest {

    /**
     * Bottom tab buttons in hub order, indexed by tab(hub, i). Both XServiceIndexActivity and
     * XForumIndexActivity are switched through these same five ids.
     */
    private static final int[] TABS = {R.id.menu_one, R.id.menu_two, R.id.menu_three, R.id.menu_four, R.id.menu_five};

    /**
     * Runs before every test, so each one starts with Screens.server() and a session for this
     * phone number before any screen opens.
     */
    @Before
    public void setUp() throws Exception {
        Screens.server();
        Screens.loginAs("13800000001");
    }

    /**
     * Sets each EditText in ids to the value at the same index. values needs at least as many
     * entries as ids, or the loop throws ArrayIndexOutOfBoundsException; extra values are ignored.
     * An empty string is written as given, which lets a test leave a field blank on purpose.
     */
    private static void fill(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    /**
     * Makes sure car.png exists in the public pictures folder, grants image read permission, then
     * has Screens.pickImage pick it through the add button addId on host. Once the file exists,
     * later calls skip writing it, so four picks in one test all reuse the same file.
     */
    private static void pick(Activity host, int addId) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is ignored; the folder only has to exist before the file is opened for
        // writing.
        dir.mkdirs();
        File png = new File(dir, "car.png");
        if (!png.exists()) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                // A 4×4 ARGB bitmap is enough to give a decodable image; the quality of 100 has no
                // effect, because PNG is lossless and ignores it.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Granted before the pick, so a READ_MEDIA_IMAGES check on the pick path does not stop it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Screens.pickImage(host, host.findViewById(addId));
    }

    /**
     * Clicks TABS[tab], drains the main looper so the fragment transaction runs, then returns the
     * single fragment in fram_content that is not hidden. assertNull(shown) fails the test if two
     * fragments are visible at once. If none is visible the result is null, and the caller fails
     * at getView().
     */
    private static Fragment tab(Activity hub, int tab) {
        hub.findViewById(TABS[tab]).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == R.id.fram_content) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Text of the page's tv_title, compared by the tests with the expected tab name.
     */
    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The adapter count includes header rows as well as data rows, which is why
     * serviceListsLoadMore adds headers[i] to its expected counts.
     */
    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /**
     * Taps the floating button and returns the latest dialog ShadowDialog recorded, asserting that
     * it is showing.
     */
    private static Dialog publishDialog(Activity hub) {
        hub.findViewById(R.id.fab_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Opens the publish dialog and taps one row, then advances the looper by one second so delayed
     * work runs and the dialog is closed before the next screen is followed. Returns what
     * Screens.follow yields, which is null for a row that starts nothing, such as mymsg.
     */
    private static Activity publishRow(Activity hub, int rowId) throws Exception {
        Dialog dialog = publishDialog(hub);
        dialog.findViewById(rowId).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        return Screens.follow();
    }

    /** Find hub, F2, F3. */
    @Test
    public void findOpensItsEntriesSharesAndChats() throws Exception {
        MainActivity main = Screens.open(MainActivity.class, null);
        main.findViewById(R.id.o_find).performClick();
        FindFragment find = (FindFragment) Screens.follow();
        find.findViewById(R.id.f_tingdan).performClick();
        assertTrue(Screens.follow() instanceof RegisterZhuanActivity);

        find.findViewById(R.id.f_tuijian).performClick();
        FindTuijianActivity share = (FindTuijianActivity) Screens.follow();
        // The private share field holds the reply to the share request. Reflection lets the test
        // wait until it is set and then clear it.
        java.lang.reflect.Field loaded = FindTuijianActivity.class.getDeclaredField("share");
        loaded.setAccessible(true);
        RecyclerView rv = share.findViewById(R.id.recycler_view);
        // Waits first for the share row to be bound and then for the reply to be stored, so a late
        // reply cannot refill the field after the test clears it.
        Screens.await(() -> rv.findViewById(R.id.fth_share) != null);
        Screens.await(() -> get(loaded, share) != null);
        Share reply = (Share) get(loaded, share);
        loaded.set(share, null); // as before the reply has come: a tap only asks to wait
        rv.findViewById(R.id.fth_share).performClick();
        // With the field empty, the tap starts no activity and only shows the waiting toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("正在获取分享内容，请稍候", Screens.toast());
        // Passing the saved reply back through success restores the loaded state.
        share.success(reply);
        rv.findViewById(R.id.fth_share).performClick();
        // This time the tap starts a chooser that wraps a send intent. The expected text joins a
        // fixed phrase, the lcdriver.base_url system property and pages/about, so the assertion
        // depends on that property being set.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请好友加入", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("快来一起开车赚钱吧！ " + System.getProperty("lcdriver.base_url") + "pages/about", send.getStringExtra(Intent.EXTRA_TEXT));

        find.findViewById(R.id.f_customer).performClick();
        FindCustomerNewActivity chat = (FindCustomerNewActivity) Screens.follow();
        WebView web = chat.findViewById(R.id.fcn_web);
        // Only the prefix of the loaded URL is checked, so any query part may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://static.meiqia.com/dist/standalone.html"));
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The wallet's invite row leads back to the same share screen.
        main.findViewById(R.id.o_money).performClick();
        OwnMoneyNewActivity wallet = (OwnMoneyNewActivity) Screens.follow();
        View list = wallet.findViewById(R.id.recycler_view);
        Screens.await(() -> list.findViewById(R.id.om_yaoqing) != null);
        list.findViewById(R.id.om_yaoqing).performClick();
        assertTrue(Screens.follow() instanceof FindTuijianActivity);
    }

    /** xservice hub, X1-X5: tabs switch and each list loads from its endpoint. */
    @Test
    public void serviceHubTabsLoadTheirLists() throws Exception {
        XServiceIndexActivity hub = Screens.open(XServiceIndexActivity.class, null);
        String[] titles = {"服务首页", "买车", "求职", "承包", "配件"};
        // Expected adapter counts per tab. Each 1 + 1 is one header row plus one data row,
        // matching headers {1, 1, 0, 0, 0} in serviceListsLoadMore.
        int[] sizes = {1 + 1, 1 + 1, 1, 2, 2};
        for (int i = 0; i < 5; i++) {
            View page = tab(hub, i).getView();
            assertEquals(titles[i], title(page));
            // Copied into a local that is effectively final so the lambda can capture it; sizes[i]
            // cannot be used there because i changes.
            int n = sizes[i];
            Screens.await(() -> rows(page) == n);
            // Only tab 3, the contract list, is also checked for a price text.
            if (i == 3) {
                assertTrue(Screens.texts(page).contains("4500元"));
            }
        }
    }

    /** X1-X5: scrolling to the end of each list loads its next page. */
    @Test
    public void serviceListsLoadMore() throws Exception {
        // Grows each of the four lists by ten copies of its last entry, each with a new id and
        // addtime. A list of one gets ids "91" to "910", because l.size() rises with every add,
        // and addtimes "150000000" to "150000009".
        for (List<Map<String, Object>> l : java.util.Arrays.asList(ApiStandIn.state().sells, ApiStandIn.state().recruits,
                ApiStandIn.state().contracts, ApiStandIn.state().parts)) {
            Map<String, Object> first = l.get(l.size() - 1);
            for (int i = 0; i < 10; i++) {
                Map<String, Object> x = new HashMap<>(first);
                x.put("id", "9" + l.size());
                x.put("addtime", "15000000" + i);
                l.add(x);
            }
        }
        XServiceIndexActivity hub = Screens.open(XServiceIndexActivity.class, null);
        // headers counts the header rows per tab; sizes is the data count after loading more. For
        // example, tab 3 starts with 2 contracts, grows to 12, shows 10 on the first page and 12
        // after the next.
        int[] headers = {1, 1, 0, 0, 0};
        int[] sizes = {11, 11, 11, 12, 12};
        for (int i = 0; i < 5; i++) {
            RecycleViewNoToolBarFragment<?, ?, ?> list = (RecycleViewNoToolBarFragment<?, ?, ?>) tab(hub, i);
            int h = headers[i];
            int n = sizes[i];
            // The first page is exactly ten data rows plus any header, so the page size must be
            // ten.
            Screens.await(() -> rows(list.getView()) == h + 10);
            RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
            // Scrolling to the last item triggers the next-page load. Waiting for the count to
            // change and then asserting the exact total catches both a load that never happens and
            // a page added twice.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            Screens.await(() -> rows(list.getView()) != h + 10);
            assertEquals(h + n, rows(list.getView()));
        }
    }

    /** xservice hub: the publish dialog's rows open their screens. */
    @Test
    public void servicePublishDialogOpensEachScreen() throws Exception {
        XServiceIndexActivity hub = Screens.open(XServiceIndexActivity.class, null);
        ForJobPublishActivity recruit = (ForJobPublishActivity) publishRow(hub, R.id.pjob);
        // One activity serves both rows: pjob sets state "1" and job sets "2".
        assertEquals("1", recruit.state);
        assertTrue(Screens.texts(recruit.getWindow().getDecorView()).contains("发布招聘信息"));
        assertEquals("2", ((ForJobPublishActivity) publishRow(hub, R.id.job)).state);
        assertTrue(publishRow(hub, R.id.car) instanceof SellingCarsActivity);
        assertTrue(publishRow(hub, R.id.buycar) instanceof ContractPublishActivity);
        assertTrue(publishRow(hub, R.id.msg) instanceof ContractRPublishActivity);
        // mymsg starts no screen, so follow yields null.
        assertNull(publishRow(hub, R.id.mymsg));
    }

    /** xforum hub, XF1-XF5 as written, XF6. */
    @Test
    public void forumHubTabsAndPublishMenu() throws Exception {
        XForumIndexActivity hub = Screens.open(XForumIndexActivity.class, null);
        String[] titles = {"先锋论坛", "社区", "寻物", "订阅", "我的"};
        for (int i = 0; i < 5; i++) {
            View page = tab(hub, i).getView();
            assertEquals(titles[i], title(page));
            // A lower bound of four rows, not an exact count.
            assertTrue(rows(page) >= 4);
        }
        Dialog dialog = publishDialog(hub);
        // In the forum dialog the msg row only shows a toast. One second later the dialog is
        // closed and follow finds no new screen.
        dialog.findViewById(R.id.msg).performClick();
        assertEquals("发布招包信息", Screens.toast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertNull(Screens.follow());
        // In this dialog pjob also only shows a toast, whereas in the service hub it opens the
        // recruit form.
        publishDialog(hub).findViewById(R.id.pjob).performClick();
        assertEquals("发布招聘信息", Screens.toast());
    }

    /** X6 (job-wanted post), then listed in X3. */
    @Test
    public void publishJobPostListsItInJobs() throws Exception {
        XServiceIndexActivity hub = Screens.open(XServiceIndexActivity.class, null);
        ForJobPublishActivity post = (ForJobPublishActivity) publishRow(hub, R.id.job);
        assertTrue(Screens.texts(post.getWindow().getDecorView()).contains("发布求职信息"));
        post.findViewById(R.id.fjp_done).performClick();
        // An empty form is refused.
        assertEquals("请认真填写每一项并至少添加一张图片后再点击发布按钮", Screens.toast());
        fill(post, new int[]{R.id.fjp_title}, "求职出租车司机");
        ((RichEditor) post.findViewById(R.id.fjp_content)).setHtml("<p>驾龄十年</p>");
        post.findViewById(R.id.fjp_done).performClick();
        // A title and content are still refused without at least one image.
        assertEquals("请认真填写每一项并至少添加一张图片后再点击发布按钮", Screens.toast());
        pick(post, R.id.cp_addimage);
        post.findViewById(R.id.fjp_done).performClick();
        // recruits held two entries before this post, so the new one is the third and is read back
        // at index 2.
        Screens.await(() -> ApiStandIn.state().recruits.size() == 3);
        assertEquals("求职信息发布成功", Screens.toast());
        assertTrue(post.isFinishing());
        Map<String, Object> r = ApiStandIn.state().recruits.get(2);
        assertEquals("求职出租车司机", r.get("job"));
        assertEquals("<p>驾龄十年</p>", r.get("content"));
        // Matches state "2" of the job row.
        assertEquals("2", r.get("recruit_type"));
        assertEquals("1", r.get("user_id"));
        // src_img holds the server path of the uploaded image.
        assertTrue(r.get("src_img").toString().startsWith("Uploads/"));

        // A freshly opened hub reloads the jobs tab, which now shows two rows where
        // serviceHubTabsLoadTheirLists expects one.
        View jobs = tab(Screens.open(XServiceIndexActivity.class, null), 2).getView();
        Screens.await(() -> rows(jobs) == 2);
    }

    /** X7: car for sale in two steps. */
    @Test
    public void sellCarInTwoSteps() throws Exception {
        SellingCarsFirstActivity first = Screens.open(SellingCarsFirstActivity.class, null);
        first.findViewById(R.id.xsf_next).performClick();
        // An empty first step is refused.
        assertEquals("请认真填写每一项后再点击下一步按钮", Screens.toast());
        fill(first, new int[]{R.id.xsf_pinpai, R.id.xsf_kuanshi, R.id.xsf_chexing, R.id.xsf_licheng}, "丰田", "卡罗拉", "三厢轿车", "5万公里");
        first.findViewById(R.id.xsf_next).performClick();
        // The four text fields alone are still refused until the condition spinner has a choice.
        assertEquals("请认真填写每一项后再点击下一步按钮", Screens.toast());
        ((com.rey.material.widget.Spinner) first.findViewById(R.id.xsf_chekuang)).setSelection(2);
        // With spinner index 2 chosen, next opens the second step; that choice is what car_grade
        // is checked against below.
        first.findViewById(R.id.xsf_next).performClick();
        SellingCarsTwoActivity two = (SellingCarsTwoActivity) Screens.follow();
        int[] ids = {R.id.xst_nianxian, R.id.xst_yuefen, R.id.xst_baoxianri, R.id.xst_loujian, R.id.xst_qianjiao,
                R.id.xst_xingzhi, R.id.xst_phone, R.id.xst_price, R.id.xst_content};
        // Nine values for the nine ids, in the same order.
        fill(two, ids, "2", "3", "2027-01", "1", "1", "非营运", "13800000001", "8万", "车况很好");
        two.findViewById(R.id.p_publish).performClick();
        assertEquals("请认真填写每一项并至少添加一张图片后再点击发布按钮", Screens.toast());
        pick(two, R.id.xst_addimage);
        two.findViewById(R.id.p_publish).performClick();
        // sells held one entry, so the new sale is index 1.
        Screens.await(() -> ApiStandIn.state().sells.size() == 2);
        assertEquals("卖车信息发布成功", Screens.toast());
        assertTrue(two.isFinishing());
        // A successful publish finishes both steps, including the first screen.
        assertTrue(first.isFinishing());
        Map<String, Object> c = ApiStandIn.state().sells.get(1);
        assertEquals("丰田", c.get("brand"));
        assertEquals("九成新", c.get("car_grade"));
        assertEquals("8万", c.get("price"));
        assertEquals("13800000001", c.get("moblie"));
        assertFalse(c.get("src_img").toString().isEmpty());
    }

    /**
     * The contract-car form fields, in the order fill assigns values. publishContractCarOffer
     * leaves the last one, p_jieshao, empty at first to get a refusal.
     */
    private static final int[] CONTRACT = {R.id.p_cartype, R.id.p_year, R.id.p_cyear, R.id.p_phone, R.id.p_lipeimoney,
            R.id.p_daymoney, R.id.p_jiaqi, R.id.p_cfxmoney, R.id.p_cmoney, R.id.p_jieshao};

    /** X8: contract-car offer, then listed in X4. */
    @Test
    public void publishContractCarOffer() throws Exception {
        XServiceIndexActivity hub = Screens.open(XServiceIndexActivity.class, null);
        ContractPublishActivity offer = (ContractPublishActivity) publishRow(hub, R.id.buycar);
        pick(offer, R.id.cp_addimage);
        // The image is picked before publishing, so the refusal comes only from the empty
        // p_jieshao.
        fill(offer, CONTRACT, "大众捷达", "2", "13800000001", "0531-1", "5000", "140", "15", "2800", "4200", "");
        offer.findViewById(R.id.p_publish).performClick();
        assertEquals("请认真填写每一项并至少添加一张图片后再点击发布按钮", Screens.toast());
        ((EditText) offer.findViewById(R.id.p_jieshao)).setText("车况好");
        // Toggles both switches and then publishes, idling after each click so each step's work
        // runs before the next.
        for (int id : new int[]{R.id.switches_crb1, R.id.switches_yrb2, R.id.p_publish}) {
            offer.findViewById(id).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("承包车发布成功", Screens.toast());
        assertTrue(offer.isFinishing());
        // contracts held two entries, so the new offer is index 2.
        Map<String, Object> c = ApiStandIn.state().contracts.get(2);
        assertEquals("大众捷达", c.get("motorcycle_type"));
        assertEquals("4200", c.get("contract_price"));
        assertEquals("1", c.get("is_jianche"));
        assertEquals("2", c.get("is_oilbu"));
        assertFalse(c.get("src_img").toString().isEmpty());

        View contracts = tab(Screens.open(XServiceIndexActivity.class, null), 3).getView();
        // The contract tab now shows three rows, up from two, and the new price with its unit.
        Screens.await(() -> rows(contracts) == 3);
        assertTrue(Screens.texts(contracts).contains("4200元"));
    }

    /** X9 and the ContractPublishAdapter slip: deleting one of four images brings the add button back. */
    @Test
    public void publishContractWantedPost() throws Exception {
        XServiceIndexActivity hub = Screens.open(XServiceIndexActivity.class, null);
        ContractRPublishActivity wanted = (ContractRPublishActivity) publishRow(hub, R.id.msg);
        wanted.findViewById(R.id.p_publish).performClick();
        assertEquals("请认真填写每一项并至少添加一张图片后再点击发布按钮", Screens.toast());
        // Four picks reach the image limit, and the add button is then hidden.
        for (int i = 0; i < 4; i++) {
            pick(wanted, R.id.cp_addimage);
        }
        View add = wanted.findViewById(R.id.cp_addimage);
        assertEquals(View.GONE, add.getVisibility());
        RecyclerView images = wanted.findViewById(R.id.recycler_view_datas);
        // Idles so the image RecyclerView lays out its items before position 0 is looked up.
        shadowOf(getMainLooper()).idle();
        // Deleting the first image leaves three and shows the add button again.
        images.getLayoutManager().findViewByPosition(0).findViewById(R.id.cpi_delete).performClick();
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(3, wanted.list.size());
        fill(wanted, new int[]{R.id.p_cartype, R.id.p_year, R.id.p_cyear, R.id.p_phone, R.id.p_daymoney, R.id.p_jiaqi,
                R.id.p_cmoney, R.id.p_jieshao}, "出租车", "1", "13800000001", "0531-2", "120", "20", "3000", "求包一辆");
        wanted.findViewById(R.id.p_publish).performClick();
        assertEquals("招包发布成功", Screens.toast());
        assertTrue(wanted.isFinishing());
        Map<String, Object> c = ApiStandIn.state().contracts.get(2);
        assertEquals("出租车", c.get("motorcycle_type"));
        assertEquals("3000", c.get("contract_price"));
        // src_img joins the three remaining image paths with commas.
        assertEquals(3, c.get("src_img").toString().split(",").length);
    }

    /**
     * Wraps Field.get so the await lambdas can read a field without a checked exception. An access
     * failure becomes an AssertionError that fails the test.
     */
    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
