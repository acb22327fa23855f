/*
 * Shows the driver's accepted carpool trips in a list and lets the driver confirm or refuse a
 * passenger's payment. Each request to the presenter is a map turned into JSON, AES-encrypted and
 * passed through replaceBlank. onResume fetches the list with only the user id, and the dialog
 * buttons send the order number with state "1" or "2". The tapped item is kept in bill, and the
 * dialog buttons act on it. Presenter callbacks then swap the list with the empty-data label or
 * dismiss the dialog, and a confirmed payment reloads the list by calling onResume again.
 */
package com.zy.lcdriver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.IndexNearPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.adapter.IndexNearAdapter;
import com.zy.lcdriver.ui.view.IndexNearView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IndexNearActivity extends RecycleViewActivity<IndexNearPresenter, IndexNearAdapter, Bill>
        implements IndexNearView {

    /**
     * One dialog is built lazily around dr_view and reused for every order, so its buttons always
     * read the current bill field.
     */
    private Dialog dr_dialog;
    private View dr_view;
    Button dr_yes;
    Button dr_no;

    @Bind(R.id.no_data)
    TextView no_data;
    /**
     * Set in onItemClick and read by domoneyOk and domoneyNo through bill.oid, so an item must
     * have been tapped before either dialog button is used.
     */
    Bill bill;


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Inflated once with no parent, and the same view becomes the dialog content in
        // showDialogM. initListeners dereferences dr_yes and dr_no, so it relies on this method
        // having run first.
        dr_view = getLayoutInflater().inflate(R.layout.dialog_okmoney, null);
        dr_yes = (Button) dr_view.findViewById(R.id.dt_yes);
        dr_no = (Button) dr_view.findViewById(R.id.dt_no);
    }

    @Override
    public void initListeners() {
        dr_yes.setOnClickListener(v -> domoneyOk());
        dr_no.setOnClickListener(v -> domoneyNo());
    }

    /**
     * Refuse: sends state "2" with the order number and user id. The JSON is AES-encrypted and
     * then passed through replaceBlank before sending. Reads `bill.oid`, the order tapped last.
     */
    private void domoneyNo() {
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "2");
        String s = StringUtil.toJson(map);
        try {
            String str = AESCrypt.getInstance().encrypt(s);
            str = StringUtil.replaceBlank(str);
            presenter.cash(str);
        } catch (Exception e) {

        }

    }

    /**
     * Confirm sends the same request as domoneyNo but with state "1". If toJson or encryption
     * throws, the exception is swallowed and no request is sent.
     */
    private void domoneyOk() {
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", bill.oid);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("state", "1");
        String s = StringUtil.toJson(map);
        try {
            String str = AESCrypt.getInstance().encrypt(s);
            str = StringUtil.replaceBlank(str);
            presenter.cash(str);
        } catch (Exception e) {

        }
    }

    public void showDialogM() {
        // Only the first call builds the dialog, with a white background and cancelable set. Later
        // calls show the same instance again.
        if (dr_dialog == null) {
            dr_dialog = new Dialog(getContext()).backgroundColor(Color.parseColor("#ffffff")).cancelable(true).contentView(dr_view);
        }
        dr_dialog.show();
    }


    @Override
    protected IndexNearAdapter provideAdapter() {
        return new IndexNearAdapter(getContext(), presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected CharSequence provideTitle() {
        return "已接拼车行程";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_near;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen and again from successPay, so the list reloads each
        // time. The request carries only the user id.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        String s = StringUtil.toJson(map);
        try {
            String str = AESCrypt.getInstance().encrypt(s);
            str = StringUtil.replaceBlank(str);
            presenter.on_carnum(str);
        } catch (Exception e) {

        }
    }

    @Override
    public IndexNearPresenter createPresenter() {
        return new IndexNearPresenter();
    }


    String lng = "";
    String lat = "";

    @Override
    public void onItemClick(View v, int position, Bill item) {
        // Routing by state: "0" only shows a toast, "1" and "2" open IndexGoActivity, and "3" to
        // "8" open IndexFormActivity. Any other state does nothing. The bill travels inside the
        // "data" bundle under key "bill". The cash dialog acts on the order tapped last.
        bill = item;
        switch (item.state) {
            case "0":
                Toast.makeText(getContext(), "叫车成功", Toast.LENGTH_SHORT).show();
                break;
            case "1":
                startActivity(new Intent(getContext(), IndexGoActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
            case "2":
                startActivity(new Intent(getContext(), IndexGoActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
            case "3":
                startActivity(new Intent(getContext(), IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
            case "4":
                startActivity(new Intent(getContext(), IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
            case "5":
                startActivity(new Intent(getContext(), IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
            case "6":
                startActivity(new Intent(getContext(), IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
            case "7":
                startActivity(new Intent(getContext(), IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
            case "8":
                startActivity(new Intent(getContext(), IndexFormActivity.class).putExtra("data", new Bun().putSerializable("bill", item).ok()));
                break;
        }
    }

    @Override
    public void success(ArrayList<Bill> data) {
        // An empty list hides the RecyclerView and shows the no_data label. A non-empty one is
        // passed to bd and the visibility is swapped back.
        if (data.size() > 0) {
            bd(data);
            recyclerView.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void error() {
        // Only shows a toast, so the list and the label keep whatever visibility they had.
        toast("暂无数据");
    }

    @Override
    public void successPay() {
        toast("订单处理成功");
        // Unlike successNoPay, this path also reloads the trip list through onResume, so the
        // changed order state shows.
        dr_dialog.dismiss();
        onResume(); //刷新
    }

    @Override
    public void successNoPay() {
        toast("拒绝成功，已通知乘客更换支付方式");
        dr_dialog.dismiss();
    }

    @Override
    public void warningPay() {
        // Closes the dialog without a toast or a reload.
        dr_dialog.dismiss();
    }
}
