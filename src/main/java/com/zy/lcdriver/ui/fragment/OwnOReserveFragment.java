/*
 * Shows the driver's reserved trips in a paged list. The list's header, inflated from
 * fragment_o_reserve_header, holds a second list of unfinished trips and two placeholder views for
 * empty results. Each resume asks the presenter for both lists, and the answers come back through
 * the OwnXingchengView callbacks success and successUnfinished. A dialog built from dialog_okmoney
 * lets the driver answer a payment for the order in the public bill field, and both of its buttons
 * send an AES-encrypted JSON request through presenter.cash. The payment callbacks close that
 * dialog, and successPay also reloads both lists.
 */
package com.zy.lcdriver.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.OwnRXingchengPresenter;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.base.RecycleViewNoToolBarFragment;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.adapter.OwnRXingchengAdapter;
import com.zy.lcdriver.ui.view.OwnXingchengView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 预约行程
 */
public class OwnOReserveFragment extends RecycleViewNoToolBarFragment<OwnRXingchengPresenter, OwnRXingchengAdapter, Bill> implements
        OwnXingchengView {

    /**
     * Inflated in provideAdapter and handed to the adapter; initThings looks up the unfinished
     * list and both placeholders inside it, so it must exist before initThings runs.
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
     * Its oid goes into every payment request, so it has to be assigned before either dialog
     * button is clicked.
     */
    public Bill bill;

    public static OwnOReserveFragment newInstance() {
        return new OwnOReserveFragment();
    }

    @Override
    protected OwnRXingchengAdapter provideAdapter() {
        header = getActivity().getLayoutInflater().inflate(R.layout.fragment_o_reserve_header, null);
        return new OwnRXingchengAdapter(this, presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initThings(View rootView) {
        super.initThings(rootView);
        recycler_view_unfinished = (RecyclerView) header.findViewById(R.id.recycler_view_unfinished);
        ounfinished = (LinearLayout) header.findViewById(R.id.ounfinished);
        ofinished = (LinearLayout) header.findViewById(R.id.ofinished);
        // The dialog content is inflated once here, and the buttons found in it are the ones
        // initListeners wires up, so the same listeners serve every showing of the dialog.
        dr_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_okmoney, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dt_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dt_no);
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

    private void domoneyNo() {
        // The map is built with ordernum, user_id and state "2", turned into JSON, encrypted,
        // passed through replaceBlank and sent with presenter.cash. If encryption throws, the
        // exception is dropped, nothing is sent and the dialog stays open.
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

    private void domoneyOk() {
        // Builds the same request as domoneyNo, differing only in state "1".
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
        // The dialog is created on first use and reused afterwards, so dr_view is only ever placed
        // in a single dialog.
        if (dr_dialog == null) {
            dr_dialog = new com.rey.material.app.Dialog(getContext())
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .cancelable(true)
                    .contentView(dr_view);
        }
        dr_dialog.show();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_o_reserve;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are requested on every resume, with the base class's current page and count
        // for the paged one. successPay calls onResume to refresh both after a payment is handled.
        presenter.getData(page, count);
        presenter.getDataForUnfinished();
    }

    @Override
    public OwnRXingchengPresenter createPresenter() {
        return new OwnRXingchengPresenter();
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
        // A null or empty result only shows the ofinished placeholder and returns before bd, so
        // any rows already bound stay on screen.
        if (data == null || data.size() == 0) {
            ofinished.setVisibility(View.VISIBLE);
            return;
        }
        ofinished.setVisibility(View.GONE);
        bd(data);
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
        // Every call sets a new layout manager and a new two-argument adapter, replacing whatever
        // the header list showed before.
        recycler_view_unfinished.setLayoutManager(new SyLinearLayoutManager(getContext()));
        recycler_view_unfinished.setAdapter(new OwnRXingchengAdapter(this, data));
    }

    @Override
    public void successTravel(Bill bill, String s) {
        // Opens IndexGoActivity with the bill under "bill" and the string under "s".
        startActivity(IndexGoActivity.class, new Bun().putSerializable("bill", bill).putString("s", s).ok());
    }

    @Override
    public void error() {
        toast("操作失败，请检查网络连接是否正常");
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
