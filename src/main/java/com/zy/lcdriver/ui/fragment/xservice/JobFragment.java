/*
 * Shows a paged list on RecycleViewXFragment with JobAdapter rows. Its params carry recruit_type
 * "2" in addition to type and the paging values. initThings encrypts them into d and calls
 * presenter.getData, and getJsonData re-encrypts the map with the current nowpage for each later
 * request. success passes the items to bd, and error shows the message as a toast.
 */
package com.zy.lcdriver.ui.fragment.xservice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xservice.JobPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewXFragment;
import com.zy.lcdriver.ui.adapter.xservice.JobAdapter;
import com.zy.lcdriver.ui.view.xservice.JobView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JobFragment extends RecycleViewXFragment<JobPresenter, JobAdapter, XIndex> implements JobView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected JobAdapter provideAdapter() {
        return new JobAdapter(getContext(), presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "求职";
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        params = new HashMap();
        params.put("type", "2");
        params.put("nowpage", page);
        params.put("page_num", count);
        // recruit_type is set once here and never changed, so every page request carries it;
        // getJsonData only overwrites nowpage.
        params.put("recruit_type", "2");
        String json = StringUtil.toJson(params);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            d = StringUtil.replaceBlank(data);
            // An encryption exception skips this call, so no first page is requested and d stays
            // empty.
            presenter.getData(page, count);
        } catch (Exception e) {

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_xservice_job;
    }

    @Override
    public JobPresenter createPresenter() {
        return new JobPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, XIndex item) {

    }

    String d = "";
    /**
     * params must exist before getJsonData runs, and it is created only in initThings.
     */
    Map params;

    @Override
    public String getJsonData() {
        // Built again on each request, so a load-more asks for the page now in page.
        params.put("nowpage", page);
        try {
            d = StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(StringUtil.toJson(params)));
        } catch (Exception e) {
        }
        return d;
    }

    @Override
    public void success(ArrayList<XIndex> data) {
        // The data list is passed to bd as given; the list field is not involved.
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
