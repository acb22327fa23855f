/*
 * Shows three status checks for receiving orders: network, location and push connection.
 * initThings attaches the tip animation to fm_yuan and reads each state once. For each state it
 * writes 正常 in green or 异常 in red into the matching TextView and toasts for most outcomes. The
 * values are read only when initThings runs, so later changes are not shown.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.FindMonitorPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.FindMonitorView;
import com.zy.lcdriver.utils.GPSUtil;
import com.zy.lcdriver.utils.NetworkUtil;

public class FindMonitorActivity extends ToolBarActivity<FindMonitorPresenter> implements FindMonitorView {
    @Bind(R.id.fm_yuan)
    ImageView fm_yuan;
    @Bind(R.id.fm_network)
    TextView fmNetwork;
    @Bind(R.id.fm_gps)
    TextView fmGps;
    @Bind(R.id.fm_can)
    TextView fmCan;

    /**
     * Raw codes from NetworkUtil.getNetWorkType and GPSUtil.getLocationState. They are stored in
     * fields but read only inside initThings.
     */
    private int nwstate, gpsstate;

    @Override
    protected CharSequence provideTitle() {
        return "我的听单状态";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_monitor;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public FindMonitorPresenter createPresenter() {
        return new FindMonitorPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        fm_yuan.setAnimation(animation);

        // Codes -1, 0, 1 and 2 each have a branch, and any other value leaves fmNetwork with its
        // layout text and colour. An unconnected device (-1) gets only the red label and no toast.
        nwstate = NetworkUtil.getNetWorkType(this);
        if (nwstate == -1) {//未连接
            fmNetwork.setText("异常");
            fmNetwork.setTextColor(getResources().getColor(R.color.red_1));
        } else if (nwstate == 0) {//移动网络
            fmNetwork.setText("正常");
            fmNetwork.setTextColor(getResources().getColor(R.color.green_1));
            toast("已连接移动网络");
        } else if (nwstate == 1) {//wifi
            fmNetwork.setText("正常");
            fmNetwork.setTextColor(getResources().getColor(R.color.green_1));
            toast("已连接WIFI网络");
        } else if (nwstate == 2) {//其他
            fmNetwork.setText("正常");
            fmNetwork.setTextColor(getResources().getColor(R.color.green_1));
            toast("已连接网络");
        }

        // Both 0 and 1 count as normal and show the same toast. -1 is abnormal and silent, and any
        // other value changes nothing.
        gpsstate = GPSUtil.getLocationState(this);
        if (gpsstate == -1) {
            fmGps.setText("异常");
            fmGps.setTextColor(getResources().getColor(R.color.red_1));
        } else if (gpsstate == 0) {
            fmGps.setText("正常");
            fmGps.setTextColor(getResources().getColor(R.color.green_1));
            toast("已开启定位");
        } else if (gpsstate == 1) {
            fmGps.setText("正常");
            fmGps.setTextColor(getResources().getColor(R.color.green_1));
            toast("已开启定位");
        }

        // Unlike the two checks above, both outcomes toast here, so up to three toasts can queue
        // when this screen opens.
        if (JPushInterface.getConnectionState(getContext())) {
            fmCan.setText("正常");
            fmCan.setTextColor(getResources().getColor(R.color.green_1));
            toast("听单状态正常");
        } else {
            fmCan.setText("异常");
            fmCan.setTextColor(getResources().getColor(R.color.red_1));
            toast("听单状态异常");
        }
    }

    public void success() {

    }

    public void error() {

    }
}
