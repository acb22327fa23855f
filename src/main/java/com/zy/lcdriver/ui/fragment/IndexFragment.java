/*
 * Runs the driver's home order list: it tracks the driver's position, reports each fix to the
 * presenter, receives pushed orders through a broadcast receiver and lets the driver grab them.
 * initThings builds the decision dialog, registers the receiver, sets up high-accuracy location at
 * a five-second interval and looks up the header views that provideAdapter inflated. Pushed orders
 * in state "0" are spoken through the static MainActivity and inserted at the top of list, and
 * orders in state "7" open the dialog. Tapping a row sends an encrypted accept request and stores
 * the row position, which the presenter callbacks later use to remove that row. onResume requests
 * the header statistics, which successstr writes into four header TextViews.
 */
package com.zy.lcdriver.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.BillList;
import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.IndexPresenter;
import com.zy.lcdriver.ui.activity.IndexFormActivity;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.IndexNearActivity;
import com.zy.lcdriver.ui.activity.IndexOrderActivity;
import com.zy.lcdriver.ui.activity.MainActivity;
import com.zy.lcdriver.ui.activity.OwnMsgActivity;
import com.zy.lcdriver.ui.activity.base.RecycleViewNoToolBarFragment;
import com.zy.lcdriver.ui.activity.xservice.SellingCarsActivity;
import com.zy.lcdriver.ui.adapter.IndexAdapter;
import com.zy.lcdriver.ui.view.IndexView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.CarUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.TimeUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IndexFragment extends RecycleViewNoToolBarFragment<IndexPresenter, IndexAdapter, Bill> implements IndexView, AMapLocationListener {

    /**
     * Header row handed to IndexAdapter; it is set only in provideAdapter, and initThings reads
     * its child views.
     */
    private View header;
    private View dr_view;
    LinearLayout ih_service;
    LinearLayout ih_pinche;
    LinearLayout ih_jiangli;
    LinearLayout ih_forum;
    LinearLayout ih_pincheheader;
    TextView ihDate;
    TextView i_chengjiao;
    TextView i_getorder;
    TextView i_liushui;
    TextView i_online;
    Button dr_yes;
    Button dr_no;
    private Dialog dr_dialog;
    private BillList billList;
    /**
     * Static, so newInstance sets it for every instance; the receiver and the accept callbacks
     * speak through it, so newInstance must have run before any order arrives.
     */
    static MainActivity mActivity;
    private User user;
    /**
     * Last reported longitude and latitude; 0 means no fix yet, which onLocationChanged treats as
     * having no previous position.
     */
    private double lng = 0;
    private double lat = 0;
    /**
     * Rows shown by the adapter; pushed orders go in at index 0, and every change is redrawn with
     * bd(list, "nomore").
     */
    private ArrayList<Bill> list = new ArrayList<>();
    private Handler handler = new Handler();
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Row index of the order being accepted; onItemClick sets it and every accept callback reads
     * it to remove that row.
     */
    private int pos;
    private String ordernum;
    public String state = "3";

    //当前接单项实体类
    Bill bill;

    @Override
    public void onResume() {
        super.onResume();
        // The request body is a map of type "4" and the user id, turned into JSON and encrypted;
        // if encryption throws, no request is sent and the header keeps its old numbers.
        Map getstartriprate = new HashMap<>();
        getstartriprate.put("type","4");
        getstartriprate.put("user_id", new UserUtil(getContext()).getUserId());
        String json =  StringUtil.toJson(getstartriprate);
        try {
            String s = AESCrypt.getInstance().encrypt(json);
            presenter.getstartriprate(s);
        }catch (Exception e){}
    }

    public static IndexFragment newInstance(MainActivity mainActivity) {
        // The activity is kept in the static field rather than passed to the new instance.
        mActivity = mainActivity;
        return new IndexFragment();
    }

    @Override
    protected IndexAdapter provideAdapter() {
        // Inflated without a parent so the adapter can place it as its header row.
        header = getActivity().getLayoutInflater().inflate(R.layout.fragment_index_header, null);
        return new IndexAdapter(getContext(), presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initListeners() {
        // These views are assigned in initThings, so this must run after it or these calls hit
        // null fields.
        ih_service.setOnClickListener(v -> startActivity(SellingCarsActivity.class));
        ih_forum.setOnClickListener(v -> startActivity(OwnMsgActivity.class, new Bun().putString("types", "2").ok()));
        dr_yes.setOnClickListener(v -> domoneyOk());
        dr_no.setOnClickListener(v -> domoneyNo());
        ih_pincheheader.setOnClickListener(v -> startActivity(IndexNearActivity.class));
    }

    //onDialog选择了不接单
    private void domoneyNo() {
        toast("稍后请在行程列表进行处理");
        dr_dialog.dismiss();
    }

    public void setPcState(int visibility) {
        // Shows or hides the carpool header row; the argument is a View visibility constant such
        // as View.GONE.
        ih_pincheheader.setVisibility(visibility);
    }

    //onDialog选择了 接单
    private void domoneyOk() {
        // Passes the bill kept by the receiver's state-"7" branch inside a bundle under the "data"
        // extra.
        startActivity(new Intent(getContext(),IndexFormActivity.class)
                .putExtra("data",new Bun().putSerializable("bill",bill).ok()));
        dr_dialog.dismiss();
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        //弹窗布局
        dr_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_okmoney, null);
        // The dialog view is inflated once above, so these same two buttons serve every showing of
        // dr_dialog.
        dr_yes = (Button) dr_view.findViewById(R.id.dt_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dt_no);

        //注册广播接收器
        IntentFilter BillIntentFilter = new IntentFilter();
        // The receiver listens only for this one action.
        BillIntentFilter.addAction("com.zy.lcdriver.receive.data");
        // Registered on the activity, so onDestroyView unregisters it from that same activity.
        getActivity().registerReceiver(BillReceiver, BillIntentFilter);

        user = new UserUtil(getContext()).getUser();
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 5 * 1000 ms gives one fix every five seconds, and onLocationChanged posts each fix to
        // listenOrder.
        mLocationOption.setInterval(5 * 1000);
        mLocationClient.setLocationOption(mLocationOption);

        ih_service = (LinearLayout) header.findViewById(R.id.ih_service);
        ih_pinche = (LinearLayout) header.findViewById(R.id.ih_pinche);
        ih_jiangli = (LinearLayout) header.findViewById(R.id.ih_jiangli);
        ih_forum = (LinearLayout) header.findViewById(R.id.ih_forum);
        i_chengjiao = (TextView) header.findViewById(R.id.i_chengjiao);
        i_getorder = (TextView) header.findViewById(R.id.i_getorder);
        i_liushui = (TextView) header.findViewById(R.id.i_liushui);
        i_online = (TextView) header.findViewById(R.id.i_online);
        ih_pincheheader = (LinearLayout) header.findViewById(R.id.ih_pincheheader);
        // Started last, after user and the header views are set, because onLocationChanged reads
        // user.user_id.
        mLocationClient.startLocation();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, Bill bill) {
        Map acceptOrder = new HashMap<>();
        acceptOrder.put("driver_id", user.user_id);
        acceptOrder.put("order_id", bill.id);
        String json = StringUtil.toJson(acceptOrder);
        // The progress dialog shows before the request, and each accept callback below dismisses
        // it.
        showDialog();
        try {
            String acceptOrder2 = AESCrypt.getInstance().encrypt(json);
            // Blanks are stripped from the ciphertext before sending, as is done for location
            // updates.
            String acceptOrder3 = StringUtil.replaceBlank(acceptOrder2);
            // Stored before the request so that the callback removes this tapped row.
            this.pos = pos;
            presenter.acceptOrder(acceptOrder3, bill);//网络请求接单
        } catch (Exception e) {
        }
    }

    private void showDialogM() {
        // Built on first use and then reused; cancelable(false) means it closes only through
        // dr_yes, dr_no or the pay callbacks.
        if (dr_dialog == null)
            dr_dialog = new Dialog(getContext()).backgroundColor(Color.parseColor("#ffffff")).cancelable(false).contentView(dr_view);
        dr_dialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the hint after super stores it, sets the inherited isVisible flag, then calls
        // onVisible or onInvisible.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        setlazyLoad();
    }

    protected void onInvisible() {
        if (getContext() != null) {
        }
    }

    protected void setlazyLoad() {
    }

    public BroadcastReceiver BillReceiver = new BroadcastReceiver() {
        String timer;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // The order arrives as JSON in the push extra and is parsed into a BillList with info
            // and reckon parts.
            String jsonLess = bundle.getString(JPushInterface.EXTRA_EXTRA);
            billList = new Gson().fromJson(jsonLess, BillList.class);
            //计算距离乘客点距离
            LatLng latLngA = new LatLng(lat, lng);
            // Distance is measured from the last fix; before the first fix lat and lng are 0, so
            // the distance is taken from (0, 0).
            LatLng latLngB = new LatLng(Double.parseDouble(billList.info.departure_lat), Double.parseDouble(billList.info.departure_lng));
            // calculateLineDistance returns metres, which are divided by 1000 and formatted with
            // three decimals, e.g. 2500 m becomes "2.500".
            String junli = new DecimalFormat("#############0.000").format((AMapUtils.calculateLineDistance(latLngA, latLngB) / 1000.0));
            billList.info.junin = junli;
            // Only states "7" and "0" lead to any action; an order in any other state is parsed
            // and measured, then dropped.
            if (billList.info.state.equals("7")) {
                // A state-"7" order becomes the current bill for domoneyOk and opens the decision
                // dialog instead of adding a row.
                ordernum = billList.info.oid;
                bill = billList.info;
                showDialogM();
            } else if (billList.info.state.equals("0")) {
                try {
                    // Drops the fraction from the travel time, e.g. "12.5" becomes "12"; with no
                    // dot, lastIndexOf gives -1, substring throws, and the full string is used.
                    timer = billList.reckon.time.substring(0,billList.reckon.time.lastIndexOf("."));
                }catch (Exception e){
                    timer = billList.reckon.time;
                }
                String speech = "";
                // Orders whose type maps to "拼车" announce day and time, passenger count and price;
                // other orders announce the type name, plus the departure time when car_type is
                // "2". In both, a tip of "0" adds nothing and any other tip adds a clause with its
                // amount.
                if (CarUtil.getCarType(billList.info.car_type).equals("拼车")) {
                    speech =
                            TimeUtil.getDayTimer(billList.info.yuyueche_departtime)
                            + "，从" + billList.info.departure + "到" + billList.info.destination + "，乘车人数"
                            + "共" + billList.info.people + "人" + "，"
                            + "订单价格" + billList.info.price + "元" + "，"
                            + (billList.info.tip.equals("0") ? "" : "，加" + billList.info.tip + "元小费，")
                            + "全程" + billList.reckon.juli + "公里" + "，大约"
                            + timer + "分钟";
                } else {
                    speech =
                            CarUtil.getCarType(billList.info.car_type)
                            + (billList.info.car_type.equals("2") ? "，出发时间、" + billList.info.yuyueche_departtime : "")
                            + "，从" + billList.info.departure + "到" + billList.info.destination + "，"
                            + (billList.info.tip.equals("0") ? "" : "，加" + billList.info.tip + "元小费，")
                            + "全程" + billList.reckon.juli + "公里" + "，大约"
                            + timer + "分钟";
                }
                mActivity.speak(speech);
                // The route length from reckon is copied onto the bill so the row can show it.
                billList.info.length = billList.reckon.juli;
                // The new order goes to the top, then the whole list is rebound.
                list.add(0, billList.info);
                bd(list, "nomore");
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initThings.
        getActivity().unregisterReceiver(BillReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Cleared so that a later check sees no client.
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // a failed fix has no position to send
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        //司机经纬度更新
        Map<String, Object> driverXY = new HashMap<>();
        // Reads user, which initThings sets before location starts.
        driverXY.put("user_id", user.user_id);
        // On the first good fix lng and lat are 0, so the old and new coordinates match; after
        // that, the old pair is the previous fix.
        driverXY.put("dri_lng_old", lng == 0 ? aMapLocation.getLongitude() : lng);
        driverXY.put("dri_lat_old", lat == 0 ? aMapLocation.getLatitude() : lat);
        driverXY.put("dri_lng", aMapLocation.getLongitude());
        driverXY.put("dri_lat", aMapLocation.getLatitude());
        String driverXY2 = StringUtil.toJson(driverXY);
        try {
            String driverXY3 = AESCrypt.getInstance().encrypt(driverXY2);
            driverXY3 = StringUtil.replaceBlank(driverXY3);
            presenter.listenOrder(driverXY3);//网络请求监听接口
        } catch (Exception e) {
        }
        // Saved only after sending, so the next update reports this fix as its old position.
        lng = aMapLocation.getLongitude();
        lat = aMapLocation.getLatitude();
    }

    @Override
    public void success(ArrayList<Bill> models) {
    }

    @Override
    public void successBill(Bill bill) {
        // Removes the accepted row by the stored pos before rebinding.
        list.remove(pos);
        toast("抢单成功");
        mActivity.speak("抢单成功");
        bd(list, "nomore");
        // car_type "3" opens IndexOrderActivity and any other type opens IndexGoActivity, both
        // with the bill.
        if (bill.car_type.equals("3")) {
            startActivity(IndexOrderActivity.class, new Bun().putSerializable("bill", bill).ok());
        } else {
            startActivity(IndexGoActivity.class, new Bun().putSerializable("bill", bill).ok());
        }
        dismissDialog();
    }

    @Override
    public void error() {
        dismissDialog();
        toast("订单已不存在！");
        list.remove(pos);
        bd(list, "nomore");
    }

    @Override
    public void errorBill() {
        list.remove(pos);
        mActivity.speak("抢单失败，订单已不存在");
        toast("手速太慢~已被别的司机抢单！");
        dismissDialog();
        bd(list, "nomore");
    }

    @Override
    public void errorBill(int code, String codeDesc) {
        // Code 408 leaves the row in the list and every other code removes it; the given
        // description is shown as the toast.
        if (code != 408) {
            list.remove(pos);
        }
        toast(codeDesc);
        mActivity.speak("抢单失败");
        dismissDialog();
        bd(list, "nomore");
    }

    @Override
    public void successPay() {
        toast("订单处理成功");
        // dr_dialog exists only once showDialogM has run, so these pay callbacks rely on the
        // dialog having been shown.
        dr_dialog.dismiss();
    }

    @Override
    public void successNoPay() {
        toast("拒绝成功，已通知乘客更换支付方式");
        dr_dialog.dismiss();
    }

    @Override
    public void warningPay() {
        dr_dialog.dismiss();
    }

    @Override
    public void successstr(STR str) {
        // A null result leaves the four header counters unchanged.
        if (str != null) {
            i_online.setText("成交数：" + str.fixtureNumber);
            i_liushui.setText("流水：" + str.flowingWater);
            i_getorder.setText("接单：" + str.singularNumber);
            i_chengjiao.setText("成交率：" + str.closingRatio);
        }
    }

    @Override
    public void errorstr() {
    }
}
