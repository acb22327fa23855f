/*
 * Reads an order id, a distance, start and end names, a car type and a Bill with coordinates from
 * the launching intent's "data" bundle, then asks the presenter for a quote by passing it an
 * AES-encrypted JSON map. The presenter answers through the IndexPayCView callbacks: success fills
 * the amount field, and error puts its message in that field's hint. Submitting encrypts the user
 * id, the amount and the order id and passes them to changeOrderprice. successc then closes this
 * screen, while errorc only re-enables submitting.
 */
package com.zy.lcdriver.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.IndexPayCPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.IndexPayCView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Fare screen for one order: asks the presenter for a carpool price on start, shows it in the
 * amount field and submits the amount there, as the driver may have corrected it.
 */
public class IndexPayPActivity extends ToolBarActivity<IndexPayCPresenter> implements IndexPayCView {
    @Bind(R.id.ip_money)
    EditText ipMoney;
    @Bind(R.id.ip_offline)
    Button ipOffline;

    /**
     * dialog
     **/
    private Dialog dr_dialog;
    /**
     * initThings inflates this view and looks up dr_yes and dr_no in it, so initListeners, which
     * dereferences both buttons, must run after initThings.
     */
    private View dr_view;
    Button dr_yes, dr_no;

    private String orderid = "";
    private String kilometers = "";
    private String start_org = "";
    private String end_org = "";
    private String car_type = "";
    /**
     * Guards against duplicate submits. A submit clears it; its reply, or an empty amount field,
     * sets it back to true.
     */
    private boolean canclick = true;
    private Bill bill;

    @Override
    protected CharSequence provideTitle() {
        return "费用";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_pay_p;
    }

    @Override
    public void initListeners() {
        // Confirm sends the same encrypted price change as the ip_offline button. It checks
        // canclick but does not check for an empty amount.
        dr_yes.setOnClickListener(v -> {
            doDrYes();
        });
        dr_no.setOnClickListener(v -> {
            doDrNo();
        });
    }

    /**
     * Builds the map in the same order and with the same keys as onClick: user_id, price and
     * order_id.
     */
    private void doDrYes() {
        if (canclick) {
            canclick = false;
            Map<String, Object> m = new HashMap<>();
            UserUtil user = new UserUtil(getContext());
            m.put("user_id", user.getUserId());
            m.put("price", ipMoney.getText().toString().trim());
            m.put("order_id", orderid);
            String j = StringUtil.toJson(m);
            String d;
            try {
                d = AESCrypt.getInstance().encrypt(j);
                presenter.changeOrderprice(StringUtil.replaceBlank(d));
            } catch (Exception e) {
            }
        }
    }

    private void doDrNo() {
        dr_dialog.dismiss();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Each call re-reads the "data" bundle. If the intent has no such bundle, these lines
        // throw before any request is made.
        orderid = getIntent().getBundleExtra("data").getString("oid");
        kilometers = getIntent().getBundleExtra("data").getString("kilometers");
        start_org = getIntent().getBundleExtra("data").getString("start_org");
        end_org = getIntent().getBundleExtra("data").getString("end_org");
        bill = (Bill) getIntent().getBundleExtra("data").getSerializable("bill");
        car_type = getIntent().getBundleExtra("data").getString("car_type");
        dr_view = getLayoutInflater().inflate(R.layout.dialog_money, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dr_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dr_no);
        Map<String, Object> map = new HashMap<>();
        // The extra is divided by 1000 before sending, so "12500" becomes 12.5. A null or
        // non-numeric string throws here and no quote is requested.
        map.put("kilometers", Double.parseDouble(kilometers) / 1000);
        map.put("type", "1");
        map.put("car_type", car_type);
        // The coordinates are taken from the Bill extra, so that extra must be present and
        // non-null.
        map.put("start_lat", bill.departure_lat);
        map.put("start_lng", bill.departure_lng);
        map.put("end_lat", bill.destination_lat);
        map.put("end_lng", bill.destination_lng);
        String json = StringUtil.toJson(map);
        String data;
        try {
            data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.carpool_price(d);
        } catch (Exception e) {
        }
    }

    @Override
    public IndexPayCPresenter createPresenter() {
        return new IndexPayCPresenter();
    }

    @OnClick(R.id.ip_offline)
    public void onClick(View view) {
        if (canclick) {
            canclick = false;
            // An empty or whitespace-only amount is rejected with a toast, and canclick is set
            // back to true so the driver can fill the field and retry.
            if (ipMoney.getText().toString().trim().equals("")) {
                toast("支付价格不能为空");
                canclick = true;
            } else {
                Map<String, Object> m = new HashMap<>();
                UserUtil user = new UserUtil(getContext());
                m.put("user_id", user.getUserId());
                // Sends the amount in ipMoney: the quote success put there, or the fare typed over it.
                m.put("price", ipMoney.getText().toString().trim());
                m.put("order_id", orderid);
                String j = StringUtil.toJson(m);
                String d;
                try {
                    d = AESCrypt.getInstance().encrypt(j);
                    // From here canclick stays false until the presenter calls successc, errorc or
                    // error.
                    presenter.changeOrderprice(StringUtil.replaceBlank(d));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void error(String s) {
        // The error message is shown as the amount field's hint, so it is never sent as the fare.
        ipMoney.setHint(s);
        // Re-enables submitting, because error may be the reply to a submit as well as to the
        // quote.
        canclick = true;
    }

    @Override
    public void successc() {
        // successc resets canclick before the screen closes.
        canclick = true;
        toast("等待乘客结算.后续操作进入我的订单中查询。");
        ActivityUtil.finishActivitys();
        finish();
    }

    @Override
    public void errorc() {
        // No message is shown here; the amount field keeps its value so the driver can submit
        // again.
        canclick = true;
    }

    /**
     * Shows the quoted price in the amount field, where the driver may correct it.
     */
    @Override
    public void success(String price, String msg) {
        // This overwrites whatever the driver typed before the quote arrived. canclick is left
        // unchanged, since the quote request never cleared it.
        ipMoney.setText(price);
        toast(msg);
    }

    private void showDialogRunMoney() {
        // The dialog is built once and reused on later calls. It wraps dr_view, so initThings must
        // have inflated that view first.
        if (dr_dialog == null) {
            dr_dialog = new Dialog(this).backgroundColor(Color.parseColor("#ffffff")).contentView(dr_view);
        }
        dr_dialog.show();
    }
}
