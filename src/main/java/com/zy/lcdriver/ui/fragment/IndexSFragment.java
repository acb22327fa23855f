/*
 * Home screen for the driver's shared-ride routes, built on ToolBarActivity. It shows the
 * signed-in user's avatar, name and car number, and three lists of Bill records that
 * IndexSPresenter loads and hands back through successUnfinished, successin and successout.
 * initThings registers a broadcast receiver, starts a one-shot location lookup and fills the user
 * header. onResume, and every matching broadcast, asks the presenter for all three lists again.
 * The two buttons open IndexSPublishFragment with state "in" or "out", and onDestroy unregisters
 * the receiver and releases the location client that initThings set up.
 */
package com.zy.lcdriver.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.IndexSPresenter;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.adapter.OwnSXingchengAdapter;
import com.zy.lcdriver.ui.view.IndexSView;
import com.zy.lcdriver.ui.widget.GlideCircleTransform;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;

public class IndexSFragment extends ToolBarActivity<IndexSPresenter> implements IndexSView {
    /**
     * Options for the location client; built in initThings and handed to mlocationClient before
     * startLocation is called.
     */
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;
    /**
     * Hold the latest fix as text, for example a latitude of 31.2 becomes "31.2"; both stay empty
     * until a fix arrives.
     */
    private String lng = "", lat = "";

    public static IndexSFragment newInstance() {
        return new IndexSFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_index_s;
    }


    @Bind(R.id.fo_userimg)
    ImageView foUserimg;
    @Bind(R.id.o_info)
    LinearLayout oInfo;
    @Bind(R.id.s_username)
    TextView s_username;
    @Bind(R.id.s_carnumber)
    TextView s_carnumber;
    @Bind(R.id.is_in)
    Button isIn;
    @Bind(R.id.is_out)
    Button isOut;
    @Bind(R.id.if_isshow)
    LinearLayout ifIsshow;
    @Bind(R.id.recycler_view_published)
    RecyclerView recyclerViewPublished;
    @Bind(R.id.is_xcemp)
    LinearLayout isXcemp;
    @Bind(R.id.s_yijie)
    LinearLayout s_yijie;
    @OnClick(R.id.s_yijie)
    public void s_yijieClick() {
        startActivity(OwnOShunFragment.class);
    }
    @Bind(R.id.s_kuacheng)
    LinearLayout s_kuacheng;
    @Bind(R.id.recycler_view_alsoadds)
    RecyclerView recyclerViewAlsoadds;
    @Bind(R.id.kuangchenglist)
    RecyclerView kuangchenglist;
    @Bind(R.id.is_cyemp)
    LinearLayout isCyemp;
    private User user;
    @Override
    public void initListeners() {

    }

    @OnClick(R.id.is_in)
    public void s_isInClick() {
        // The publish screen reads "state" to choose is_cross_city, so this button sends "in" and
        // the out button sends "out".
        startActivity(IndexSPublishFragment.class,new Bun().putString("state","in").ok());

    }

    @OnClick(R.id.is_out)
    public void s_isOutClick() {
        startActivity(IndexSPublishFragment.class,new Bun().putString("state","out").ok());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zy.lcdriver.receive.shun");
        // Any broadcast with this action reloads the lists through BillReceiver; onDestroy undoes
        // this registration.
        registerReceiver(BillReceiver, filter);
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only a non-null result with error code 0 is kept, and the client is stopped
                // after it, so the lookup ends at the first good fix while failed attempts leave
                // it running.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationType();//获取当前定位结果来源
                        lat = amapLocation.getLatitude() + "";//获取纬度
                        lng = amapLocation.getLongitude() + "";//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        mlocationClient.stopLocation();
                    }
                }

            }
        });


        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // With the 10000 ms interval set above, the client tries again every ten seconds until the
        // listener stops it.
        mlocationClient.startLocation();


        // The header depends on a stored user: its touxiang, realname and carnumber fill the
        // avatar and the two text views.
        user = new UserUtil(getContext()).getUser();
        // The avatar is cropped to a circle, and R.drawable.adm shows while the image loads.
        Glide.with(getContext())
                .load(user.touxiang)
                .fitCenter()
                .crossFade()
                .transform(new GlideCircleTransform(getContext()))
                .placeholder(R.drawable.adm)
                .into(foUserimg);

        s_username.setText(user.realname);
        s_carnumber.setText(user.carnumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the passenger lists follow routes just published
        // on IndexSPublishFragment.
        presenter.getDataForUnfinished();
        presenter.select_driver_publist_in();
        presenter.select_driver_publist_out();
    }

    @Override
    public IndexSPresenter createPresenter() {
        return new IndexSPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "顺风车";
    }

    @Override
    public void successUnfinished(ArrayList<Bill> data) {
        // Each callback pairs a list with an empty-state view. A null or empty list hides the
        // RecyclerView and shows isXcemp; otherwise a fresh layout manager and adapter replace
        // whatever the list showed before.
        if (data != null && data.size() != 0) {
            recyclerViewPublished.setVisibility(View.VISIBLE);
            isXcemp.setVisibility(View.GONE);
            recyclerViewPublished.setLayoutManager(new SyLinearLayoutManager(getContext()));
            recyclerViewPublished.setAdapter(new OwnSXingchengAdapter(this, data));
        } else {
            recyclerViewPublished.setVisibility(View.GONE);
            isXcemp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void successin(ArrayList<Bill> data) {
        if (data != null && data.size() != 0) {
            recyclerViewAlsoadds.setVisibility(View.VISIBLE);
            isCyemp.setVisibility(View.GONE);
            recyclerViewAlsoadds.setLayoutManager(new SyLinearLayoutManager(getContext()));
            recyclerViewAlsoadds.setAdapter(new OwnSXingchengAdapter(this, data));
        } else {
            recyclerViewAlsoadds.setVisibility(View.GONE);
            isCyemp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void successout(ArrayList<Bill> data) {
        // Here s_kuacheng serves as the empty-state view for kuangchenglist.
        if (data != null && data.size() != 0) {
            kuangchenglist.setVisibility(View.VISIBLE);
            s_kuacheng.setVisibility(View.GONE);
            kuangchenglist.setLayoutManager(new SyLinearLayoutManager(getContext()));
            kuangchenglist.setAdapter(new OwnSXingchengAdapter(this, data));
        } else {
            kuangchenglist.setVisibility(View.GONE);
            s_kuacheng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calling onResume reruns its three presenter requests, so a broadcast refreshes all three
     * lists while the screen stays open.
     */
    public BroadcastReceiver BillReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IndexSFragment.this.onResume();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initThings; unregisterReceiver throws for a
        // receiver that is not registered, so the two calls must stay matched.
        unregisterReceiver(BillReceiver);
        // Releases the location client created in initThings.
        mlocationClient.onDestroy();
    }
}
