/*
 * Shows the driver's trips as a recycler list whose header holds a second list of unfinished
 * trips, and handles confirming or refusing a cash payment for one bill. Each onResume asks the
 * presenter for a page of trips and for the unfinished ones, and success and successUnfinished
 * then switch the header's placeholder views and fill the lists. showDialogM opens a payment
 * dialog whose two buttons send an encrypted JSON request through presenter.cash, built from the
 * public bill field. The presenter answers through successPay, successNoPay, warningPay or error,
 * and each of them closes that dialog.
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
import com.zy.lcdriver.presenter.OwnZXingchengPresenter;
import com.zy.lcdriver.ui.activity.IndexGoActivity;
import com.zy.lcdriver.ui.activity.base.RecycleViewNoToolBarFragment;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.adapter.OwnZXingchengAdapter;
import com.zy.lcdriver.ui.view.OwnXingchengView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OwnOZhuanFragment extends RecycleViewNoToolBarFragment<OwnZXingchengPresenter, OwnZXingchengAdapter, Bill> implements OwnXingchengView {

    public static OwnOZhuanFragment newInstance() {
        return new OwnOZhuanFragment();
    }


    View header;
    LinearLayout ofinished;
    LinearLayout ounfinished;
    RecyclerView recycler_view_unfinished;

    @Override
    protected OwnZXingchengAdapter provideAdapter() {
        // The header is inflated with no parent because it goes to the adapter as the list header.
        // initThings reads the unfinished-list views out of it, so this inflation has to happen
        // before those lookups.
        header = getActivity().getLayoutInflater().inflate(R.layout.fragment_o_reserve_header, null);
        return new OwnZXingchengAdapter(getContext(), presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    protected void initThings(View view) {
        super.initThings(view);
        recycler_view_unfinished = (RecyclerView) header.findViewById(R.id.recycler_view_unfinished);
        ounfinished = (LinearLayout) header.findViewById(R.id.ounfinished);
        ofinished = (LinearLayout) header.findViewById(R.id.ofinished);
        // The dialog's content view is inflated once here and reused by showDialogM. initListeners
        // attaches handlers to dr_yes and dr_no, which are found in this view, so it needs these
        // lookups done first.
        dr_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_okmoney, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dt_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dt_no);
    }

    @Override
    public void initListeners() {
        dr_yes.setOnClickListener((e) -> {
            domoneyOk();
        });
        dr_no.setOnClickListener((e) -> {
            domoneyNo();
        });
    }

    /**
     * Sends state "2" for the current bill. The map is turned into JSON, encrypted, stripped of
     * whitespace and then passed to presenter.cash. Any exception from these steps is caught and
     * ignored, which leaves the dialog open with no message.
     */
    private void domoneyNo() {
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "2");
        String data = StringUtil.toJson(map);
        try {
            data = AESCrypt.getInstance().encrypt(data);
            data = StringUtil.replaceBlank(data);
            presenter.cash(data);
        } catch (Exception e) {

        }
    }

    /**
     * Same request as domoneyNo except that state is "1". The presenter's reply then closes the
     * dialog through one of the callbacks below.
     */
    private void domoneyOk() {
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "1");
        String data = StringUtil.toJson(map);
        try {
            data = AESCrypt.getInstance().encrypt(data);
            data = StringUtil.replaceBlank(data);
            presenter.cash(data);
        } catch (Exception e) {

        }
    }


    /**
     * Built lazily on the first showDialogM and kept after that. error, successPay, successNoPay
     * and warningPay all call dismiss on it.
     */
    private Dialog dr_dialog;

    private View dr_view;

    Button dr_yes;
    Button dr_no;


    public void showDialogM() {
        if (dr_dialog == null) {
            // White background; the user can cancel it. The same dr_view is reused each time the
            // dialog is created.
            dr_dialog = new Dialog(getContext())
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


    /**
     * Bill whose oid both dialog buttons send as "ordernum". The caller sets it before the user
     * presses a button.
     */
    public Bill bill;

    @Override
    public void onResume() {
        super.onResume();

        // page and count come from the base class. Both lists are requested again on every resume,
        // and also whenever successPay calls this method directly.
        presenter.getData(page, count);
        presenter.getDataForUnfinished();
    }

    @Override
    public OwnZXingchengPresenter createPresenter() {
        return new OwnZXingchengPresenter();
    }


    @Override
    public void onItemClick(View view, int position, Bill data) {
    }

    @Override
    public void success(ArrayList<Bill> data) {
        // A null or empty result shows the ofinished placeholder and leaves the list as it was.
        // Otherwise the placeholder is hidden and the data goes to bd.
        if (data == null || data.size() == 0) {
            ofinished.setVisibility(View.VISIBLE);
        } else {
            ofinished.setVisibility(View.GONE);
            bd(data);
        }
    }

    @Override
    public void successUnfinished(ArrayList<Bill> data) {
        if (data == null || data.size() == 0) {
            recycler_view_unfinished.setVisibility(View.GONE);
            ounfinished.setVisibility(View.VISIBLE);
        } else {
            recycler_view_unfinished.setVisibility(View.VISIBLE);
            ounfinished.setVisibility(View.GONE);
            // Each non-empty result gets a new layout manager and a new adapter, which replace any
            // from an earlier load. This adapter uses the two-argument constructor, without the
            // presenter or the header.
            recycler_view_unfinished.setLayoutManager(new SyLinearLayoutManager(getContext()));
            recycler_view_unfinished.setAdapter(new OwnZXingchengAdapter(getContext(),data));
        }
    }

    @Override
    public void successTravel(Bill data, String code) {
        // Passes the bill under key "bill" and the code under key "s" to IndexGoActivity.
        startActivity(IndexGoActivity.class, new Bun().putSerializable("bill",data).putString("s",code).ok());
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
        // Calling onResume directly reloads both lists so the processed order shows its new state.
        onResume();

    }

    @Override
    public String getData() {
        return null;
    }

    /**
     * Unlike successPay, this does not reload the lists.
     */
    @Override
    public void successNoPay() {
        toast("拒绝成功，已通知乘客更换支付方式");
        dr_dialog.dismiss();
    }

    @Override
    public void warningPay() {
        // Closes the dialog without a toast.
        dr_dialog.dismiss();
    }


}
