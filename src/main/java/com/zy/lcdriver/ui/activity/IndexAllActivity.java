/*
 * Lists passengers for coordinates passed in by the caller and opens an order screen for a tapped
 * passenger. initThings reads lng and lat from the intent's data bundle, and onResume builds an
 * encrypted query from them. success either fills the list through bd or shows 暂无数据.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.Passenger;
import com.zy.lcdriver.presenter.IndexAllPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.adapter.IndexAllAdapter;
import com.zy.lcdriver.ui.view.IndexAllView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IndexAllActivity extends RecycleViewActivity<IndexAllPresenter, IndexAllAdapter, Passenger> implements IndexAllView {

    /**
     * Empty until initThings copies the values from the intent. getString yields null when a key
     * is absent.
     */
    String lng = "";
    String lat = "";

    @Override
    protected CharSequence provideTitle() {
        return "跨城乘客";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_all;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The intent must carry a Bundle under data, because getBundleExtra returns null otherwise
        // and the getString call would fail.
        lng = getIntent().getBundleExtra("data").getString("lng");
        lat = getIntent().getBundleExtra("data").getString("lat");
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The map holds lng, lat and inter=1; it is turned into JSON,
        // encrypted with the shared AESCrypt instance and passed to StringUtil.replaceBlank, and
        // any exception from these steps is caught and ignored.
        Map<String, String> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("inter", "1");
        String json = StringUtil.toJson(map);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            StringUtil.replaceBlank(data);
        } catch (Exception e) {

        }
    }

    @Override
    public IndexAllPresenter createPresenter() {
        return new IndexAllPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected IndexAllAdapter provideAdapter() {
        return new IndexAllAdapter(getContext(), presenter);
    }

    @Override
    public void onItemClick(View view, int pos, Passenger item) {
        ActivityUtil.addActivity(this);
        // The tapped Passenger is passed as a Serializable extra under the key passenger.
        startActivity(IndexOrderActivity.class, new Bun().putSerializable("passenger", item).ok());
    }

    @Override
    public void success(ArrayList<Passenger> list) {
        // A list of, say, 3 passengers goes to bd, while an empty list only shows the toast. A
        // null list would throw on size().
        if (list.size() > 0) {
            this.bd(list);
        } else {
            toast("暂无数据");
        }
    }

    @Override
    public void error() {
        // This is the same message as the empty-list case, so the user cannot tell a failure from
        // having no results.
        toast("暂无数据");
    }
}
