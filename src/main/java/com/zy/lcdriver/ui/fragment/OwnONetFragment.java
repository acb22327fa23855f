/*
 * Lists bills on top of RecycleViewNoToolBarFragment. On every resume, the presenter reloads a
 * paged list and, as a separate request, the unfinished bills. Both lists show up inside a header
 * view inflated in provideAdapter, and an empty result swaps a list for its placeholder layout. A
 * reusable dialog with yes and no buttons sends an encrypted cash request for the public bill
 * field. The presenter's outcome callbacks dismiss that dialog, and a successful payment triggers
 * a reload.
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
import com.zy.lcdriver.presenter.OwnXingchengPresenter;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.base.RecycleViewNoToolBarFragment;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.adapter.OwnXingchengAdapter;
import com.zy.lcdriver.ui.view.OwnXingchengView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OwnONetFragment extends RecycleViewNoToolBarFragment<OwnXingchengPresenter, OwnXingchengAdapter, Bill> implements OwnXingchengView {


    private Dialog dr_dialog;

    public static OwnONetFragment newInstance() {
        return new OwnONetFragment();
    }


    public OwnONetFragment() {

    }

    @Override
    protected OwnXingchengAdapter provideAdapter() {
        // The header is inflated without a parent and handed to the adapter. It is reassigned on
        // each call.
        header = getActivity().getLayoutInflater().inflate(R.layout.fragment_o_reserve_header, null);
        return new OwnXingchengAdapter(this, presenter, header);
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // These lookups go through header, not the fragment's root view, so they depend on
        // provideAdapter having already run.
        recycler_view_unfinished = (RecyclerView) header.findViewById(R.id.recycler_view_unfinished);
        ounfinished = (LinearLayout) header.findViewById(R.id.ounfinished);
        ofinished = (LinearLayout) header.findViewById(R.id.ofinished);

        // The dialog content is inflated once here and reused by showDialogM.
        dr_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_okmoney, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dt_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dt_no);
    }

    @Override
    public void initListeners() {
        dr_yes.setOnClickListener(v -> domoneyOk());
        dr_no.setOnClickListener(v -> domoneyNo());
    }

    /**
     * Puts ordernum, user_id and state "2" into a map, converts it to JSON, encrypts it, passes it
     * through StringUtil.replaceBlank and sends it with presenter.cash; domoneyOk differs only in
     * sending state "1". Any exception skips the request silently, and bill must already be set
     * because its oid is read here.
     */
    private void domoneyNo() {
        Map map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "2");
        String json = StringUtil.toJson(map);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.cash(d);
        } catch (Exception e) {

        }
    }

    private void domoneyOk() {
        Map map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "1");
        String json = StringUtil.toJson(map);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.cash(d);
        } catch (Exception e) {

        }
    }

    /**
     * The dialog is built on the first call and reused afterwards, so later calls only show the
     * same content view again.
     */
    public void showDialogM() {
        if (dr_dialog == null) {
            dr_dialog = new Dialog(getContext())
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .cancelable(true)
                    .contentView(dr_view);
        }
        dr_dialog.show();
    }

    // 未完成行程控件
    RecyclerView recycler_view_unfinished;
    LinearLayout ounfinished;
    View header;
    LinearLayout ofinished;
    private View dr_view;
    Button dr_yes, dr_no;
    /**
     * Public and never assigned in this class; domoneyOk and domoneyNo read its oid.
     */
    public Bill bill;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_o_net;
    }

    @Override
    public void onResume() {
        super.onResume();
        // page and count are inherited from the base fragment.
        presenter.getData(page, count);
        presenter.getDataForUnfinished();
    }

    @Override
    public OwnXingchengPresenter createPresenter() {
        return new OwnXingchengPresenter();
    }

    @Override
    public void onItemClick(View v, int pos, Bill item) {

    }

    @Override
    public void success(ArrayList<Bill> data) {
        // For a null or empty result the ofinished placeholder is shown; otherwise it is hidden
        // and the bills go to bd.
        if (data == null || data.size() == 0) {
            ofinished.setVisibility(View.VISIBLE);
        } else {
            ofinished.setVisibility(View.GONE);
            bd(data);
        }

    }

    @Override
    public void successUnfinished(ArrayList<Bill> data) {
        // The nested list and its placeholder are toggled as a pair, and each non-empty result
        // gets a fresh SyLinearLayoutManager and adapter.
        if (data == null || data.size() == 0) {
            recycler_view_unfinished.setVisibility(View.GONE);
            ounfinished.setVisibility(View.VISIBLE);
        } else {
            recycler_view_unfinished.setVisibility(View.VISIBLE);
            ounfinished.setVisibility(View.GONE);
            recycler_view_unfinished.setLayoutManager(new SyLinearLayoutManager(getContext()));
            recycler_view_unfinished.setAdapter(new OwnXingchengAdapter(this, data));
        }
    }

    @Override
    public void successTravel(Bill bill, String s) {
        // Opens IndexGoActivity with the bill as a Serializable under "bill" and the string under
        // "s".
        startActivity(IndexGoActivity.class, new Bun().putSerializable("bill", bill).putString("s",s).ok());
    }

    @Override
    public void error() {
        toast("操作失败，请检查网络连接是否正常");
        // dr_dialog is only created in showDialogM, so this and the other result callbacks rely on
        // the dialog having been shown first.
        dr_dialog.dismiss();
    }

    @Override
    public void successPay() {
        toast("订单处理成功");
        dr_dialog.dismiss();
        // Calling onResume directly reruns both data requests, so the lists reflect the processed
        // order.
        onResume();
    }

    @Override
    public String getData() {
        return null;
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
