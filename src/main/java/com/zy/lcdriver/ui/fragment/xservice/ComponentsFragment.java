/*
 * Shows a paged list on RecycleViewXFragment with ComponentsAdapter rows and no header. initThings
 * builds params, encrypts their JSON into d and asks the presenter for the first page. getJsonData
 * later re-encrypts the same map with the current page. success hands the results to bd, while
 * error shows the message as a toast. params and d are fields shared by those two methods.
 */
package com.zy.lcdriver.ui.fragment.xservice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xservice.ComponentsPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewXFragment;
import com.zy.lcdriver.ui.adapter.xservice.ComponentsAdapter;
import com.zy.lcdriver.ui.view.xservice.ComponentsView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ComponentsFragment extends RecycleViewXFragment<ComponentsPresenter, ComponentsAdapter, XIndex> implements ComponentsView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected ComponentsAdapter provideAdapter() {
        return new ComponentsAdapter(getContext(), presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "配件";
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // type is sent as the string "2", with page and count taken from the base class.
        params = new HashMap();
        params.put("type", "2");
        params.put("nowpage", page);
        params.put("page_num", count);
        // Encryption must succeed before getData is called: if AESCrypt throws, the catch skips
        // the request and d stays as the empty string.
        String json = StringUtil.toJson(params);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            d = StringUtil.replaceBlank(data);
            presenter.getData(page, count);
        } catch (Exception e) {

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_xservice_components;
    }

    @Override
    public ComponentsPresenter createPresenter() {
        return new ComponentsPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, XIndex item) {

    }

    /**
     * params is null until initThings runs, so a getJsonData call made earlier would throw
     * NullPointerException on its put.
     */
    String d = "";
    Map params;

    @Override
    public String getJsonData() {
        // Built again on each request, so a load-more asks for the page now in page.
        params.put("nowpage", page);
        try {
            // On an exception d is left unchanged, so the string from the previous build is
            // returned again.
            d = StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(StringUtil.toJson(params)));
        } catch (Exception e) {
        }
        return d;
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
