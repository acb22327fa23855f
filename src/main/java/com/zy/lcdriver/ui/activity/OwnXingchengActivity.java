/*
 * Lists the carpool trips the driver has accepted as Bill rows in a RecycleViewActivity, with a
 * title, layout and vertical layout manager supplied by overrides. Each onResume asks the
 * presenter for the page and count inherited from the base class, and the presenter's success
 * hands the list to bd for display. Tapping a row branches on the Bill's state string. States "3"
 * and "5" open the order form, while successTravel, called from the presenter, opens
 * IndexGoActivity with the bill and a type string. The other callbacks from the view interface
 * have empty bodies here.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.presenter.OwnXingchengPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.adapter.OwnXingchengAdapter;
import com.zy.lcdriver.ui.view.OwnXingchengView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OwnXingchengActivity extends RecycleViewActivity<OwnXingchengPresenter, OwnXingchengAdapter, Bill> implements OwnXingchengView {


    @Override
    public void initListeners() {
    }

    @Override
    public OwnXingchengPresenter createPresenter() {
        return new OwnXingchengPresenter();
    }


    @Override
    protected CharSequence provideTitle() {
        return "已接拼车行程";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_xingcheng;
    }

    @Override
    protected OwnXingchengAdapter provideAdapter() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // A plain LinearLayoutManager gives a single vertical list of trips.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onItemClick(View v, int position, Bill data) {
        // state is compared as a string, so a null state throws here. "3" and "5" both open
        // IndexFormActivity with the Bill under "bill". "4" only shows a cancelled notice. Any
        // other value does nothing visible.
        if ((data.state).equals("3")) {
            this.startActivity(IndexFormActivity.class, new Bun().putSerializable("bill", data).ok());
        }
        // 订单已被取消
        if ((data.state).equals("4")) {
            this.toast("该订单已被取消");
        }
        if ((data.state).equals("5")) {
            this.startActivity(IndexFormActivity.class, new Bun().putSerializable("bill", data).ok());
        }

        if ((data.state).equals("2")) {

            Map map = new HashMap<>();
            map.put("id", data.id);
            String text = StringUtil.toJson(map);
            String aesEncode = "";
            try {
                aesEncode = AESCrypt.getInstance().encrypt(text);
                text = StringUtil.replaceBlank(aesEncode);
            } catch (Exception e) {
                // When encryption fails, the method returns without showing anything to the user.
                return;
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initThings reloads the list whenever the screen comes
        // back to the front, for example after returning from IndexFormActivity.
        presenter.getData(page, count);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

    }

    @Override
    public String getData() {
        return null;
    }

    @Override
    public void successPay() {

    }

    @Override
    public void successNoPay() {

    }

    @Override
    public void warningPay() {
    }

    @Override
    public void success(ArrayList<Bill> data) {
        // The presenter's list goes to the inherited bd unchanged; paging behaviour depends on how
        // the base class handles page and count.
        bd(data);
    }

    @Override
    public void successUnfinished(ArrayList<Bill> data) {

    }

    @Override
    public void successTravel(Bill bill, String type) {
        // The type value travels under the key "s" beside the bill, so IndexGoActivity receives
        // both in one bundle.
        this.startActivity(IndexGoActivity.class, new Bun().putSerializable("bill", bill).putString("s",type).ok());
    }

    @Override
    public void error() {

    }
}
