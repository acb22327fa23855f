/*
 * Lists the driver's ride-share trips on a screen built on RecycleViewActivity, with the title
 * "顺风车行程". Its header, reused from fragment_o_reserve_header, carries an unfinished-trip list and
 * two placeholders for empty results. onResume asks the presenter for the paged list and the
 * unfinished list, which return through success and successUnfinished. The dialog_okmoney dialog
 * sends an encrypted accept or refuse request for the order in bill via presenter.cash. The pay
 * callbacks dismiss it, and successPay also triggers a reload.
 */
package com.zy.lcdriver.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.OwnSXingchengPresenter;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.adapter.OwnSXingchengAdapter;
import com.zy.lcdriver.ui.view.OwnXingchengView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 顺风车行程
 */
public class OwnOShunFragment extends RecycleViewActivity<OwnSXingchengPresenter, OwnSXingchengAdapter, Bill> implements
        OwnXingchengView {

    /**
     * Created in provideAdapter and passed to OwnSXingchengAdapter. initThings searches it for the
     * unfinished list and placeholders, so provideAdapter must have run first.
     */
    View header;
    RecyclerView recycler_view_unfinished;
    LinearLayout ounfinished;
    LinearLayout ofinished;
    private com.rey.material.app.Dialog dr_dialog;
    private View dr_view;
    Button dr_yes;
    Button dr_no;
    /**
     * The dialog buttons read bill.oid, so this must be set before either is clicked.
     */
    public Bill bill;

    public static OwnOShunFragment newInstance() {
        return new OwnOShunFragment();
    }

    @Override
    protected OwnSXingchengAdapter provideAdapter() {
        // The inflater comes straight from the screen itself rather than through getActivity().
        header = getLayoutInflater().inflate(R.layout.fragment_o_reserve_header, null);
        return new OwnSXingchengAdapter(this, presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        recycler_view_unfinished = (RecyclerView) header.findViewById(R.id.recycler_view_unfinished);
        ounfinished = (LinearLayout) header.findViewById(R.id.ounfinished);
        ofinished = (LinearLayout) header.findViewById(R.id.ofinished);
        // Inflated a single time, so the buttons wired in initListeners remain the ones shown each
        // time the dialog opens.
        dr_view = getLayoutInflater().inflate(R.layout.dialog_okmoney, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dt_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dt_no);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_o_shun;
    }

    @Override
    public void initListeners () {
        dr_yes.setOnClickListener(v -> {
            domoneyOk();
        });
        dr_no.setOnClickListener(v -> {
            domoneyNo();
        });
    }

    /**
     * Puts ordernum, user_id and state "2" into a map, serialises it to JSON, encrypts it, removes
     * blanks with replaceBlank and passes the result to presenter.cash. An exception from these
     * steps is caught and ignored, leaving the dialog open.
     */
    private void domoneyNo() {
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "2");
        String json = StringUtil.toJson(map);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.cash(d);
        }catch (Exception e) {
        }
    }

    /**
     * Identical to domoneyNo apart from state "1".
     */
    private void domoneyOk() {
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "1");
        String json = StringUtil.toJson(map);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.cash(d);
        }catch (Exception e) {
        }
    }
    public void showDialogM () {
        // Built lazily with a white background and cancel-on-outside allowed, then kept for later
        // calls.
        if (dr_dialog == null) {
            dr_dialog = new com.rey.material.app.Dialog(getContext())
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .cancelable(true)
                    .contentView(dr_view);
        }
        dr_dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the current page and the unfinished trips together. successPay calls this method
        // to refresh after a payment.
        presenter.getData(page, count);
        presenter.getDataForUnfinished();
    }

    @Override
    public OwnSXingchengPresenter createPresenter() {
        return new OwnSXingchengPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, Bill item) {
    }

    @Override
    public String getData() {
        return null;
    }

    @Override
    public void success(ArrayList<Bill> data) {
        // A null or empty list reveals ofinished and returns without calling bd, leaving earlier
        // rows in place.
        if (data == null || data.size() == 0) {
            ofinished.setVisibility(View.VISIBLE);
            return;
        }
        ofinished.setVisibility(View.GONE);
        bd(data);
    }

    @Override
    protected CharSequence provideTitle() {
        return "顺风车行程";
    }

    @Override
    public void successUnfinished(ArrayList<Bill> data) {
        if (data == null || data.size() == 0) {
            recycler_view_unfinished.setVisibility(View.GONE);
            ounfinished.setVisibility(View.VISIBLE);
            return;
        }
        recycler_view_unfinished.setVisibility(View.VISIBLE);
        ounfinished.setVisibility(View.GONE);
        // Each call replaces both the layout manager and the adapter, using the two-argument
        // OwnSXingchengAdapter constructor.
        recycler_view_unfinished.setLayoutManager(new SyLinearLayoutManager(getContext()));
        recycler_view_unfinished.setAdapter(new OwnSXingchengAdapter(this, data));
    }

    @Override
    public void successTravel(Bill bill, String s) {
        // Starts IndexGoActivity, carrying bill as a serializable extra "bill" and s as "s".
        startActivity(IndexGoActivity.class, new Bun().putSerializable("bill", bill).putString("s", s).ok());
    }

    @Override
    public void error() {
        toast("操作失败，请检查网络连接是否正常");
        // A failed request closes the payment dialog after the toast.
        dr_dialog.dismiss();
    }

    @Override
    public void successPay() {
        toast("订单处理成功");
        dr_dialog.dismiss();
        onResume();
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
}
