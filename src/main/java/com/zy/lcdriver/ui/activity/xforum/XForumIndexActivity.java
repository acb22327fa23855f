/*
 * Hosts a five-tab bottom menu over one content frame, plus a floating button that opens a publish
 * dialog. Each tab's click listener marks its own icon as selected, resets the other four, lazily
 * creates that tab's fragment and passes it to switchContent. switchContent hides the fragment
 * being shown, adds or shows the new one, and records it in curFragment. The floating button
 * toggles its line-morph state between 0 and 1, and from state 0 it also shows a dialog built from
 * the inflated publish layout; each row in that dialog toasts a title and dismisses the dialog,
 * whose dismiss listener flips the button back.
 */
package com.zy.lcdriver.ui.activity.xforum;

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
import com.zy.lcdriver.ui.fragment.xforum.CommunityFragment;
import com.zy.lcdriver.ui.fragment.xforum.FindFragment;
import com.zy.lcdriver.ui.fragment.xforum.IndexFragment;
import com.zy.lcdriver.ui.fragment.xforum.OwnFragment;
import com.zy.lcdriver.ui.fragment.xforum.SubFragment;

public class XForumIndexActivity extends BaseActivity {

    @Bind(R.id.fab_click)
    FloatingActionButton fab_click;    @Bind(R.id.fram_content)    FrameLayout framContent;
    @Bind(R.id.menu_one)    LinearLayout menuOne;
    @Bind(R.id.menu_two)    LinearLayout menuTwo;
    @Bind(R.id.menu_three)    LinearLayout menuThree;
    @Bind(R.id.menu_four)    LinearLayout menuFour;
    @Bind(R.id.menu_five)    LinearLayout menuFive;
    @Bind(R.id.menu_one_img)    ImageView menuOneImg;
    @Bind(R.id.menu_two_img)    ImageView menuTwoImg;
    @Bind(R.id.menu_three_img)    ImageView menuThreeImg;
    @Bind(R.id.menu_four_img)    ImageView menuFourImg;
    @Bind(R.id.menu_five_img)    ImageView menuFiveImg;
    private IndexFragment indexFragment;
    private CommunityFragment communityFragment;
    private FindFragment findFragment;
    private SubFragment subFragment;
    private OwnFragment ownFragment;
    /**
     * The fragment currently shown in the content frame; switchContent compares against it to skip
     * reselection and hides it on a change.
     */
    private Fragment curFragment; //  保存当前的页面

    /**
     * Inflated once in initThings and passed to the dialog when the dialog is first built.
     */
    private View fabview;
    private Dialog dialog;
    /**
     * Rows of the publish layout, found in initThings and given click listeners in initListeners.
     */
    LinearLayout job,car,buycar,msg,mymsg,pjob;
    private int colorGreen= Color.parseColor("#08BB07");
    private int colorGray=Color.parseColor("#9c9c9c");

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xforum_main;
    }

    @Override
    public void beforeSetCView(Bundle state) {
        super.beforeSetCView(state);
    }

    @Override
    public void initListeners() {

        fab_click.setOnClickListener(v->fabClick(v));
        pjob.setOnClickListener(v->dialogClick("发布招聘信息"));
        job.setOnClickListener(v->dialogClick("发布求职信息"));
        car.setOnClickListener(v->dialogClick("发布卖车信息"));
        buycar.setOnClickListener(v->dialogClick("发布包车信息"));
        msg.setOnClickListener(v->dialogClick("发布招包信息"));
        mymsg.setOnClickListener(v->dialogClick("我的信息"));

    }

    /**
     * Dismissing triggers the listener set in fabClick, which calls dismiss() and returns the
     * button to its closed state.
     */
    private void dialogClick(String title){
        toast(title);
        dialog.dismiss();
    }

    private void dismiss(){
        // Flips the state between 0 and 1: state 1 gives (1+1)%2 = 0, and state 0 gives 1.
        int o = (fab_click.getLineMorphingState()+1)%2;
        fab_click.setLineMorphingState(o,true);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // During this click curFragment and indexFragment are both still null, so switchContent
        // sees no change and only the tab icons are set; the transaction below places the
        // fragment.
        setMenu();
        menuOne.performClick();
        if(indexFragment==null){
            indexFragment = new IndexFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Placed here with replace rather than through switchContent, so when tab one is later
        // reselected isAdded is already true and switchContent just shows it.
        fragmentTransaction.replace(R.id.fram_content,indexFragment,"tab_one");  //添加的第一个页面
        fragmentTransaction.commit();
        curFragment = indexFragment;
        fabview = getLayoutInflater().inflate(R.layout.dialog_publish, null);
        pjob = (LinearLayout) fabview.findViewById(R.id.pjob);
        job = (LinearLayout) fabview.findViewById(R.id.job);
        car = (LinearLayout) fabview.findViewById(R.id.car);
        buycar = (LinearLayout) fabview.findViewById(R.id.buycar);
        msg = (LinearLayout) fabview.findViewById(R.id.msg);
        mymsg = (LinearLayout) fabview.findViewById(R.id.mymsg);
    }

    @Override
    public BasePresenterImp createPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    private void setMenu() {
        // Tab one does not create its fragment here; it relies on initThings having already
        // created indexFragment.
        menuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.laxiangua);
                menuTwoImg.setImageResource(R.drawable.shequ_no);
                menuThreeImg.setImageResource(R.drawable.xunwu_no);
                menuFourImg.setImageResource(R.drawable.dingyue_no);
                menuFiveImg.setImageResource(R.drawable.my_no);

                switchContent(curFragment, indexFragment);
            }
        });

        menuTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.laxiangua_no);
                menuTwoImg.setImageResource(R.drawable.shequ);
                menuThreeImg.setImageResource(R.drawable.xunwu_no);
                menuFourImg.setImageResource(R.drawable.dingyue_no);
                menuFiveImg.setImageResource(R.drawable.my_no);
                // Each tab fragment is created on first selection and kept afterwards, so
                // returning to a tab shows the same instance with its state.
                if(communityFragment==null){
                    communityFragment=new CommunityFragment();
                }
                switchContent(curFragment, communityFragment);
            }
        });

        menuThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.laxiangua_no);
                menuTwoImg.setImageResource(R.drawable.shequ_no);
                menuThreeImg.setImageResource(R.drawable.xunwu);
                menuFourImg.setImageResource(R.drawable.dingyue_no);
                menuFiveImg.setImageResource(R.drawable.my_no);
                if(findFragment==null){
                    findFragment=new FindFragment();
                }
                switchContent(curFragment, findFragment);
            }
        });

        menuFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.laxiangua_no);
                menuTwoImg.setImageResource(R.drawable.shequ_no);
                menuThreeImg.setImageResource(R.drawable.xunwu_no);
                menuFourImg.setImageResource(R.drawable.dingyue);
                menuFiveImg.setImageResource(R.drawable.my_no);
                if(subFragment==null){
                    subFragment=new SubFragment();
                }
                switchContent(curFragment, subFragment);

            }
        });

        menuFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuOneImg.setImageResource(R.drawable.laxiangua_no);
                menuTwoImg.setImageResource(R.drawable.shequ_no);
                menuThreeImg.setImageResource(R.drawable.xunwu_no);
                menuFourImg.setImageResource(R.drawable.dingyue_no);
                menuFiveImg.setImageResource(R.drawable.my);
                if(ownFragment==null){
                    ownFragment=new OwnFragment();
                }
                switchContent(curFragment, ownFragment);
            }
        });
    }

    public void switchContent(Fragment from, Fragment to) {
        // Selecting the tab already shown does nothing; this also covers the initial call, where
        // both arguments are null.
        if (curFragment != to) {
            curFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Fragments are hidden rather than replaced, so every visited tab stays added to the
            // frame and only the first visit adds one.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.fram_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    public void fabClick(View view){
        FloatingActionButton bt = (FloatingActionButton) view;

        // Only state 0 opens the dialog; in state 1 the click just flips the button back without
        // showing anything.
        if(bt.getLineMorphingState()==0) {
            if(dialog==null){
                // Built once on first use and reused afterwards, with a translucent backdrop and
                // the publish layout as its content.
                dialog= new Dialog(this)
                        .backgroundColor(Color.parseColor("#99000000"))
                        .contentView(fabview);
            }
            dialog.show();
            // The listener is set again on each show; it flips the button state whenever the
            // dialog closes, whether through a row click or otherwise.
            dialog.setOnDismissListener(dialogInterface -> dismiss());
        }
        // A click from state 0 moves the button to 1, and closing the dialog later moves it back
        // to 0.
        int o = (bt.getLineMorphingState()+1)%2;
        bt.setLineMorphingState(o,true);
    }

}
