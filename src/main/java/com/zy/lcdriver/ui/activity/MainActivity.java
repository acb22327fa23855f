/*
 * Main driver screen. It shows the index page in a ViewPager, a left sliding menu with profile
 * data and links to the other driver screens, and two controls: one picks an order-listening mode
 * and one toggles the going-out state. Every server call follows one path: a map is serialized to
 * JSON, encrypted with AESCrypt, and sent through Net.getService() on the io scheduler. The reply
 * is handled on the main thread, and each subscription goes into one CompositeSubscription that
 * onDestroy cancels. The mode string, the carState text and the static mainActivity reference are
 * shared state. initListeners dereferences views that initThings creates, so initThings must run
 * first.
 */
package com.zy.lcdriver.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.AppVersion;
import com.zy.lcdriver.model.CarState;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.model.Star;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.base.BaseActivity;
import com.zy.lcdriver.ui.adapter.MyViewPagerAdapter;
import com.zy.lcdriver.ui.fragment.FindFragment;
import com.zy.lcdriver.ui.fragment.IndexFragment;
import com.zy.lcdriver.ui.widget.GlideCircleTransform;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.CarStateUtil;
import com.zy.lcdriver.utils.CarUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity {
    @Bind(R.id.car_close)
    TextView car_close;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.modle_state)
    TextView modleState;
    @Bind(R.id.car_state)
    TextView carState;

    /**
     * Assigned in initThings when the page is added to the adapter; setPcState dereferences it, so
     * it must not be called before then.
     */
    private IndexFragment indexFragment;

    @Bind(R.id.m_main)
    RelativeLayout m_main;

    MyViewPagerAdapter viewPagerAdapter;
    private View view;

    @Bind(R.id.menu)
    ImageView ivmenu;

    /**
     * The menu views below are not bound by ButterKnife. initThings looks them up in the
     * SlidingMenu after setMenu, so they are null until initThings has run.
     */
    TextView fo_carnumber;
    ImageView fo_userimg;
    TextView o_star;
    TextView o_chengjiao;
    TextView  fo_relname;
    LinearLayout oStarLl;
    LinearLayout oChengjiaoLl;

    LinearLayout o_dingdan;
    LinearLayout o_find;
    LinearLayout o_info;
    LinearLayout o_money;
    LinearLayout o_message;
    LinearLayout o_mycar;
    LinearLayout o_setting;
    SlidingMenu menu;
    /**
     * These buttons belong to the update dialog layout inflated in initThings, not to the activity
     * layout.
     */
    Button dr_yes;
    Button dr_no;
    private View dr_view;
    /**
     * Built on first use by showDialogAppUpdate and reused after that.
     */
    private Dialog dr_dialog;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListeners() {

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The close view opens FindMonitorActivity.
        car_close.setOnClickListener((v)->{
            startActivity(FindMonitorActivity.class);
        });

        // dr_yes and dr_no exist only after initThings has inflated dr_view; otherwise these calls
        // would throw.
        dr_yes.setOnClickListener((v)->{
            doYes();
        });

        dr_no.setOnClickListener((v)->{
            doNo();
        });
        // The menu icon opens the SlidingMenu that initThings attached to this activity.
        ivmenu.setOnClickListener((v) -> {
            menu.showMenu();

        });

        o_money.setOnClickListener((v) -> {
            startActivity(OwnMoneyNewActivity.class);
        });

        o_message.setOnClickListener((v) -> {
            // The message screen receives the extra "types" set to "1", built with Bun.
            startActivity(OwnMsgActivity.class,new Bun().putString("types","1").ok());
        });

        o_mycar.setOnClickListener((v) -> {
            startActivity(OwnMycarActivity.class);
        });

        o_info.setOnClickListener((v) -> {
            startActivity(OwnInfoActivity.class);
        });

        o_dingdan.setOnClickListener((v) -> {
            startActivity(OwnOrdersActivity.class);
        });

        o_find.setOnClickListener((v) -> {
            startActivity(FindFragment.class);
        });

        o_setting.setOnClickListener((v) -> {
            ActivityUtil.addActivity(this);
            startActivity(OwnSettingActivity.class);
        });

        oStarLl.setOnClickListener((v) -> {
            // Passes o_star's current text as the "star" extra. That text is whatever order_star
            // last wrote, or the layout's initial text if no reply has arrived yet.
            startActivity(OwnStarActivity.class, new Bun().putString("star", o_star.getText().toString()).ok());
        });

        oChengjiaoLl.setOnClickListener((v) -> {
            startActivity(OwnChengjiaoActivity.class);
        });

        // The car number, the real name and the avatar all open OwnInfoActivity, the same target
        // as o_info.
        fo_carnumber.setOnClickListener((v) -> {
            startActivity(OwnInfoActivity.class);
        });

        fo_relname.setOnClickListener((v) -> {
            startActivity(OwnInfoActivity.class);
        });
        fo_userimg.setOnClickListener((v) -> {
            startActivity(OwnInfoActivity.class);
        });

    }

    /**
     * goToMarket2 catches ActivityNotFoundException, so the dialog is dismissed even when no app
     * can handle the store link.
     */
    private void doYes() {
        goToMarket2(getContext(), getPackageName());
        dr_dialog.dismiss();
    }

    /**
     * The dialog is built with cancelable(false), so these two buttons are how it gets closed.
     */
    private void doNo() {
        dr_dialog.dismiss();
    }

    /**
     * Runs on every resume. It refreshes the menu header from the locally stored User, then
     * requests today's closing ratio and the star count, each as a separate encrypted request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        User user = new UserUtil(getContext()).getUser();

        // Loads the avatar URL with a circular crop and shows R.drawable.adm until the image
        // arrives.
        Glide.with(getContext())
                .load(user.touxiang)
                .fitCenter()
                .crossFade()
                .transform(new GlideCircleTransform(getContext()))
                .placeholder(R.drawable.adm)
                .into(fo_userimg);
        fo_relname.setText(user.realname);
        fo_carnumber.setText(user.carnumber);

        //今日成交 今日星星数 （评价星星）

        Map m = new HashMap();
        // Payload for getstartriprate: type "4" plus the user id. If encryption throws, the catch
        // drops the request and o_chengjiao keeps its old text.
        m.put("type", "4");
        m.put("user_id", new UserUtil(getContext()).getUserId());
        String j = StringUtil.toJson(m);
        String d = null;
        try {
            d = AESCrypt.getInstance().encrypt(j);
            getstartriprate(d);
        } catch (Exception e) {

        }

        // The star request carries only the user id. Unlike the senders that use replaceBlank,
        // both onResume requests send the ciphertext as returned.
        Map s = new HashMap();
        s.put("user_id", new UserUtil(getContext()).getUserId());
        String sj = StringUtil.toJson(s);
        String sd = null;
        try {
            sd = AESCrypt.getInstance().encrypt(sj);
            order_star(sd);
        } catch (Exception e) {

        }
    }


    /**
     * One-time setup. The order matters: the dialog views and the menu views must exist before
     * initListeners uses them, and indexFragment must be set before any setPcState call.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Sends fr "2" through dispatchno. Its reply sets carState and the stored CarState, but
        // unlike dispatch it neither speaks nor changes the IndexFragment panel.
        shutdownno("2");
        // The static reference is overwritten by each new instance, so it points to the latest one
        // until an instance is destroyed.
        mainActivity = this;
        // Inflated once with no parent; showDialogAppUpdate later uses this view as the dialog's
        // content.
        dr_view = getLayoutInflater().inflate(R.layout.dialog_appupdate, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dr_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dr_no);

        // Registers the JPush tag "driver_tags_<userId>" and the alias "driver_alias_<userId>";
        // user 42, for example, gives "driver_tags_42". Both result callbacks ignore the outcome.
        Set<String> tagSet = new LinkedHashSet<String>();
        tagSet.add("driver_tags_" + new UserUtil(getContext()).getUserId());
        JPushInterface.setTags(
                getBaseContext(),
                tagSet,
                new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });

        JPushInterface. setAlias(
                getBaseContext(),
                "driver_alias_"+new UserUtil(getContext()).getUserId(),
                new  TagAliasCallback(){
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {

                    }
                });

        // Asks the server for the latest app version with type "2". replaceBlank strips blanks
        // from the ciphertext before appversion sends it.
        Map map2 = new HashMap();
        map2.put("type", "2");
        String json2 = StringUtil.toJson(map2);
        String data2 = null;
        try {
            data2 = AESCrypt.getInstance().encrypt(json2);
            String d = StringUtil.replaceBlank(data2);
            appversion(d);
        } catch (Exception e) {

        }

        // The adapter holds only the IndexFragment page, titled "LOGO".
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(indexFragment = IndexFragment.newInstance(this), "LOGO");

        carState.setVisibility(View.VISIBLE);
        m_main.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(viewPagerAdapter);
        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.setupWithViewPager(mViewPager);

        // Only tab 0 gets a custom view; getTabView inflates the same layout whatever position it
        // is given.
        mTabLayout.getTabAt(0).setCustomView(
                getTabView(0));

        // The synthesizer is created here and destroyed in onDestroy; speak dereferences it, so
        // speech works only between these two points.
        mTts = SpeechSynthesizer.createSynthesizer(getContext(), null);
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("volume", "80");
        mTts.setParameter("engine_type", "cloud");
        // The menu slides in from the left, can be dragged from anywhere on the screen, and wraps
        // the content view via SLIDING_CONTENT.
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT);
        // 设置触摸屏幕的模式
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow);
        // SlidingMenu划出时主页面显示的剩余宽度
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // 设置渐入渐出效果的值
        menu.setFadeDegree(0.35f);
        // 使SlidingMenu附加在Activity上
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // 设置SlidingMenu菜单的布局文件
        menu.setMenu(R.layout.fragment_own);


        // These lookups must follow setMenu, because findViewById searches the menu's view tree,
        // which holds fragment_own only after that call.
        fo_userimg = (ImageView) menu.findViewById(R.id.fo_userimg);
        o_star = (TextView) menu.findViewById(R.id.o_star);
        o_chengjiao = (TextView) menu.findViewById(R.id.o_chengjiao);
        fo_relname = (TextView) menu.findViewById(R.id.fo_relname);
        fo_carnumber = (TextView) menu.findViewById(R.id.fo_carnumber);
        o_money = (LinearLayout) menu.findViewById(R.id.o_money);
        o_message = (LinearLayout) menu.findViewById(R.id.o_message);
        o_mycar = (LinearLayout) menu.findViewById(R.id.o_mycar);
        o_info = (LinearLayout) menu.findViewById(R.id.o_info);
        o_dingdan = (LinearLayout) menu.findViewById(R.id.o_dingdan);
        o_find = (LinearLayout) menu.findViewById(R.id.o_find);
        o_setting = (LinearLayout) menu.findViewById(R.id.o_setting);
        oStarLl = (LinearLayout) menu.findViewById(R.id.o_star_ll);
        oChengjiaoLl = (LinearLayout) menu.findViewById(R.id.o_chengjiao_ll);

        Map<String, String > map  = new HashMap<>();
        map.put("wo","i");
        map.put("ni","you");

        List<Map > list  = new ArrayList<>();
        list.add(map);
        String s = new Gson().toJson(list);
        s.toString();
    }

    /**
     * Ignores position and always returns a fresh, unattached activity_main_icon view.
     */
    public View getTabView(int position) {
        return LayoutInflater.from(this).inflate(
                R.layout.activity_main_icon, null);
    }

    /**
     * The first call builds a white, non-cancelable dialog around dr_view; later calls show that
     * same instance again.
     */
    private void showDialogAppUpdate() {
        if (null == dr_dialog) {
            dr_dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .cancelable(false)
                    .contentView(dr_view);
        }
        dr_dialog.show();
    }
    /**
     * Requests the turnover data. When the reply code is Const.OK and datas is present,
     * o_chengjiao shows closingRatio. Errors are ignored, so the previous text stays.
     */
    public void getstartriprate(String args) {

        Subscription subscription = Net.getService()
                .turnover(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<STR>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<STR> res) {

                        if (res.code == Const.OK) {
                            if (res.datas != null) {
                                o_chengjiao.setText(res.datas.closingRatio);
                            }
                        }
                    }

                });
        // Collected so that onDestroy can cancel it before the reply touches destroyed views.
        addSubscription(subscription);
    }

    /**
     * Returns no presenter; every request on this screen goes straight through Net.getService().
     */
    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    boolean canbind = true;
    private Handler handler = new Handler();
    String length= "";
    /**
     * mode holds the label last picked in showModeDialog. While it is empty, onClick refuses to
     * send a going-out request.
     */
    String mode = "";
    String day = "";
    String time = "";
    Runnable runnabletime = () -> {
        canbind = true;
    };

    /**
     * The mode view opens the picker only while carState reads "出车"; otherwise a toast asks the
     * driver to stop first. The car-state view needs a mode, then sends fr "1" when the text is
     * "出车" and "2" for any other text. For example, with carState "出车" and mode "实时",
     * shutdown("1") runs; if dispatch then receives the message "出车成功", the text becomes "听单中".
     */
    @OnClick({R.id.modle_state, R.id.car_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modle_state:
                if(carState.getText().toString().equals("出车")) {
                    showModeDialog();
                }else{
                    toast("您现在处于出车状态，请收车后再更改模式。");
                }
                break;
            case R.id.car_state:
                    if(mode.equals("")){
                        //未设置可接单模式
                        toast("您还没选择听单模式，请选择后再出车。");
                    }else {

                        if (carState.getText().toString().equals("出车")) {
                            shutdown("1");
                        } else {
                            shutdown("2");
                        }
                    }
                break;
        }
    }

    /**
     * The option set depends on the user's car_type_p: "1" gives three labels, "2" gives three
     * other labels, and any other value gives all seven. The picked label is shown, stored in mode
     * and passed to setMode.
     */
    private void showModeDialog() {
        String[] str;
        if(new UserUtil(getContext()).getUser().car_type_p.equals("1")){
            str = new String[]{"实时", "预约", "全部"};
        }else if(new UserUtil(getContext()).getUser().car_type_p.equals("2")){
            str = new String[]{"网约实时", "网约预约", "网约全部"};
        }else{
            str = new String[]{"网约实时", "网约预约", "网约全部", "专车实时", "专车预约", "专车全部", "网专全部"};
        }

        OptionPicker picker = new OptionPicker(this,str);
        picker.setLineVisible(false);
        picker.setTextSize(18);

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {

                modleState.setText(option);
                mode = option;
                setMode(mode);
            }
        });
        picker.show();
    }

    /**
     * For "收车" the IndexFragment panel shows again. For any other value it is hidden, whatever
     * the mode is.
     */
    public void setPcState(String s){
        if(s.equals("收车")){
            indexFragment.setPcState(View.VISIBLE);
        }else{
            if(mode.equals("预约")){
                indexFragment.setPcState(View.GONE);
            }else if (mode.equals("实时")){
                indexFragment.setPcState(View.GONE);
            }else {
                indexFragment.setPcState(View.GONE);
            }
        }
    }

    /**
     * Styles the label before sending. setMode is only reached from the picker after the label has
     * been set to a picked option, and none of the options equals "模式", so that path always uses
     * shape_9.
     */
    private void setMode(String mode) {
        if (modleState.getText().toString().equals("模式")) {
            modleState.setTextColor(
                    getResources().getColor(R.color.white));
            modleState.setBackgroundResource(R.drawable.shape_2);
        } else {
            modleState.setBackgroundResource(R.drawable.shape_9);
            modleState.setTextColor(
                    getResources().getColor(R.color.white));
        }

        // CarUtil.getMode turns the label into the type the server expects. The reply handler in
        // listen_push changes nothing on screen, because the label is already updated before the
        // request goes out.
        Map map = new HashMap();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("type", CarUtil.getMode(mode));
        String json = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            listen_push(d);
        } catch (Exception e) {

        }

    }

    SpeechSynthesizer mTts;

    /**
     * Starts synthesizing s with the parameters set in initThings. All listener callbacks are
     * empty, so progress and errors are not reported.
     */
    public void speak(String s) {
        mTts.startSpeaking(
                s, new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {

                    }

                    @Override
                    public void onBufferProgress(int i, int i1, int i2, String s) {

                    }

                    @Override
                    public void onSpeakPaused() {

                    }

                    @Override
                    public void onSpeakResumed() {

                    }

                    @Override
                    public void onSpeakProgress(int i, int i1, int i2) {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {

                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
    }

    /**
     * Sends the same payload as shutdownno, user_id and fr, but through dispatch, which also
     * speaks, updates the index panel and shows a toast on network errors. An encryption failure
     * sends nothing.
     */
    public void shutdown(String fr) {
        Map map = new HashMap();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("fr", fr);
        String json = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(json);

            String d = StringUtil.replaceBlank(data);
            dispatch(d);
        } catch (Exception e) {

        }
    }

    /**
     * The quiet variant, used at startup: the encrypted payload goes to dispatchno instead.
     */
    public void shutdownno(String fr) {
        Map map = new HashMap();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("fr", fr);
        String json = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(json);

            String d = StringUtil.replaceBlank(data);
            dispatchno(d);
        } catch (Exception e) {

        }
    }

    /**
     * Created on demand by addSubscription and cancelled as a whole in onDestroy.
     */
    protected CompositeSubscription mCompositeSubscription;
    public static MainActivity mainActivity;

    /**
     * Compares the server's version, taken from datas.title, with the installed version. When
     * isUpdateForVersion returns true, the update dialog opens. Network errors are ignored.
     */
    public void appversion(String args) {

        Subscription subscription = Net.getService()
                .appversion(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<AppVersion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<AppVersion> res) {

                        if (res.code == Const.OK) {
                            boolean b = com.zy.lcdriver.utils.AppVersion.isUpdateForVersion(res.datas.title, com.zy.lcdriver.utils.AppVersion.getCurrentVersion(getContext()));
                            if (b) {
                                //需要更新
                                showUpdate();
                            }
                        }
                    }

                });
        addSubscription(subscription);
    }

    private void showUpdate() {
        showDialogAppUpdate();
    }

    /**
     * 打开应用市场中该包名的详情页
     *
     * @param context
     * @param packageName
     */
    public static void goToMarket2(Context context, String packageName) {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
            }

    }

    /**
     * Only a Const.OK reply changes state. The message "出车成功" switches to listening: the text
     * becomes "听单中", the stored CarState becomes "出车", the panel is hidden and "出车" is spoken. Any
     * other OK message returns the control to "出车", stores "收车", shows the panel and speaks "收车".
     * Because the branch compares message text exactly, any other wording is treated as stopping.
     */
    public void dispatch(String args) {

        Subscription subscription = Net.getService()
                .dispatch(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("操作失败，请检查网络连接是否正常");
                    }

                    @Override
                    public void onNext(Res res) {

                        if (res.code == Const.OK) {
                            if (res.message.equals("出车成功")) {

                                carState.setText("听单中");
                                carState.setBackgroundResource(R.drawable.shape_2);
                                carState.setTextColor(
                                        getResources().getColor(R.color.white));
                                new CarStateUtil(getContext()).putCar(
                                        new CarState("出车"));
                                setPcState("出车");
                                speak("出车");
                            } else {
                                carState.setText("出车");
                                carState.setTextColor(
                                        getResources().getColor(R.color.white));
                                carState.setBackgroundResource(R.drawable.shape_2);

                                new CarStateUtil(getContext()).putCar(
                                        new CarState("收车"));
                                setPcState("收车");
                                speak("收车");
                            }
                        }
                    }

                });
        addSubscription(subscription);
    }

    public void listen_push(String args) {

        Subscription subscription = Net.getService()
                .listen_push(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res res) {

                        if (res.code == Const.OK) {
                        }
                    }

                });
        addSubscription(subscription);
    }

    /**
     * Calls the same dispatch service method as dispatch and applies the same two outcomes to
     * carState and the stored CarState. It uses shape_9 for the listening look, never calls
     * setPcState or speak, and stays silent on errors.
     */
    public void dispatchno(String args) {

        Subscription subscription = Net.getService()
                .dispatch(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res res) {

                        if (res.code == Const.OK) {
                            if (res.message.equals("出车成功")) {

                                carState.setText("听单中");
                                carState.setBackgroundResource(R.drawable.shape_9);
                                carState.setTextColor(
                                        getResources().getColor(R.color.white));
                                new CarStateUtil(getContext()).putCar(
                                        new CarState("出车"));

                            } else {
                                carState.setText("出车");
                                carState.setTextColor(
                                        getResources().getColor(R.color.white));
                                carState.setBackgroundResource(R.drawable.shape_2);

                                new CarStateUtil(getContext()).putCar(
                                        new CarState("收车"));
                            }
                        }
                    }

                });
        addSubscription(subscription);
    }
    /**
     * Requests the star count. An OK reply with datas present writes star into o_star, which the
     * star row later passes to OwnStarActivity.
     */
    public void order_star(String args) {

        Subscription subscription = Net.getService()
                .order_star(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Star>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<Star> res) {

                        if (res.code == Const.OK) {
                            if (res.datas != null) {
                                //客户今日评价星星数
                                o_star.setText(res.datas.star);
                            }
                        }
                    }

                });
        addSubscription(subscription);
    }

    /**
     * Creates the composite on the first call. Every caller in this class runs on the main thread.
     */
    public void  addSubscription ( Subscription s) {
        if  ( this .mCompositeSubscription ==  null ) {
            this .mCompositeSubscription =  new  CompositeSubscription();
        }
        this .mCompositeSubscription.add(s);
    }

    /**
     * Unsubscribing stops pending replies from reaching destroyed views. The synthesizer is
     * released, and the static reference is cleared even if a newer instance had already replaced
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        mTts.destroy();
        mainActivity = null;
    }
}
