/*
 * Lets the driver enter a changed fare for an order and send it after confirming in a dialog.
 * initThings reads the order id and the Bill from the intent's "data" bundle and fills the tip and
 * price labels. The offline button checks the price field and opens the dialog, and the dialog's
 * yes button sends user id, price and order id as encrypted JSON to changeOrderprice. The canclick
 * flag blocks further sends until a presenter callback resets it. A successful change closes this
 * screen and others through ActivityUtil.finishActivitys.
 */
package com.zy.lcdriver.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class IndexPayCActivity extends ToolBarActivity<IndexPayCPresenter> implements IndexPayCView {

    @Bind(R.id.ip_money)
    EditText ipMoney;
    @Bind(R.id.ip_offline)
    Button ipOffline;

    private Dialog dr_dialog;
    private View dr_view;
    Button dr_yes;
    Button dr_no;
    @Bind(R.id.ip_tip)
    TextView ip_tip;
    @Bind(R.id.ip_zhekou_b)
    TextView ip_zhekou_b;
    @Bind(R.id.ip_zhekou_l)
    TextView ip_zhekou_l;

    private Bill bill;
    /**
     * Taken from the "oid" extra rather than from bill, and sent to the server as "order_id".
     */
    private String orderid="";

    @Override
    protected CharSequence provideTitle() {
        return "费用";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_pay_c;
    }

    @Override
    public void initListeners() {
        dr_yes.setOnClickListener(v -> doDrYes());
        dr_no.setOnClickListener(v -> doDrNo());
    }

    private String price="";

    /**
     * Stops repeat sends once a request is made, until its reply comes.
     */
    private boolean canclick=true;
    /**
     * Sets canclick to false before building the request, and only error, errorc and successc set
     * it back to true. A second tap on yes before a reply therefore sends nothing. The price sent
     * is the trimmed text of ipMoney.
     */
    private void doDrYes() {
        if(canclick) {
            canclick=false;
            Map<String, String> m = new HashMap<>();
            m.put("user_id", new UserUtil(getContext()).getUserId());
            m.put("price", ipMoney.getText().toString().trim());
            m.put("order_id", orderid);

            String j = StringUtil.toJson(m);
            try {
                String d = AESCrypt.getInstance().encrypt(j);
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

        // The intent must carry a "data" bundle that holds "oid" and a serializable "bill",
        // because the label lines below read the bill's fields.
        orderid = getIntent().getBundleExtra("data").getString("oid");
        bill = (Bill) getIntent().getBundleExtra("data").getSerializable("bill");

        dr_view = getLayoutInflater().inflate(R.layout.dialog_money, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dr_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dr_no);

        // A tip of "0" shows "无小费", while any other value, say "5", shows "5元（已加入车费中）".
        ip_tip.setText("小                费："+ (bill.tip.equals("0") ? "无小费":bill.tip + "元（已加入车费中）"));
        ip_zhekou_b.setText("夜间起步价格："+ bill.zhekou + "元");
        ip_zhekou_l.setText("预计价格："+ bill.price + "元");
    }

    @Override
    public IndexPayCPresenter createPresenter() {
        return new IndexPayCPresenter();
    }

    @OnClick(R.id.ip_offline)
    public void onClick(View view) {
        // The check uses trimmed text, so a field of only spaces counts as empty and the dialog
        // stays closed.
        if(ipMoney.getText().toString().trim().equals("")){
            toast("支付价格不能为空");
        }else{
            showDialogRunMoney(); //改变费用
        }
    }

    @Override
    public void success(String money, String msg) {

    }

    @Override
    public void error(String msg) {
        canclick=true;
    }

    @Override
    public void successc() {
        canclick=true;
        toast("等待乘客结算.后续操作进入我的订单中查询。");
        ActivityUtil.finishActivitys();
        finish();
    }

    @Override
    public void errorc() {
        canclick=true;
    }


    //修改价格
    private void showDialogRunMoney() {
        if (dr_dialog == null) {
            dr_dialog = new Dialog(this).backgroundColor(Color.parseColor("#ffffff")).contentView(dr_view);
        }
        dr_dialog.show();
    }

}
