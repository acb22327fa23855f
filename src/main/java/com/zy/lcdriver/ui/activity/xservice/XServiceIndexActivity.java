/*
 * Hosts a home screen with a bottom bar of five tabs that swap fragments inside fram_content, and
 * a floating button that opens a publish menu dialog. initThings wires the tabs, installs the home
 * fragment and inflates the dialog layout. initListeners then attaches handlers to the button and
 * the six dialog rows, so it relies on initThings having run first. Tab fragments are created on
 * first use and afterwards only hidden or shown, with curFragment tracking the visible one. The
 * button's line-morphing state, 0 or 1, follows whether the dialog is open.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.rey.material.app.Dialog;
import com.rey.material.widget.FloatingActionButton;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.base.BaseActivity;
import com.zy.lcdriver.ui.fragment.xservice.BuyFragment;
import com.zy.lcdriver.ui.fragment.xservice.ComponentsFragment;
import com.zy.lcdriver.ui.fragment.xservice.ContractFragment;
import com.zy.lcdriver.ui.fragment.xservice.IndexFragment;
import com.zy.lcdriver.ui.fragment.xservice.JobFragment;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.SharedPreferenceUtil;

public class XServiceIndexActivity extends BaseActivity {
    @Bind(R.id.fab_click) FloatingActionButton fab_click;
    @Bind(R.id.fram_content) FrameLayout framContent;
    @Bind(R.id.menu_one) LinearLayout menuOne;
    @Bind(R.id.menu_two) LinearLayout menuTwo;
    @Bind(R.id.menu_three) LinearLayout menuThree;
    @Bind(R.id.menu_four) LinearLayout menuFour;
    @Bind(R.id.menu_five) LinearLayout menuFive;
    @Bind(R.id.menu_one_img) ImageView menuOneImg;
    @Bind(R.id.menu_two_img) ImageView menuTwoImg;
    @Bind(R.id.menu_three_img) ImageView menuThreeImg;
    @Bind(R.id.menu_four_img) ImageView menuFourImg;
    @Bind(R.id.menu_five_img) ImageView menuFiveImg;
    /**
     * The fragment currently shown in fram_content; switchContent compares against it to skip
     * redundant transactions.
     */
    private Fragment curFragment;
    private Dialog dialog;
    /**
     * Inflated once in initThings and used as the content of the lazily built dialog.
     */
    private View fabview;
    /**
     * Rows of the publish dialog, looked up from fabview rather than bound, since they are not in
     * the activity layout.
     */
    LinearLayout pjob,job,car,buycar,msg,mymsg;
    /**
     * Each tab fragment stays null until its tab is first clicked, except indexFragment, which
     * initThings creates.
     */
    private JobFragment jobFragment;
    private IndexFragment indexFragment;
    private ComponentsFragment componentsFragment;
    private ContractFragment contractFragment;
    private BuyFragment buyFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_main;
    }

    @Override
    public void beforeSetCView(Bundle savedInstanceState) {
        super.beforeSetCView(savedInstanceState);

    }

    @Override
    public void initListeners() {
        // pjob through mymsg are assigned only in initThings, so running this before it would
        // throw a NullPointerException.
        fab_click.setOnClickListener(v -> fabClick(v));
        pjob.setOnClickListener(v -> dialogClick("发布招聘信息"));
        job.setOnClickListener(v -> dialogClick("发布求职信息"));
        car.setOnClickListener(v -> dialogClick("发布卖车信息"));
        buycar.setOnClickListener(v -> dialogClick("发布包车信息"));
        msg.setOnClickListener(v -> dialogClick("发布招包信息"));
        mymsg.setOnClickListener(v -> dialogClick("我的信息"));
    }

    /**
     * Maps a row's label to the screen to open; the two job labels share one publish screen and
     * differ only by the state extra, "1" or "2". Whatever the label, the dialog is dismissed
     * afterwards, and its dismiss listener flips the button back.
     */
    private void dialogClick(String str) {
        switch (str){
            case "发布招聘信息":
                startActivity(ForJobPublishActivity.class,new Bun().putString("state","1").ok());
                break;
            case "发布求职信息":
                startActivity(ForJobPublishActivity.class,new Bun().putString("state","2").ok());
                break;
            case "发布卖车信息":
                // When the isNoShowAgain flag stored under "user" is false, SellingCarsActivity
                // opens; when it is true, SellingCarsFirstActivity opens.
                if(!new SharedPreferenceUtil(getContext()).open("user").getBoolean("isNoShowAgain")){
                    startActivity(SellingCarsActivity.class);
                }else{
                    startActivity(SellingCarsFirstActivity.class);
                }
                break;
            case "发布包车信息":
                startActivity(ContractPublishActivity.class);
                break;
            case "发布招包信息":
                startActivity(ContractRPublishActivity.class);
                break;
            case "我的信息":

                break;
        }
        // dialog is non-null here because the rows are only reachable inside the dialog, which
        // fabClick creates before showing it.
        dialog.dismiss();
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    /**
     * Toggles the button state: (s + 1) % 2 turns 1 into 0 and 0 into 1, so closing the dialog
     * returns the button to its closed look.
     */
    private void dismiss() {
        fab_click.setLineMorphingState((fab_click.getLineMorphingState() + 1) % 2, true);
    }

    @Override protected void initThings(Bundle savedInstanceState) {
        setMenu();
        // At this point indexFragment and curFragment are both null, so the click only sets the
        // tab icons; switchContent sees curFragment equal to its target and does nothing. The home
        // fragment is installed just below.
        menuOne.performClick();

        if (indexFragment == null) {
            indexFragment = new IndexFragment();
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace rather than add clears anything already in the container before the home
        // fragment goes in under the tag tab_one.
        trans.replace(R.id.fram_content, indexFragment,
            "tab_one");
        trans.commit();
        // Must be set so that later tab clicks hide the home fragment instead of passing a null
        // from.
        curFragment = indexFragment;

        fabview = getLayoutInflater().inflate(R.layout.dialog_publish, null);
        pjob = (LinearLayout) fabview.findViewById(R.id.pjob);
        job = (LinearLayout) fabview.findViewById(R.id.job);
        car = (LinearLayout) fabview.findViewById(R.id.car);
        buycar = (LinearLayout) fabview.findViewById(R.id.buycar);
        msg = (LinearLayout) fabview.findViewById(R.id.msg);
        mymsg = (LinearLayout) fabview.findViewById(R.id.mymsg);
    }

    private int colorGreen=Color.parseColor("#08BB07");
    private int colorGray=Color.parseColor("#9c9c9c");

    private void setMenu() {
        // Each tab listener highlights its own icon, resets the other four, creates its fragment
        // if needed and switches to it.
        menuOne.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.shouye);
                menuTwoImg.setImageResource(R.drawable.maiche_no);
                menuThreeImg.setImageResource(R.drawable.qiuzhi_no);
                menuFourImg.setImageResource(R.drawable.chengbao_no);
                menuFiveImg.setImageResource(R.drawable.peijian_no);
                switchContent(curFragment, indexFragment);
            }
        });
        menuTwo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.shouye_no);
                menuTwoImg.setImageResource(R.drawable.maiche);
                menuThreeImg.setImageResource(R.drawable.qiuzhi_no);
                menuFourImg.setImageResource(R.drawable.chengbao_no);
                menuFiveImg.setImageResource(R.drawable.peijian_no);
                if (buyFragment == null) {
                    buyFragment = new BuyFragment();
                }
                switchContent(curFragment, buyFragment);
            }
        });
        menuThree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.shouye_no);
                menuTwoImg.setImageResource(R.drawable.maiche_no);
                menuThreeImg.setImageResource(R.drawable.qiuzhi);
                menuFourImg.setImageResource(R.drawable.chengbao_no);
                menuFiveImg.setImageResource(R.drawable.peijian_no);
                if (jobFragment == null) {
                    jobFragment = new JobFragment();
                }
                switchContent(curFragment, jobFragment);
            }
        });
        menuFour.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.shouye_no);
                menuTwoImg.setImageResource(R.drawable.maiche_no);
                menuThreeImg.setImageResource(R.drawable.qiuzhi_no);
                menuFourImg.setImageResource(R.drawable.chengbao);
                menuFiveImg.setImageResource(R.drawable.peijian_no);
                if (contractFragment == null) {
                    contractFragment = new ContractFragment();
                }
                switchContent(curFragment, contractFragment);
            }
        });
        menuFive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.shouye_no);
                menuTwoImg.setImageResource(R.drawable.maiche_no);
                menuThreeImg.setImageResource(R.drawable.qiuzhi_no);
                menuFourImg.setImageResource(R.drawable.chengbao_no);
                menuFiveImg.setImageResource(R.drawable.peijian);
                if (componentsFragment == null) {
                    componentsFragment = new ComponentsFragment();
                }
                switchContent(curFragment, componentsFragment);
            }
        });
    }

    /**
     * Hides from and then adds or shows to, rather than replacing, so each tab fragment keeps its
     * views and state between switches. Re-clicking the active tab finds curFragment equal to to
     * and commits nothing.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (curFragment != to) {
            curFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.fram_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    public void fabClick(View v) {
        final FloatingActionButton bt = (FloatingActionButton) v;
        // State 0 means the menu is closed: build the dialog on first use, then show it. The
        // dismiss listener is set again on each show.
        if (bt.getLineMorphingState() == 0) {// show menu
            if (dialog == null) {
                dialog = new Dialog(this)
                        .backgroundColor(Color.parseColor("#99000000"))
                        .contentView(fabview);
            }
            dialog.show();
            dialog.setOnDismissListener(di -> dismiss());
        }
        // Flips 0 to 1 when the dialog opens, and the dismiss listener flips it back. A press
        // while the state is 1 only flips it to 0 without touching the dialog.
        bt.setLineMorphingState((bt.getLineMorphingState() + 1) % 2, true);
    }
}
