/*
 * Screen for publishing a shared-ride route. The driver picks a start and an end place in
 * IndexSelectaddsActivity, and each pick, as well as each return to the screen, sends an
 * AES-encrypted JSON matching query to IndexSPublishPresenter; the results come back through
 * successUnfinished. Tapping is_out sends the full route through driver_publist; success shows a
 * toast and calls finishActivity, and error shows the message. The "state" extra set on
 * IndexSFragment decides is_cross_city in every request: "in" maps to "2" and any other value to
 * "1". A location lookup started in initThings fills city, cityid and address, and the pickers
 * receive city and cityid.
 */
package com.zy.lcdriver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Tip;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.IndexSPublishPresenter;
import com.zy.lcdriver.ui.activity.IndexSelectaddsActivity;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.adapter.OwnSXingchengAdapter;
import com.zy.lcdriver.ui.view.IndexSPublishView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IndexSPublishFragment extends ToolBarActivity<IndexSPublishPresenter> implements IndexSPublishView {
    public static IndexSPublishFragment newInstance() {
        return new IndexSPublishFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_index_s_publish;
    }

    /**
     * Set by the first good location fix; until then they are null, and a picker opened that early
     * receives null city and citycode.
     */
    String city, address, cityid;
    @Override
    public void initListeners() {

    }

    @Bind(R.id.tv_start)
    TextView tv_start;
    @Bind(R.id.tv_end)
    TextView tv_end;

    @OnClick(R.id.tv_start)
    public void tv_startClick() {

        // Request code 1020 marks a start-place pick; onActivityResult accepts it only together
        // with result code 2010.
        startActivityForResult(IndexSelectaddsActivity.class,new Bun()
                .putString("state",state)
                .putString("city",city)
                .putString("citycode",cityid)
        .ok(),1020);
    }

    @OnClick(R.id.tv_end)
    public void tv_endClick() {
        // Request code 1021 marks an end-place pick, which fills tipItemEnd.
        startActivityForResult(IndexSelectaddsActivity.class,new Bun()
                .putString("state",state)
                .putString("city",city)
                .putString("citycode",cityid).ok(),1021);
    }

    /**
     * Places returned by the picker; each is null until chosen, and their points supply the
     * coordinates in every request body.
     */
    Tip tipItemStart, tipItemEnd;
    /**
     * Replaced in initThings by the launch extra, so "in" holds only until that runs.
     */
    String state = "in";
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;
    private String lng = "", lat = "";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Besides the coordinates, the first fix with error code 0 records city, city code
                // and POI name and then stops the client; failed results are skipped, and the
                // client keeps trying at the 10000 ms interval.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationType();//获取当前定位结果来源
                        lat = amapLocation.getLatitude() + "";//获取纬度
                        lng = amapLocation.getLongitude() + "";//获取经度
                         city = amapLocation.getCity();
                        cityid = amapLocation.getCityCode();
                        address = amapLocation.getPoiName();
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
        mlocationClient.startLocation();
        // The launch intent must carry a "data" bundle with a "state" string; IndexSFragment
        // supplies "in" or "out".
        state = getIntent().getBundleExtra("data").getString("state");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query includes only the endpoints already chosen, so on first entry with state "in"
        // the map holds just is_cross_city "2".
        Map<String, Object> mapTravel = new HashMap<>();
        if (tipItemStart != null) {
            mapTravel.put("start_lat", tipItemStart.getPoint().getLatitude());
            mapTravel.put("start_lng", tipItemStart.getPoint().getLongitude());
        }
        if (tipItemEnd != null) {
            mapTravel.put("end_lat", tipItemEnd.getPoint().getLatitude());
            mapTravel.put("end_lng", tipItemEnd.getPoint().getLongitude());
        }
        mapTravel.put("is_cross_city",state.equals("in")?"2":"1");
        String jsonTravel = StringUtil.toJson(mapTravel);
        // If encryption throws, the exception is swallowed and no request is sent.
        try {
            String aes = AESCrypt.getInstance().encrypt(jsonTravel);
            presenter.driver_matching(aes);
        } catch (Exception e) {
        }
    }

    @Override
    public IndexSPublishPresenter createPresenter() {
        return new IndexSPublishPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "顺风车";
    }

    @Bind(R.id.recycler_view_alsoadds)
    RecyclerView recycler_view_alsoadds;
    @Bind(R.id.is_cyemp)
    LinearLayout is_cyemp;

    @Override
    public void successUnfinished(ArrayList<Bill> data) {
        // A null or empty result hides the list and shows is_cyemp; otherwise a new layout manager
        // and adapter replace the previous ones.
        if (data != null && data.size() != 0) {
            recycler_view_alsoadds.setVisibility(View.VISIBLE);
            is_cyemp.setVisibility(View.GONE);
            recycler_view_alsoadds.setLayoutManager(new SyLinearLayoutManager(getContext()));
            recycler_view_alsoadds.setAdapter(new OwnSXingchengAdapter(getContext(), data));
        } else {
            recycler_view_alsoadds.setVisibility(View.GONE);
            is_cyemp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success() {
        toast("顺风车路程发布成功！");
        // Shows the confirmation first and then calls finishActivity to leave the screen.
        finishActivity();
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Bind(R.id.is_out)
    Button is_out;

    @OnClick(R.id.is_out)
    public void isOutClick() {
        Map<String, Object> mapTravel = new HashMap<>();
        // Publishing needs both endpoints; with either one missing, the tap does nothing. This
        // body carries the user id, the places and is_cross_city as the matching query does.
        if (tipItemStart != null && tipItemEnd != null) {
            mapTravel.put("user_id", new UserUtil(getContext()).getUserId());
            mapTravel.put("start_place", tipItemStart.getName());
            mapTravel.put("start_lat", tipItemStart.getPoint().getLatitude());
            mapTravel.put("start_lng", tipItemStart.getPoint().getLongitude());
            mapTravel.put("end_place", tipItemEnd.getName());
            mapTravel.put("end_lat", tipItemEnd.getPoint().getLatitude());
            mapTravel.put("end_lng", tipItemEnd.getPoint().getLongitude());
            mapTravel.put("is_cross_city",state.equals("in")?"2":"1");
            String jsonTravel = StringUtil.toJson(mapTravel);
            try {
                String aes = AESCrypt.getInstance().encrypt(jsonTravel);
                presenter.driver_publist(aes);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2010 counts as a chosen place; any other result leaves both tips
        // unchanged.
        if (requestCode == 1020 && resultCode == 2010) {
            // The picker returns the chosen Tip under "poiitem", and its name goes straight into
            // tv_start.
            tipItemStart = data.getParcelableExtra("poiitem");
            tv_start.setText(tipItemStart.getName());
            // The query always carries the new start point and adds the end point only if one was
            // picked earlier, mirroring the end-pick branch below.
            Map<String, Object> mapTravel = new HashMap<>();
            mapTravel.put("start_lat", tipItemStart.getPoint().getLatitude());
            mapTravel.put("start_lng", tipItemStart.getPoint().getLongitude());
            if (tipItemEnd != null) {
                mapTravel.put("end_lat", tipItemEnd.getPoint().getLatitude());
                mapTravel.put("end_lng", tipItemEnd.getPoint().getLongitude());
            }
            mapTravel.put("is_cross_city",state.equals("in")?"2":"1");
            String jsonTravel = StringUtil.toJson(mapTravel);
            try {
                String aes = AESCrypt.getInstance().encrypt(jsonTravel);
                presenter.driver_matching(aes);
            } catch (Exception e){}
        }else if(requestCode == 1021 && resultCode == 2010){
            // Same steps as the start branch with the roles swapped: the new end point is always
            // sent, and the start point only if one is already chosen.
            tipItemEnd = data.getParcelableExtra("poiitem");
            tv_end.setText(tipItemEnd.getName());
            Map<String,Object> mapTravel = new HashMap<>();
            if (tipItemStart != null){
                mapTravel.put("start_lat",tipItemStart.getPoint().getLatitude());
                mapTravel.put("start_lng",tipItemStart.getPoint().getLongitude());
            }
            mapTravel.put("end_lat",tipItemEnd.getPoint().getLatitude());
            mapTravel.put("end_lng",tipItemEnd.getPoint().getLongitude());
            mapTravel.put("is_cross_city",state.equals("in")?"2":"1");
            String jsonTravel = StringUtil.toJson(mapTravel);
            try {
                String aes = AESCrypt.getInstance().encrypt(jsonTravel);
                presenter.driver_matching(aes);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client from initThings; this screen registers no receiver, so
        // there is nothing else to undo.
        mlocationClient.onDestroy();
    }
}
