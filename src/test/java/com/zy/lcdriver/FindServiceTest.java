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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.zy.lcdriver.ui.activity.FindCustomerNewActivity;
import com.zy.lcdriver.ui.activity.FindTuijianActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.OwnMoneyNewActivity;
import com.zy.lcdriver.ui.activity.RegisterZhuanActivity;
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

    private static final int[] TABS = {R.id.menu_one, R.id.menu_two, R.id.menu_three, R.id.menu_four, R.id.menu_five};

    @Before
    public void setUp() throws Exception {
        Screens.server();
        Screens.loginAs("13800000001");
    }

    private static void fill(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static void pick(Activity host, int addId) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, "car.png");
        if (!png.exists()) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        host.findViewById(addId).performClick();
        Activity picker = Screens.follow();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static RecyclerView list(Activity hub) {
        View shown = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                shown = f.getView();
            }
        }
        return shown.findViewById(R.id.recycler_view);
    }

    private static Activity publishRow(Activity hub, int rowId) throws Exception {
        hub.findViewById(R.id.fab_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(rowId).performClick();
        Screens.await(() -> !dialog.isShowing());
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
        java.lang.reflect.Field loaded = FindTuijianActivity.class.getDeclaredField("share");
        loaded.setAccessible(true);
        Screens.await(() -> get(loaded, share) != null);
        RecyclerView rv = share.findViewById(R.id.recycler_view);
        Screens.await(() -> rv.findViewById(R.id.fth_share) != null);
        rv.findViewById(R.id.fth_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://pre.im/XzxT"));

        find.findViewById(R.id.f_customer).performClick();
        FindCustomerNewActivity chat = (FindCustomerNewActivity) Screens.follow();
        WebView web = chat.findViewById(R.id.fcn_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://static.meiqia.com/dist/standalone.html"));
        assertTrue(web.getSettings().getJavaScriptEnabled());

        main.findViewById(R.id.o_money).performClick();
        OwnMoneyNewActivity wallet = (OwnMoneyNewActivity) Screens.follow();
        View list = wallet.findViewById(R.id.recycler_view);
        Screens.await(() -> list.findViewById(R.id.om_yaoqing) != null);
        list.findViewById(R.id.om_yaoqing).performClick();
        assertTrue(Screens.follow() instanceof FindTuijianActivity);
    }

    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
