/*
 * Lets the user search for a place by keyword and return it to the caller. Each text change with a
 * non-blank keyword starts a new asynchronous input-tips query bound to the caller's city.
 * onGetInputtips keeps only tips that have a point and passes them to the RecycleViewActivity base
 * through bd as page 1. A tap on a row sets the result and closes the screen.
 */
package com.zy.lcdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.IndexSelectaddsPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.adapter.IndexSelectaddsAdapter;
import com.zy.lcdriver.ui.view.IndexSelectaddsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址：places for the typed keyword come from the map's input tips, limited to the city for
 * an intra-city ("in") route. The picked place goes back under "poiitem" with result 2010.
 */
public class IndexSelectaddsActivity extends RecycleViewActivity<IndexSelectaddsPresenter, IndexSelectaddsAdapter, Tip>
        implements IndexSelectaddsView, Inputtips.InputtipsListener {

    /**
     * City name from the caller's bundle, used as the query city for every search.
     */
    private String city;
    /**
     * True only for state "in"; any other state, or none, searches without the city limit.
     */
    private boolean inCity;

    @Override
    protected CharSequence provideTitle() {
        return "选择地址";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_selectadds;
    }

    @Override
    public IndexSelectaddsPresenter createPresenter() {
        return new IndexSelectaddsPresenter();
    }

    @Override
    protected IndexSelectaddsAdapter provideAdapter() {
        return new IndexSelectaddsAdapter(this, presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("data");
        city = data.getString("city");
        inCity = "in".equals(data.getString("state"));
    }

    @Override
    public void initListeners() {
        ((EditText) findViewById(R.id.isa_keyword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a keyword of only spaces starts no query. Clearing the field leaves
                // the last results on screen.
                String keyword = s.toString().trim();
                if (!keyword.isEmpty()) {
                    // A new Inputtips is built for each change, and earlier queries are not
                    // cancelled; each reply is handled by onGetInputtips as it arrives.
                    InputtipsQuery query = new InputtipsQuery(keyword, city);
                    query.setCityLimit(inCity);
                    Inputtips inputtips = new Inputtips(IndexSelectaddsActivity.this, query);
                    inputtips.setInputtipsListener(IndexSelectaddsActivity.this);
                    inputtips.requestInputtipsAsyn();
                }
            }
        });
    }

    /**
     * Only places with a point are listed: the caller reads the picked one's coordinates.
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // Filters into a new list, so the list passed in is not changed.
        ArrayList<Tip> list = new ArrayList<>();
        for (Tip tip : tips) {
            if (tip.getPoint() != null) {
                list.add(tip);
            }
        }
        // page is set to 1 before bd, so each reply is handed over as the first page.
        page = 1;
        bd(list);
    }

    @Override
    public void onItemClick(View view, int position, Tip tip) {
        // Uses result code 2010, not RESULT_OK, so the caller must check for that code.
        setResult(2010, new Intent().putExtra("poiitem", tip));
        finish();
    }
}
