/*
 * Shows one carpool order and lets the driver move it along, with bill.state deciding which
 * buttons show. initThings fills the fixed text from the bill, hides the grab button unless the
 * order can be grabbed, and calls showState. Each button builds an encrypted argument with args
 * and hands it to IndexOrderPresenter. The callbacks change bill.state only after the server
 * accepts a step and then call showState again, so the screen follows the server.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.IndexOrderPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.IndexOrderView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.CarUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.TimeUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼车订单：the order comes as "bill" in the "data" bundle, with "isget"="yes" while it can still
 * be grabbed. Grab (state 0), passenger aboard (1 to 2), arrived (2 to 5) and cancel.
 */
public class IndexOrderActivity extends ToolBarActivity<IndexOrderPresenter> implements IndexOrderView {

    private Bill bill;
    private TextView io_state;
    private Button io_get, io_next, io_cancel;

    @Override
    protected CharSequence provideTitle() {
        return "拼车订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_order;
    }

    @Override
    public IndexOrderPresenter createPresenter() {
        return new IndexOrderPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("data");
        // The caller must supply both the "data" bundle and a Bill under "bill"; a missing one
        // fails right here.
        bill = (Bill) data.getSerializable("bill");
        ((TextView) findViewById(R.id.io_start)).setText(bill.departure);
        ((TextView) findViewById(R.id.io_end)).setText(bill.destination);
        ((TextView) findViewById(R.id.io_time)).setText(TimeUtil.getCarPinche(bill.yuyueche_departtime));
        ((TextView) findViewById(R.id.io_info)).setText("乘车人数：" + bill.people + "人  价格：" + bill.price + "元  乘客电话：" + bill.mobile);
        io_state = (TextView) findViewById(R.id.io_state);
        io_get = (Button) findViewById(R.id.io_get);
        io_next = (Button) findViewById(R.id.io_next);
        io_cancel = (Button) findViewById(R.id.io_cancel);
        if (!"yes".equals(data.getString("isget"))) {
            io_get.setVisibility(View.GONE);
            // opened after a grab on the order list, with the order as pushed (state 0)
            if ("0".equals(bill.state)) {
                // As state 1, the order shows the aboard and cancel buttons from the start.
                bill.state = "1";
            }
        }
        showState();
    }

    /**
     * Maps the state to the buttons: state 1 shows next labelled 乘客已上车 plus cancel; state 2 shows
     * next labelled 到达目的地; any other state, such as 0 or 5, hides both.
     */
    private void showState() {
        io_state.setText(CarUtil.getStrokeState(bill.state));
        io_next.setVisibility("1".equals(bill.state) || "2".equals(bill.state) ? View.VISIBLE : View.GONE);
        io_next.setText("1".equals(bill.state) ? "乘客已上车" : "到达目的地");
        io_cancel.setVisibility("1".equals(bill.state) ? View.VISIBLE : View.GONE);
    }

    /**
     * key holds the logged-in user's id, order_id holds the bill id, and state is added only when
     * value is non-null. For example, the aboard step from state 1 sends driver_id, order_id and
     * state "2". The map becomes JSON, is AES-encrypted and then passed through
     * StringUtil.replaceBlank.
     */
    private String args(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, new UserUtil(getContext()).getUserId());
        map.put("order_id", bill.id);
        if (value != null) {
            map.put("state", value);
        }
        try {
            return StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(StringUtil.toJson(map)));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void initListeners() {
        io_get.setOnClickListener(v -> presenter.acceptOrder(args("driver_id", null)));
        // The target is read from bill.state at click time: 1 gives 2, and anything else gives 5.
        // The button only shows in states 1 and 2, so those are the only real cases.
        io_next.setOnClickListener(v -> presenter.changeOrderstate(args("driver_id", "1".equals(bill.state) ? "2" : "5")));
        // Cancel sends the user id under user_id, while grab and the state steps use driver_id.
        io_cancel.setOnClickListener(v -> presenter.driveCancel_order(args("user_id", null)));
    }

    @Override
    public void success() {
        toast("抢单成功");
        io_get.setVisibility(View.GONE);
        // A grabbed order becomes the driver's, so it moves to state 1 and the aboard and cancel
        // buttons appear.
        bill.state = "1";
        showState();
    }

    @Override
    public void error() {
        toast("抢单失败");
    }

    @Override
    public void successCancle() {
        toast("订单已取消");
        finish();
    }

    @Override
    public void errorCancle(int errorCode) {
        toast("取消失败");
    }

    @Override
    public void successstate() {
        // Applies the same rule that picked the value sent in initListeners, and only after the
        // server has confirmed the step.
        bill.state = "1".equals(bill.state) ? "2" : "5";
        showState();
    }

    @Override
    public void errorstate() {
        toast("操作失败");
    }
}
