/*
 * Runs the driver's trip to pick up a passenger. initThings registers a push receiver, finds the
 * views and loads the bill, either from a push payload or from the launching intent's "data"
 * bundle. initListeners reads that bill and those views, so it depends on initThings having run
 * first; it sets up the map, the location updates and the driving-route overlay. The state field
 * moves from 0 to 2 when the bill starts in state "2" or when a pushed bill arrives in any state
 * other than "4". In state 2, each location fix updates the stored trip distance through MapUtil,
 * and the arrive button opens a payment screen. Cancelling sends an encrypted request through the
 * presenter, whose callbacks re-enable the cancel button.
 */
package com.zy.lcdriver.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.BillList;
import com.zy.lcdriver.model.Map;
import com.zy.lcdriver.presenter.IndexGoPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.IndexGoView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.MapUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;

/**
 * 去接乘客
 */
public class IndexGoActivity extends ToolBarActivity<IndexGoPresenter> implements IndexGoView, LocationSource, AMapLocationListener {
    /**
     * Set by the generated ViewBinder and set back to null by its unbind; these two are the only
     * views the binder keeps.
     */
    @Bind(R.id.ig_startadds)
    TextView igStartadds;
    @Bind(R.id.ig_endadds)
    TextView igEndadds;
    private AMap aMap;
    private View view;
    private AMapLocationClient mlocationClient;
    private OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;
    private DrivingRouteOverlay drivingRouteOverlay;
    private LatLonPoint departureLatLonPoint;
    private LatLonPoint destinationLatLonPoint;
    private int num = 1;
    private boolean refresh = true;
    private boolean zoom = true;
    /**
     * Set to false in doCancleBIll and back to true only by the presenter callbacks successCancle
     * and errorCancle.
     */
    private boolean canclick = true;
    private Bill bill;
    MapView mMapView = null;
    private Dialog dialog;
    private View dr_view;
    private Dialog dr_dialog;
    private Dialog dc_dialog;
    private View dc_view;
    /**
     * Holds 0 before the passenger boards and 2 while in service; no other value is assigned here.
     * ig_toaddress and onLocationChanged act only on 2.
     */
    private int state = 0;
    /**
     * Replaced by bill.mobile in initThings and used to build the tel: URI when a call is
     * confirmed.
     */
    private String phone = "18888888888";
    private String s = "";
    /**
     * These views are found by hand in initView, not by the binder, so they stay null until
     * initView runs.
     */
    Button ig_toaddress, dt_yes, dr_yes, dr_no, ig_cancle, dc_no, dc_yes, ig_phone;
    TextView dc_phone, ig_time, ig_allmoney;
    RelativeLayout ig_end;

    @OnClick(R.id.ig_phone)
    public void ig_phone() {
        showDialogCallPhone();
    }

    @OnClick(R.id.ig_toaddress)
    public void ig_toaddress() {//到达
        // In any state other than 2, tapping does nothing. Car types "1" and "2" go to
        // IndexPayCActivity with the order id and bill. Every other type reads the stored trip
        // data and passes its length plus start and end points as "lng,lat" strings, so slng
        // "116.3" and slat "39.9" give "116.3,39.9". That screen always receives car_type "2".
        if (state == 2) {  //服务中
            if (bill.car_type.equals("1") || bill.car_type.equals("2")) {
                startActivity(IndexPayCActivity.class, new Bun().putString("oid", bill.id).putSerializable("bill", bill).ok());
                ActivityUtil.addActivity(this);
            } else {
                try {
                    Map map = new MapUtil(getContext()).getMap();
                    startActivity(IndexPayPActivity.class, new Bun().putString("oid", bill.id).putString("kilometers", map.length).putString("start_org", map.slng + "," + map.slat).putString("end_org", map.elng + "," + map.elat)
                            .putString("car_type", "2").putSerializable("bill", bill).ok());
                    ActivityUtil.addActivity(this);
                } catch (NullPointerException e) {
                    toast("当前距离过小，请继续行驶或取消订单。");
                }
            }

        }
    }

    /**
     * Handles pushed order updates. The JSON extra is parsed into billList only; bill keeps the
     * order loaded at start. State "4" shows the cancellation dialog, and any other state switches
     * the screen to in-service. If the first attempt throws, for example because view fields are
     * still null, initView runs and the same branch is repeated once, and that repeat's exceptions
     * are not caught.
     */
    public BroadcastReceiver BillReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
            billList = new Gson().fromJson(data, BillList.class);
            try {
                if (billList.info.state.equals("4")) {
                    showDialogRunMoney();
                } else {
                    state = 2;
                    ig_toaddress.setText("结束计费");
                    tvTitle.setText("服务中");
                    ig_end.setVisibility(View.GONE);
                    ig_toaddress.setVisibility(View.VISIBLE);
                    showDialogOnCar();
                }
            } catch (Exception e) {
                initView();
                if (billList.info.state.equals("4")) {
                    showDialogRunMoney();
                } else {
                    state = 2;
                    ig_toaddress.setText("结束计费");
                    tvTitle.setText("服务中");
                    ig_end.setVisibility(View.GONE);
                    ig_toaddress.setVisibility(View.VISIBLE);
                    showDialogOnCar();
                }
            }

        }
    };
    /**
     * Written both by initThings and by BillReceiver, so it holds whichever order payload was
     * parsed last.
     */
    BillList billList;

    @Override
    protected CharSequence provideTitle() {
        return "去接乘客";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The receiver is registered on the application context, so it stays registered until
        // onDestroy unregisters it. From Android 13 an export flag is required, and
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zy.lcdriver.receive.driving");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplicationContext().registerReceiver(BillReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplicationContext().registerReceiver(BillReceiver, filter);
        }
        // initView must run before mMapView.onCreate because mMapView is assigned inside it.
        initView();
        mMapView.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no push extras, the bundle or the parsed result is null and the access throws, so
        // the bill comes from the "data" bundle's serializable "bill" instead.
        try {
            String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
            billList = new Gson().fromJson(data, BillList.class);
            this.bill = billList.info;
        } catch (Exception e) {
            Intent intent = getIntent();
            this.bill = (Bill) intent.getBundleExtra("data").getSerializable("bill");
        }
        state = 0;
        // LatLonPoint takes latitude first. A coordinate string such as "39.9" parses to 39.9,
        // while a non-numeric string throws NumberFormatException here uncaught.
        departureLatLonPoint = new LatLonPoint(Double.parseDouble(bill.departure_lat), Double.parseDouble(bill.departure_lng));
        destinationLatLonPoint = new LatLonPoint(Double.parseDouble(bill.destination_lat), Double.parseDouble(bill.destination_lng));
        igStartadds.setText(bill.departure);
        igEndadds.setText(bill.destination);
        phone = bill.mobile;
        // dc_phone belongs to the call-dialog layout inflated in initView, not to the screen
        // layout.
        dc_phone.setText("乘客电话：" + phone);
    }

    /**
     * Each call inflates fresh copies of the three dialog layouts. Dialogs already built keep the
     * content views they were created with, and the listeners set in initListeners stay on the
     * buttons found at that time.
     */
    public void initView() {
        ig_toaddress = (Button) findViewById(R.id.ig_toaddress);
        ig_end = (RelativeLayout) findViewById(R.id.ig_end);
        ig_cancle = (Button) findViewById(R.id.ig_cancle);
        ig_phone = (Button) findViewById(R.id.ig_phone);
        mMapView = (MapView) findViewById(R.id.map);
        view = getLayoutInflater().inflate(R.layout.dialog_oncar, null);
        dt_yes = (Button) view.findViewById(R.id.dt_yes);
        dr_view = getLayoutInflater().inflate(R.layout.dialog_cancle, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dr_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dr_no);
        dc_view = getLayoutInflater().inflate(R.layout.dialog_callphone, null);
        dc_yes = (Button) dc_view.findViewById(R.id.dc_yes);
        dc_no = (Button) dc_view.findViewById(R.id.dc_no);
        dc_phone = (TextView) dc_view.findViewById(R.id.dc_phone);
        ig_allmoney = (TextView) findViewById(R.id.ig_allmoney);
        ig_time = (TextView) findViewById(R.id.ig_time);
    }

    /**
     * 设置一些amap的属性
     */
    private void getLocation() {
        // Only the first call configures the map. The transparent stroke and fill hide the
        // accuracy circle, and setLocationSource(this) makes the map call activate and deactivate.
        if (aMap == null) {
            aMap = mMapView.getMap();
            // 自定义系统定位蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // 自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                    fromResource(R.drawable.point5));
            // 自定义精度范围的圆形边框颜色
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            //自定义精度范围的圆形边框宽度
            myLocationStyle.strokeWidth(1);
            // 设置圆形的填充颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_go;
    }

    @Override
    public void initListeners() {
        // getLocation must come before getMapRoute, which calls aMap.clear and would otherwise
        // find aMap null.
        getLocation();
        ig_cancle.setOnClickListener(v -> doCancleBIll());
        dt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dc_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转电话
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                dc_dialog.dismiss();
            }
        });
        dc_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dc_dialog.dismiss();
            }
        });
        // A bill already in state "2" gets the same in-service switch as a pushed update, and
        // state "4" shows the cancellation dialog. The route is planned in every case.
        if (bill.state.equals("2")) {
            state = 2;
            ig_toaddress.setText("结束计费");
            tvTitle.setText("服务中");
            ig_end.setVisibility(View.GONE);
            ig_toaddress.setVisibility(View.VISIBLE);
            showDialogOnCar();
        } else if (bill.state.equals("4")) {
            showDialogRunMoney();
        }
        getMapRoute();

        dr_yes.setOnClickListener(v -> doSuccessCancle());
        dr_no.setOnClickListener(v -> doErrorCancle());

    }

    /**
     * 错误取消
     */
    private void doErrorCancle() {
        // Dismisses the dialog, closes this screen and opens OwnTousuActivity with the bill.
        dr_dialog.dismiss();
        finishActivity();
        startActivity(OwnTousuActivity.class, new Bun().putSerializable("bill", bill).ok());
    }

    /**
     * 成功取消
     */
    private void doSuccessCancle() {
        // Opens IndexFormActivity with the bill, then closes this screen.
        toast("订单已被取消");
        dr_dialog.dismiss();
        startActivity(IndexFormActivity.class, new Bun().putSerializable("bill", bill).ok());
        finishActivity();
    }

    /**
     * 取消订单
     */
    private void doCancleBIll() {
        // canclick blocks repeated cancel requests until the reply comes. If encryption throws, no
        // request is sent and it stays false.
        if (canclick) {
            canclick = false;
            // The request carries two keys, user_id and order_id. The JSON is AES-encrypted and
            // passed through StringUtil.replaceBlank before reaching the presenter.
            java.util.Map map = new HashMap<>();
            map.put("user_id", new UserUtil(getContext()).getUserId());
            map.put("order_id", bill.id);
            String json = StringUtil.toJson(map);
            try {
                String data = StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(json));
                presenter.driveCancel_order(data);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public IndexGoPresenter createPresenter() {
        return new IndexGoPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering must use the application context because the registration did; the
        // Activity context would not match.
        getApplicationContext().unregisterReceiver(BillReceiver);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 司机服务弹框
     */
    private void showDialogOnCar() {
        // Each dialog is built once and then reused. Showing is skipped while the activity is
        // finishing, since a dialog cannot attach to a closing window.
        if (dialog == null) {
            dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(view);
        }
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 订单取消弹框
     */
    private void showDialogRunMoney() {
        // Set as not cancelable, so this dialog closes only through dr_yes or dr_no, which both
        // leave this screen.
        if (dr_dialog == null) {
            dr_dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .cancelable(false)
                    .contentView(dr_view);
        }
        if (!isFinishing()) {
            dr_dialog.show();
        }

    }

    /**
     * 拨打电话
     */
    private void showDialogCallPhone() {
        if (dc_dialog == null) {
            dc_dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(dc_view);
        }
        if (!isFinishing()) {
            dc_dialog.show();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 is used; it is forwarded to the map to move the location
        // dot. In state 2 the point is also recorded by MapUtil under bill.oid. The speed from
        // AMapLocation, in metres per second, goes to ig_time, so 8.5f shows "8.5", and the stored
        // length goes to ig_allmoney. ig_end becomes visible again on the first fix after the
        // switch to state 2 hid it.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                if (state == 2) {
                    new MapUtil(getContext()).changeLength(aMapLocation.getLatitude(), aMapLocation.getLongitude(), bill.oid);
                    ig_time.setText("" + aMapLocation.getSpeed());
                    ig_allmoney.setText(new MapUtil(getContext()).getMap().length);
                    ig_end.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but a client is built only when none exists. It
        // requests high-accuracy fixes every 5000 ms until deactivate.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(5000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 按固定间隔连续定位，在deactivate()中停止
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then sets it to null so the next activate builds a new
        // one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 规划驾车路线并显示在地图上
     */
    public void getMapRoute() {
        // A new RouteSearch is created on each call. The query asks for driving mode 0 with no
        // waypoints, avoid areas or avoid roads, between the two points set in initThings.
        routeSearch = new RouteSearch(this);
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(departureLatLonPoint, destinationLatLonPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(mFromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query); // 异步路径规划驾车模式查询
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // Only the first returned path is drawn. aMap.clear removes every overlay before
                // the new route is added, and zoomToSpan moves the camera to fit the route's start
                // and end.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            driveRouteResult = result;
                            DrivePath drivePath = driveRouteResult.getPaths()
                                    .get(0);
                            aMap.clear();// 清理地图上的所有覆盖物
                            drivingRouteOverlay = new DrivingRouteOverlay(
                                    IndexGoActivity.this, aMap, drivePath,
                                    driveRouteResult.getStartPos(),
                                    driveRouteResult.getTargetPos());
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();
                        } else {
                            Toast.makeText(IndexGoActivity.this, "没有查出对应的路径", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(IndexGoActivity.this, "没有查出对应的路径", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Any error code other than success gets this one generic message, and the
                    // code itself is not shown.
                    Toast.makeText(IndexGoActivity.this, "其他未知错误", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });

    }

    /**
     * successCost and errorCost only show a toast and change no state.
     */
    @Override
    public void successCost() {
        toast("乘客已上车,计费开始");

    }

    @Override
    public void errorCost() {
        toast("计费失败，请检查您的网络");

    }

    @Override
    public void successCancle() {
        // Re-enables the cancel button before closing, matching the reset that errorCancle also
        // does.
        toast("订单取消成功");
        canclick = true;
        finishActivity();
    }

    @Override
    public void errorCancle(int code) {
        // Code 402 is handled as the order already being cancelled. Any other code leaves the screen
        // open.
        canclick = true;
        if (code == 402) {
            toast("订单已被取消");
            finishActivity();
        } else {
            toast("订单取消失败");
        }
    }
}
