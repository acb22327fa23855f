/*
 * Shows six score figures for one month at a time and lets the user step between months.
 * initThings records the current month label, shows it and requests its scores. rn_sub and rn_add
 * change num by one and request the label that TimeUtil.getDateFormat(num) gives. Each request
 * carries user_id, yuyueche "2" and that label as encrypted JSON for presenter.GetScore. success
 * fills the figures, error only shows a toast, and both re-enable clicks.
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
import com.zy.lcdriver.presenter.OwnRNetPresenter;
import com.zy.lcdriver.ui.activity.base.BaseFragment;
import com.zy.lcdriver.ui.view.OwnRNetView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.TimeUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnRNetFragment extends BaseFragment<OwnRNetPresenter> implements OwnRNetView {

    public static OwnRNetFragment newInstance() {
        return new OwnRNetFragment();
    }


    @Override
    public void initListeners() {

    }

    /**
     * user is loaded in initThings and read by both click handlers, so those handlers depend on
     * initThings having run.
     */
    private User user;
    private String createtime;
    private boolean canclick = true;

    @Override
    protected void initThings(View view) {
        // currentDate is set only here, so rn_add keeps comparing against the month of this first
        // load.
        currentDate = TimeUtil.getCurrentMonthFormat();
        rn_date.setText(currentDate);
        user = new UserUtil(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user.user_id);
        map.put("yuyueche", "2");
        map.put("time", currentDate);
        String data = StringUtil.toJson(map);
        try {
            StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(data));
            // Unlike the click handlers, this first request does not clear canclick.
            presenter.GetScore(AESCrypt.getInstance().encrypt(data));
        } catch (Exception e) {

        }


    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_r_net;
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
     * Offset passed to TimeUtil.getDateFormat. It starts at 0 and goes negative after rn_sub; for
     * example, two answered rn_sub clicks leave it at -2.
     */
    private String currentDate = "";
    private int num = 0;

    @OnClick(R.id.rn_sub)
    public void rn_sub() {
        // canclick is cleared before each request and set again when its reply comes. The request
        // payload is encrypted without whitespace stripping.
        if (canclick) {
            // num and the label change before the request is sent, so they show the requested
            // month even if the request fails.
            num-=1;
            rn_date.setText(TimeUtil.getDateFormat(num));
            Map<String, String> map2 = new HashMap<>();
            map2.put("user_id", user.user_id);
            map2.put("yuyueche", "2");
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
            // Stepping forward is refused once the label for num equals the recorded current
            // month. Example: from num -1, one rn_add sends the label for 0, and the next rn_add
            // compares that label with currentDate.
            if (currentDate.equals(TimeUtil.getDateFormat(num))) {
                toast("已到最新月份");
            } else {
                num+=1;
                rn_date.setText(TimeUtil.getDateFormat(num));
                Map<String, String> map2 = new HashMap<>();
                map2.put("user_id", user.user_id);
                map2.put("yuyueche", "2");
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
    public OwnRNetPresenter createPresenter() {
        return new OwnRNetPresenter();
    }

    @Override
    public void success(Score data) {
        // Counts are shown as plain numbers and amounts with a ￥ prefix. The toast reads num,
        // which already points to the month that was just requested.
        canclick=true;
        toast("查询成功，当前显示：拼车"+TimeUtil.getDateFormat(num)+"的成绩");
        rnTuijian.setText("" + data.count);
        rnZhipai.setText("" + data.zhipai);
        rnQiangdan.setText("" + data.finish_count);
        rnSongliushui.setText("￥" + data.money);
        rnZhipails.setText("￥" + data.zhipai_money);
        rnQiangdanls.setText("￥" + data.finish_money);
    }

    @Override
    public void error() {
        // num and the date label keep the month that was requested, while the six figures keep the
        // last successful result.
        canclick=true;
        toast("成绩查询失败");
    }
}
