/*
 * List-based wallet screen with a header above a RecyclerView of Money entries; the header holds
 * the balance, the invite row and the withdraw button. provideAdapter inflates the header and
 * hands it to OwnMoneyNewAdapter, initThings then looks up the header's views and the
 * withdraw-method dialog layout, and initListeners wires them. Each resume sends two encrypted
 * user_id requests: one for the balance, answered by success, and one for the withdrawal list,
 * answered by successList. The withdraw button opens a dialog whose two rows start
 * OwnTixianActivity with state "wx" or "alipay".
 */
package com.zy.lcdriver.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Money;
import com.zy.lcdriver.presenter.OwnMoneyNewPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.adapter.OwnMoneyNewAdapter;
import com.zy.lcdriver.ui.view.OwnMoneyNewView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OwnMoneyNewActivity extends RecycleViewActivity<OwnMoneyNewPresenter, OwnMoneyNewAdapter,Money> implements OwnMoneyNewView {

    /**
     * Inflated in provideAdapter and given to the adapter; initThings reads its child views.
     */
    private View header;
    TextView txbl, om_money;
    LinearLayout omYaoqing;
    Button om_tixian;
    /**
     * Inflated once in initThings and used as the content of dg_dialog, which showDialogMore
     * creates on first use.
     */
    private View dg_view;
    private Dialog dg_dialog;
    private LinearLayout dg_tousu, dg_cancle;
    @Override
    protected CharSequence provideTitle() {
        return "钱包";
    }

    @Override
    protected int provideContentViewId() {
        // Uses the same layout as OwnMoneyActivity, but the balance, invite and withdraw views
        // here come from the separate header layout.
        return R.layout.activity_own_money;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // header is assigned only in provideAdapter, so these lookups depend on that method having
        // already run; otherwise header is null and they throw.
        txbl = (TextView)header.findViewById(R.id.txbl);
        om_money = (TextView)header.findViewById(R.id.om_money);
        omYaoqing = (LinearLayout)header.findViewById(R.id.om_yaoqing);
        om_tixian = (Button) header.findViewById(R.id.om_tixian);
        dg_view = getLayoutInflater().inflate(R.layout.dialog_txstate, null);
        dg_tousu = (LinearLayout) dg_view.findViewById(R.id.dg_tousu);
        dg_cancle = (LinearLayout) dg_view.findViewById(R.id.dg_cancle);
    }

    @Override
    protected OwnMoneyNewAdapter provideAdapter() {
        // Inflated with a null parent, so the header's root is created without layout params from
        // a container.
        header   =getLayoutInflater().inflate(R.layout.activity_own_money_header,null);

        return new OwnMoneyNewAdapter(getContext(),presenter,header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first of two requests carrying the same user_id payload; this one asks for the
        // balance.
        Map map = new HashMap();
        map.put("user_id",new UserUtil(this).getUserId());
        String json = StringUtil.toJson(map);
        String data ;
        try {
            data = AESCrypt.getInstance().encrypt(json);
            presenter.GetDriverQianb(data);
        } catch (Exception e1) {
        }
        // Each request has its own try, so if encryption fails for the balance request the list
        // request is still attempted.
        Map mlist = new HashMap();
        mlist.put("user_id",new UserUtil(this).getUserId());
        String jlist = StringUtil.toJson(mlist);
        String dlist ;
        try {
            dlist = AESCrypt.getInstance().encrypt(jlist);
            presenter.own_withdraw(dlist);
        } catch (Exception e1) {

        }
    }

    @Override
    public void initListeners() {
        om_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's rows choose the withdraw method, so the button itself only opens
                // the dialog.
                showDialogMore();
            }
        });
        omYaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tonClick();
            }
        });
        dg_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txOnClick("wx");
            }
        });
        dg_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txOnClick("alipay");
            }
        });
    }

    /**
     * Reached only from the dialog rows, which can be tapped only after showDialogMore has created
     * dg_dialog, so dismiss always has a dialog to close.
     */
    private void txOnClick(String state) {
        startActivity(OwnTixianActivity.class, new Bun().putString("state",state).ok());
        dg_dialog.dismiss();
    }

    private void showDialogMore() {
        // Created on the first tap and reused afterwards, so dg_view is attached to only one
        // dialog.
        if (dg_dialog == null)
            dg_dialog = new Dialog(getContext()).backgroundColor(Color.parseColor("#ffffff")).contentView(dg_view);
        dg_dialog.show();
    }

    @Override
    public OwnMoneyNewPresenter createPresenter() {
        return new OwnMoneyNewPresenter();
    }

    @Override
    public void success(String money) {
        om_money.setText(money);
    }

    @Override
    public void successList(ArrayList<Money> list) {
        // Answers the own_withdraw request made in onResume; page is set to 1 before the new list
        // goes to bd.
        page = 1;
        bd(list);
    }

    @Override
    public void error() {

    }

    public void tonClick() {
        startActivity(FindTuijianActivity.class);
    }


    /**
     * Tapping a Money row does nothing.
     */
    @Override
    public void onItemClick(View view, int pos, Money item) {

    }
}
