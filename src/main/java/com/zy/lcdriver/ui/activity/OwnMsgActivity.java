/*
 * Message list screen that requests messages once, during setup, and shows them in a RecyclerView.
 * initThings reads an optional types value from the "data" bundle extra and builds a JSON map with
 * type "2" and that types. It encrypts the map, passes the result through StringUtil.replaceBlank
 * and calls GetMessage. The presenter's success hides the list when it is empty and hands the
 * items to bd.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.model.SysMsg;
import com.zy.lcdriver.presenter.OwnMsgPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity;
import com.zy.lcdriver.ui.adapter.OwnMsgAdapter;
import com.zy.lcdriver.ui.view.OwnMsgView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OwnMsgActivity extends RecycleViewActivity<OwnMsgPresenter,OwnMsgAdapter,SysMsg> implements OwnMsgView{

    private ArrayList<SysMsg> list = new ArrayList<>();
    /**
     * Defaults to "1" and is replaced when the launching intent carries a data bundle.
     */
    public String types = "1";
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Map map = new HashMap();
        // Without a data bundle, getBundleExtra returns null and the call throws; the catch keeps
        // types at "1". A bundle that lacks the key makes getString return null, which replaces
        // the default.
        try {
            types = getIntent().getBundleExtra("data").getString("types");
        } catch (Exception e){

        }
        map.put("type","2");
        map.put("types",types);
        String json = StringUtil.toJson(map);
        String data ;
        // If encryption throws, no request is sent and success is never called.
        try {
            data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.GetMessage(d);
        } catch (Exception e1) {
        }
    }
    @Override
    protected OwnMsgAdapter provideAdapter() {
        return new OwnMsgAdapter(this.getContext(),presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this.getContext());
    }

    @Override
    protected CharSequence provideTitle() {

        return "消息中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_msg;
    }

    @Override
    public void initListeners() {

    }
    @Override
    public OwnMsgPresenter createPresenter() {
        return new OwnMsgPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, SysMsg item) {

    }
    @Override
    public void success(ArrayList<SysMsg> list) {
        // An empty result sets recyclerView to GONE, and a later non-empty result makes it visible
        // again.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        bd(list);
    }

    @Override
    public void error() {

    }

}
