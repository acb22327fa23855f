/*
 * Shows a driver's deal rate for one month and lets the driver step backward and forward by month.
 * num is the month offset; rn_sub and rn_add change it, update the date label and send an
 * encrypted request to OwnChengjiaoPresenter with the driver id, mode flag and month. canclick is
 * cleared when a request is sent and set again in success or error, so only one month request runs
 * at a time. oc_modle only flips the mode flag and its icon; the next month change sends the new
 * mode.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.presenter.OwnChengjiaoPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnChengjiaoView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.TimeUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnChengjiaoActivity extends ToolBarActivity<OwnChengjiaoPresenter> implements OwnChengjiaoView {

    @Bind(R.id.rn_sub)
    ImageView rn_sub;
    @Bind(R.id.rn_add)
    ImageView rn_add;
    @Bind(R.id.oc_modle)
    ImageView oc_modle;
    @Bind(R.id.rn_date)
    TextView rn_date;
    @Bind(R.id.oc_cj)
    TextView oc_cj;
    private User user;
    private String currentDate = "";
    /**
     * Offset in months from the current month, where 0 is this month and -1 is last month.
     * TimeUtil formats it both for the label and for the request's month.
     */
    private int num = 0;
    /**
     * Set to false while a month request is pending; success and error set it back to true.
     */
    private boolean canclick = true;
    /**
     * Sent as is_yuyueche. oc_modle toggles it between "1" and "0", and initThings resets it to
     * "1".
     */
    private String state = "1";

    @OnClick(R.id.rn_sub)
    public void rn_sub() {
        if (canclick) {
            // For example, from num 0 one tap gives -1 and requests the previous month. The code
            // sets no lower bound on num.
            num--;
            rn_date.setText(TimeUtil.getDateFormat(num));
            Map<String, String> map = new HashMap<>();
            map.put("driver_id", user.user_id);
            map.put("is_yuyueche", state);
            map.put("month", TimeUtil.getDFormat(num));
            String json = StringUtil.toJson(map);
            try {
                canclick = false;
                presenter.finishOrderCancelOrderRateMonth(AESCrypt.getInstance().encrypt(json));

            } catch (Exception e) {
            }
        }
    }

    @OnClick(R.id.rn_add)
    public void rn_add() {

        if (canclick) {
            // Stops at the month label captured in initThings, so starting from 0, num never rises
            // above 0.
            if (currentDate.equals(TimeUtil.getDateFormat(num))) {
                toast("已到最新月份");
            } else {
                num++;
                rn_date.setText(TimeUtil.getDateFormat(num));
                Map<String, String> map = new HashMap<>();
                map.put("driver_id", user.user_id);
                map.put("is_yuyueche", state);
                map.put("month", TimeUtil.getDFormat(num));
                String json = StringUtil.toJson(map);
                try {
                    canclick = false;
                    presenter.finishOrderCancelOrderRateMonth(AESCrypt.getInstance().encrypt(json));

                } catch (Exception e) {
                }
            }

        }
    }

    @OnClick(R.id.oc_modle)
    public void oc_modle() {
        // No request is sent here, so the rate shown stays the one for the old mode until the
        // month changes.
        if (state.equals("1")) {
            state = "0";
            oc_modle.setImageResource(R.drawable.button_s);
        } else {
            state = "1";
            oc_modle.setImageResource(R.drawable.button_f);
        }
    }

    @Override
    protected CharSequence provideTitle() {
        return "成交率";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_chengjiao;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        currentDate = TimeUtil.getCurrentMonthFormat();
        rn_date.setText(currentDate);
        // Each request reads user.user_id, so a stored user must exist when this screen opens.
        user = new UserUtil(getContext()).getUser();
        state = "1";
        Map<String, String> map = new HashMap<>();
        map.put("driver_id", user.user_id);
        map.put("is_yuyueche", state);
        // The first request uses getCMonthFormat for the current month, while later requests use
        // getDFormat(num).
        map.put("month", TimeUtil.getCMonthFormat());
        String json = StringUtil.toJson(map);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.finishOrderCancelOrderRateMonth(AESCrypt.getInstance().encrypt(json));

        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OwnChengjiaoPresenter createPresenter() {
        return new OwnChengjiaoPresenter();
    }

    @Override
    public void success(String rate) {
        // The toast names the month derived from num, which matches the label set before the
        // request.
        toast("查询成功，当前显示：" + TimeUtil.getDateFormat(num) + "的成交率");
        oc_cj.setText(rate);
        canclick = true;
    }

    @Override
    public void error() {
        // Only re-enables the month buttons; the previous rate stays on screen.
        canclick = true;
    }
}
