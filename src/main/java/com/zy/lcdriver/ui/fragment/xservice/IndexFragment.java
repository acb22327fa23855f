/*
 * Shows a service home list on RecycleViewXFragment, with an inflated header above the
 * IndexAdapter rows. provideAdapter creates the header. initThings builds the request map,
 * encrypts its JSON into d and starts the first page through presenter.getData. getJsonData
 * supplies a freshly encrypted string for each later request. success hands the returned items to
 * bd, and error shows the message as a toast.
 */
package com.zy.lcdriver.ui.fragment.xservice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xservice.IndexPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewXFragment;
import com.zy.lcdriver.ui.adapter.xservice.IndexAdapter;
import com.zy.lcdriver.ui.view.xservice.IndexView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IndexFragment extends RecycleViewXFragment<IndexPresenter, IndexAdapter, XIndex> implements IndexView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    @Override
    protected IndexAdapter provideAdapter() {
        // With a null root, the header's root layout attributes are not applied until the adapter
        // places it. getActivity() must be non-null, so the fragment has to be attached.
        header = getActivity().getLayoutInflater().inflate(R.layout.activity_xservice_index_header, null);
        return new IndexAdapter(getContext(), presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "服务首页";
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        params = new HashMap();
        // Same type value "4" that BuyFragment sends.
        params.put("type", "4");
        // nowpage and page_num take page and count as they are at this point; for example, page 1
        // and count 10 give the JSON entries nowpage 1 and page_num 10.
        params.put("nowpage", page);
        params.put("page_num", count);
        String json = StringUtil.toJson(params);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            d = StringUtil.replaceBlank(data);
            // This is reached only after a successful encrypt and replaceBlank; an exception skips
            // the first load.
            presenter.getData(page, count);
        } catch (Exception e) {

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_xservice_index;
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, XIndex item) {

    }

    String d = "";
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
