/*
 * Shows six score figures for one month at a time, with buttons that move the month back and
 * forth. initThings records the current month label, displays it and requests that month. rn_sub
 * and rn_add then change num by one and request TimeUtil.getDateFormat(num). Every request sends
 * user_id, yuyueche "1" and the time label as encrypted JSON to presenter.GetScore. success fills
 * the text views and error shows a toast, and both set canclick again.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Score;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.OwnRReservePresenter;
import com.zy.lcdriver.ui.activity.base.BaseFragment;
import com.zy.lcdriver.ui.view.OwnRReserveView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.TimeUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnRReserveFragment extends BaseFragment<OwnRReservePresenter> implements OwnRReserveView {

    public static OwnRReserveFragment newInstance() {
        return new OwnRReserveFragment();
    }


    @Override
    public void initListeners() {

    }

    /**
     * user is read by both click handlers, so they rely on initThings having loaded it.
     */
    private User user;
    private String createtime;
    private boolean canclick = true;

    @Override
    protected void initThings(View view) {
        // This is the only assignment to currentDate. rn_add uses it as the upper bound for
        // stepping forward.
        currentDate = TimeUtil.getCurrentMonthFormat();
        rn_date.setText(currentDate);
        user = new UserUtil(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user.user_id);
        map.put("yuyueche", "1");
        map.put("time", currentDate);
        String data = StringUtil.toJson(map);
        try {
            StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(data));
            // This first request leaves canclick set, unlike the requests sent from the click
            // handlers.
            presenter.GetScore(AESCrypt.getInstance().encrypt(data));
        } catch (Exception e) {

        }
    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_r_reserve;
    }


    @Bind(R.id.rn_tuijian)
    TextView rnTuijian;
    @Bind(R.id.rn_zhipai)
    TextView rnZhipai;
    @Bind(R.id.rn_qiangdan)
    TextView rnQiangdan;
    @Bind(R.id.rn_songliushui)
    TextView rnSongliushui;
    @Bind(R.id.rn_zhipails)
    TextView rnZhipails;
    @Bind(R.id.rn_qiangdanls)
    TextView rnQiangdanls;
    @Bind(R.id.rn_sub)
    ImageView rn_sub;
    @Bind(R.id.rn_add)
    ImageView rn_add;
    @Bind(R.id.rn_date)
    TextView rn_date;
    /**
     * Offset given to TimeUtil.getDateFormat. It starts at 0, and after three answered rn_sub
     * clicks it is -3.
     */
    private String currentDate = "";
    private int num = 0;

    @OnClick(R.id.rn_sub)
    public void rn_sub() {
        // canclick is cleared before sending and restored when the reply comes.
        if (canclick) {
            // The counter and the label move before the request goes out, so a failed request
            // still leaves them on the new month.
            num-=1;
            rn_date.setText(TimeUtil.getDateFormat(num));
            Map<String, String> map2 = new HashMap<>();
            map2.put("user_id", user.user_id);
            map2.put("yuyueche", "1");
            map2.put("time", TimeUtil.getDateFormat(num));
            String data2 = StringUtil.toJson(map2);
            try {
                canclick=false;
                presenter.GetScore(AESCrypt.getInstance().encrypt(data2));
            } catch (Exception e2) {
            }
        }
    }

    @OnClick(R.id.rn_add)
    public void rn_add() {
        if (canclick) {
            // When the label for num matches currentDate, only a toast is shown and num stays the
            // same. Example: from num -2, two answered rn_add clicks reach the label for 0, and
            // the next click is compared with currentDate.
            if (currentDate.equals(TimeUtil.getDateFormat(num))) {
                toast("已到最新月份");
            } else {
                num+=1;
                rn_date.setText(TimeUtil.getDateFormat(num));
                Map<String, String> map2 = new HashMap<>();
                map2.put("user_id", user.user_id);
                map2.put("yuyueche", "1");
                map2.put("time", TimeUtil.getDateFormat(num));
                String data2 = StringUtil.toJson(map2);
                try {
                    canclick=false;
                    presenter.GetScore(AESCrypt.getInstance().encrypt(data2));
                } catch (Exception e2) {
                }
            }
        }
    }




    @Override
    public OwnRReservePresenter createPresenter() {
        return new OwnRReservePresenter();
    }

    @Override
    public void success(Score data) {
        // canclick is set again before the views are updated. num already holds the month that was
        // requested, so the toast names that month.
        canclick=true;

        toast("查询成功，当前显示：出租车"+TimeUtil.getDateFormat(num)+"的成绩");
        rnTuijian.setText("" + data.count);
        rnZhipai.setText("" + data.zhipai);
        rnQiangdan.setText("" + data.finish_count);
        // Monetary fields get a ￥ prefix, while the counts above are shown as plain numbers.
        rnSongliushui.setText("￥" + data.money);
        rnZhipails.setText("￥" + data.zhipai_money);
        rnQiangdanls.setText("￥" + data.finish_money);
    }

    @Override
    public void error() {
        // Only clicks are re-enabled. The label keeps the requested month, and the figures keep
        // the last successful result.
        canclick=true;
        toast("成绩查询失败");
    }
}
