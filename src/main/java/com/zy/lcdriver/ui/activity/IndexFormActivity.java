/*
 * Shows one ride order to the driver and lets them call the passenger, settle a cash payment,
 * remind the passenger to pay, file a complaint or cancel. A Bill passed in the launch intent
 * fills the screen first; an encrypted order-details request then brings a fresh Bill to
 * success(Bill), which redraws it and adds the passenger's comment. Every request follows the same
 * steps: a string map, then JSON, then AES encryption, then blank removal, then a presenter call.
 * The presenter reports back through the IndexFormView callbacks. The canclick flag, shared by the
 * cash buttons and those callbacks, stops a second cash request before the first one's reply
 * arrives.
 */
package com.zy.lcdriver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.IndexFormPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.IndexFormView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.CarUtil;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

public class IndexFormActivity extends ToolBarActivity<IndexFormPresenter> implements IndexFormView {
    @Bind(R.id.start)
    LinearLayout start;
    @Bind(R.id.no_comment)
    LinearLayout no_comment;
    @Bind(R.id.common_info)
    LinearLayout common_info;
    @Bind(R.id.if_om)
    LinearLayout if_om;
    @Bind(R.id.if_omm)
    TextView if_omm;
    @Bind(R.id.if_isshow)
    LinearLayout if_isshow;
    @Bind(R.id.if_form)
    LinearLayout if_form;
    @Bind(R.id.if_start)
    TextView ifStart;
    @Bind(R.id.if_end)
    TextView ifEnd;
    @Bind(R.id.if_phone)
    Button ifPhone;
    @Bind(R.id.if_state)
    TextView ifState;
    @Bind(R.id.if_money)
    TextView ifMoney;
    @Bind(R.id.starttime)
    TextView starttime;
    @Bind(R.id.oid)
    TextView oid;
    @Bind(R.id.ip_tip)
    TextView ip_tip;
    @Bind(R.id.ip_tips)
    TextView ip_tips;
    @Bind(R.id.ip_zhekou)
    TextView ip_zhekou;

    @Bind(R.id.tag_group)
    TagGroup mTagGroup;
    @Bind(R.id.os_star_rb)
    RatingBar os_star_rb;
    @Bind(R.id.if_payuser)
    Button if_payuser;
    @Bind(R.id.if_payme)
    Button if_payme;
    @Bind(R.id.if_form_pay)
    Button if_form_pay;
    /**
     * This initial value is replaced by bill.mobile in initThings and again in success, and the
     * dial dialog calls whatever number is stored here.
     */
    private String phone = "18888888888";
    /**
     * Created on the first phone-button tap, then reused.
     */
    private Dialog dc_dialog;
    private View dc_view;
    private Bill bill;
    /**
     * Guards the two cash buttons against repeat sends. It is cleared before each request and set
     * back when its reply comes.
     */
    private boolean canclick = true;
    /**
     * These dialog views are found by hand from an inflated layout, because the ButterKnife binder
     * only searches the activity's content view.
     */
    Button dc_yes;
    Button dc_no;
    TextView dc_phone;
    private View dg_view;
    private LinearLayout dg_tousu;
    private LinearLayout dg_cancle;
    private Dialog dg_dialog;
    @Override
    protected CharSequence provideTitle() {
        return "订单详情";
    }

    @Override
    protected void action() {
        // Runs the base behaviour, then opens the dialog holding the complaint and cancel entries.
        super.action();
        showDialogMore();
    }

    @Override
    public boolean canAction() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_form;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        tvAction.setText("更多");
        // Inflated with no parent, so each dialog layout exists on its own until a Dialog takes it
        // as its content.
        dc_view = getLayoutInflater().inflate(R.layout.dialog_callphone, null);
        dc_yes = (Button) dc_view.findViewById(R.id.dc_yes);
        dc_phone = (TextView) dc_view.findViewById(R.id.dc_phone);
        dc_no = (Button) dc_view.findViewById(R.id.dc_no);


        // The launch intent must carry a bundle under "data" holding a Serializable Bill under
        // "bill". Every line below reads from it.
        bill = (Bill) getIntent().getBundleExtra("data").getSerializable("bill");
        dg_view = getLayoutInflater().inflate(R.layout.dialog_dongtai, null);
        dg_tousu = (LinearLayout) dg_view.findViewById(R.id.dg_tousu);
        dg_cancle = (LinearLayout) dg_view.findViewById(R.id.dg_cancle);
        ifStart.setText(bill.departure);
        ifEnd.setText(bill.destination);
        phone = bill.mobile;
        ifState.setText(CarUtil.getStrokeState(bill.state));
        ifMoney.setText(bill.price);
        oid.setText("订单编号：" + bill.oid);
        starttime.setText("发布时间：" + bill.addtime);
        dc_phone.setText("乘客电话：" + bill.mobile);

        // State "7" shows the two cash buttons (if_isshow). States "8" and "5" show the reminder
        // panel (if_form). Any other state hides both.
        if (bill.state.equals("7")) {
            if_isshow.setVisibility(View.VISIBLE);
            if_form.setVisibility(View.GONE);
        } else if (bill.state.equals("8")) {
            if_isshow.setVisibility(View.GONE);
            if_form.setVisibility(View.VISIBLE);
        } else if (bill.state.equals("5")) {
            if_isshow.setVisibility(View.GONE);
            if_form.setVisibility(View.VISIBLE);
        } else {
            if_isshow.setVisibility(View.GONE);
            if_form.setVisibility(View.GONE);
        }
        // For car type "3" the per-person price is price divided by people as doubles. For
        // example, price "30" with people "3" gives 10.0, which appears as "10.0元". Other types
        // show the total price instead.
        if (bill.car_type.equals("3")) {
            if_om.setVisibility(View.VISIBLE);
            if_omm.setText("每人价格：" + (Double.parseDouble(bill.price) / Double.parseDouble(bill.people)) + "元（乘车人数：" + bill.people + "人）");
            start.setVisibility(View.GONE);
        } else {
            if_om.setVisibility(View.GONE);
            start.setVisibility(View.VISIBLE);
            ip_zhekou.setText("价格：" + bill.price + "元");
        }
        // Request payload: JSON, AES-encrypted, with whitespace stripped
        Map<String, String> params = new HashMap<>();
        params.put("user_id", new UserUtil(getContext()).getUserId());
        params.put("type", "2");
        params.put("order_id", bill.id);
        String json = StringUtil.toJson(params);
        try {
            // If encryption throws, no request is sent and the screen keeps the intent's data.
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.order_details(d);
        } catch (Exception e) {
        }
        // A tip of "0" shows the no-tip label and leaves ip_tips empty. A tip of "5" shows "5元"
        // and "+5元".
        ip_tip.setText("小        费：" + (bill.tip.equals("0") ? "无小费" : bill.tip + "元"));
        ip_tips.setText(bill.tip.equals("0") ? "" : "+" + bill.tip + "元");

    }

    @Override
    public void initListeners() {
        dc_yes.setOnClickListener((v) -> {
            // ACTION_CALL dials immediately rather than opening the dialer, so the app needs the
            // CALL_PHONE permission.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                    + phone)));
            dc_dialog.dismiss();
        });
        dc_no.setOnClickListener((v) -> {
            dc_dialog.dismiss();
        });
        // if_payuser sends cash state "1" and if_payme sends state "2". Both go through the same
        // presenter.cash call.
        if_payuser.setOnClickListener((v) -> {
            domoneyOk();
        });
        if_payme.setOnClickListener((v) -> {
            domoneyNo();

        });
        if_form_pay.setOnClickListener((v) -> {
            doformPay();

        });
        dg_tousu.setOnClickListener((v) -> {
            doTousu();
        });
        dg_cancle.setOnClickListener((v) -> {
            doCancle();
        });
    }

    private void doTousu() {
        // Hands the intent's Bill to the complaint screen and closes the dialog.
        startActivity(OwnTousuActivity.class, new Bun().putSerializable("bill", bill).ok());
        dg_dialog.dismiss();
    }

    /**
     * Sends order_id, while the cash calls send "ordernum" and the reminder sends "order_number".
     * Each request keeps its own key names. The dialog closes whether or not the request was sent,
     * and the reply arrives in successCancle or errorCancle.
     */
    private void doCancle() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", new UserUtil(getContext()).getUserId());
        params.put("order_id", bill.id);
        String json = StringUtil.toJson(params);
        try {
            String data = StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(json));
            presenter.driveCancel_order(data);
        } catch (Exception e) {
        }
        dg_dialog.dismiss();
    }

    /**
     * Clears canclick without checking it, so the cash buttons stay inert until the reminder's reply
     * comes.
     */
    private void doformPay() {
        canclick = false;
        Map<String, String> params = new HashMap<>();
        params.put("order_number", bill.oid);
        String json = StringUtil.toJson(params);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.home(d);
        } catch (Exception e) {
        }
    }

    /**
     * State "2" request. It runs only when canclick is set, and successPay, warningPay or error
     * sets canclick again.
     */
    private void domoneyNo() {
        if (canclick) {
            canclick = false;
            Map<String, String> params = new HashMap<>();
            params.put("ordernum", bill.oid);
            params.put("user_id", new UserUtil(getContext()).getUserId());
            params.put("state", "2");
            String json = StringUtil.toJson(params);
            try {
                String data = AESCrypt.getInstance().encrypt(json);
                String d = StringUtil.replaceBlank(data);
                presenter.cash(d);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Identical to domoneyNo apart from sending state "1".
     */
    private void domoneyOk() {
        if (canclick) {
            canclick = false;
            Map<String, String> params = new HashMap<>();
            params.put("ordernum", bill.oid);
            params.put("user_id", new UserUtil(getContext()).getUserId());
            params.put("state", "1");
            String json = StringUtil.toJson(params);
            try {
                String data = AESCrypt.getInstance().encrypt(json);
                String d = StringUtil.replaceBlank(data);
                presenter.cash(d);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public IndexFormPresenter createPresenter() {
        return new IndexFormPresenter();
    }

    /**
     * The dialog is built once around dc_view; later taps show the same instance.
     */
    private void showDialogCallPhone() {
        if (dc_dialog == null) {
            dc_dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(dc_view);
        }
        dc_dialog.show();
    }

    @Override
    public void error() {
        // A failed request makes the cash buttons usable again.
        canclick = true;
    }

    @Override
    public void success(Bill bill) {
        ifStart.setText(bill.departure);
        ifEnd.setText(bill.destination);
        phone = bill.mobile;
        ifState.setText(CarUtil.getStrokeState(bill.state));
        ifMoney.setText(bill.price);
        oid.setText("订单编号：" + bill.oid);
        starttime.setText("发布时间：" + bill.addtime);
        ip_tip.setText("小        费：" + (bill.tip.equals("0") ? "无小费" : bill.tip + "元"));
        // A null comments_title means no comment yet. Otherwise, for example, "a,b" becomes two
        // tags, and comments_star is parsed as a number for the rating bar.
        if (bill.comments_title != null) {
            common_info.setVisibility(View.VISIBLE);
            no_comment.setVisibility(View.GONE);
            mTagGroup.setTags(bill.comments_title.split(","));
            os_star_rb.setRating((float) Double.parseDouble(bill.comments_star));
        } else {
            common_info.setVisibility(View.GONE);
            no_comment.setVisibility(View.VISIBLE);
        }
        // Only the cash buttons are toggled here; the reminder panel keeps whatever initThings
        // chose.
        if (bill.state.equals("7")) {
            if_isshow.setVisibility(View.VISIBLE);
        } else {
            if_isshow.setVisibility(View.GONE);
        }
        if (bill.car_type.equals("3")) {
            if_om.setVisibility(View.VISIBLE);
            if_omm.setText("每人价格：" + (Double.parseDouble(bill.price) / Double.parseDouble(bill.people)) + "元（乘车人数：" + bill.people + "人）");
            start.setVisibility(View.GONE);
        } else {
            if_om.setVisibility(View.GONE);
            start.setVisibility(View.VISIBLE);
            ip_zhekou.setText("价格：" + bill.price + "元");
        }
        // The cancel entry is hidden when the state label is cancelled, completed or awaiting
        // comment. It compares CarUtil's display text, so changing those labels changes this rule.
        if (!CarUtil.getStrokeState(bill.state).equals("已取消") && !CarUtil.getStrokeState(bill.state).equals("已完成") && !CarUtil.getStrokeState(bill.state).equals("未评论")) {
            dg_cancle.setVisibility(View.VISIBLE);
        } else {
            dg_cancle.setVisibility(View.GONE);
        }
    }

    @Override
    public void warning(String msg) {
    }

    @Override
    public void successPay(String msg) {
        // Only this exact message counts as confirmed cash receipt and marks the order complete.
        // Any other message is treated as a refusal and shows the reminder panel.
        if (msg.equals("司机已经确认收到款")) {
            toast("订单处理成功");
            if_isshow.setVisibility(View.GONE);
            if_form.setVisibility(View.GONE);
            ifState.setText("已完成");
        } else {
            toast("拒绝成功，已通知乘客更换支付方式");
            if_isshow.setVisibility(View.GONE);
            ifState.setText("拒现金");
            if_form.setVisibility(View.VISIBLE);
        }
        canclick = true;
    }

    @Override
    public void successNoPay() {
        // Reached after doformPay and sets canclick back, since that method had cleared it.
        toast("成功向乘客发送提醒信息");
        canclick = true;
    }

    @Override
    public void warningPay() {
        // Brings the cash buttons back so the driver can try again.
        if_isshow.setVisibility(View.VISIBLE);
        toast("订单处理失败");
        canclick = true;
    }

    @Override
    public void successCancle() {
        toast("订单取消成功");
        dg_cancle.setVisibility(View.GONE);
        if_form.setVisibility(View.GONE);
        if_isshow.setVisibility(View.GONE);
        ifState.setText("已取消");
    }

    @Override
    public void errorCancle(int code) {
        toast("订单取消失败");
    }

    @OnClick(R.id.if_phone)
    public void onClick() {
        showDialogCallPhone();
    }

    private void showDialogMore() {
        // Built once from dg_view, like the call dialog, and reshown on later uses.
        if (dg_dialog == null) {
            dg_dialog = new Dialog(getContext())
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(dg_view);
        }
        dg_dialog.show();
    }
}
