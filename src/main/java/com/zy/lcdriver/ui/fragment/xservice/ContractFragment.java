/*
 * Shows a paged list on RecycleViewXFragment with ContractAdapter rows. initThings fills a params
 * map with type "2" plus paging values, encrypts its JSON into d and calls presenter.getData(page,
 * count). getJsonData refreshes nowpage and re-encrypts the map for each later request. Results
 * come back through success, which passes them to bd, or through error, which shows the message as
 * a toast.
 */
package com.zy.lcdriver.ui.fragment.xservice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xservice.ContractPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewXFragment;
import com.zy.lcdriver.ui.adapter.xservice.ContractAdapter;
import com.zy.lcdriver.ui.view.xservice.ContractView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractFragment extends RecycleViewXFragment<ContractPresenter, ContractAdapter, XIndex> implements ContractView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected ContractAdapter provideAdapter() {
        return new ContractAdapter(getContext(), presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "承包";
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // The map is raw-typed, so page and count go in as whatever type the base class declares;
        // only type is given as a string.
        params = new HashMap();
        params.put("type", "2");
        params.put("nowpage", page);
        params.put("page_num", count);
        String json = StringUtil.toJson(params);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            d = StringUtil.replaceBlank(data);
            // This call is skipped when encryption throws, which leaves d as the empty string and
            // the list unrequested.
            presenter.getData(page, count);
        } catch (Exception e) {

        }
    }

    /**
     * Both fields are shared with getJsonData, which depends on initThings having created params.
     */
    String d = "";
    Map params;

    @Override
    public String getJsonData() {
        // Built again on each request, so a load-more asks for the page now in page.
        params.put("nowpage", page);
        try {
            // If this throws, the d from the previous build is returned.
            d = StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(StringUtil.toJson(params)));
        } catch (Exception e) {
        }
        return d;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_xservice_contract;
    }

    @Override
    public ContractPresenter createPresenter() {
        return new ContractPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, XIndex item) {

    }

    @Override
    public void success(ArrayList<XIndex> data) {
        bd(data);
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void exception() {

    }
}
