/*
 * Shows a paged list on RecycleViewXFragment whose inflated header holds two filter spinners.
 * provideAdapter creates the header. initThings fills the spinners, builds params with type,
 * nowpage and page_num, encrypts their JSON into d and calls presenter.getData. getJsonData
 * re-encrypts params for each later request, and success or error send the result to bd or to a
 * toast. params and d are fields shared by initThings and getJsonData, so initThings must run
 * first.
 */
package com.zy.lcdriver.ui.fragment.xservice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;

import com.rey.material.widget.Spinner;
import com.zy.lcdriver.R;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.presenter.xservice.BuyPresenter;
import com.zy.lcdriver.ui.activity.base.RecycleViewXFragment;
import com.zy.lcdriver.ui.adapter.xservice.BuyAdapter;
import com.zy.lcdriver.ui.view.xservice.BuyView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuyFragment extends RecycleViewXFragment<BuyPresenter, BuyAdapter, XIndex> implements BuyView {

    View header;
    ArrayList<XIndex> list = new ArrayList();

    Spinner xbh_cartype;
    Spinner xbh_carprice;

    @Override
    protected BuyAdapter provideAdapter() {
        header = getActivity().getLayoutInflater().inflate(R.layout.activity_xservice_buy_header, null);
        return new BuyAdapter(getContext(), presenter, header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "买车";
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // header is assigned only in provideAdapter, so that method must have run before this
        // point, or findViewById would be called on null.
        xbh_cartype = (Spinner) header.findViewById(R.id.xbh_cartype);
        xbh_carprice = (Spinner) header.findViewById(R.id.xbh_carprice);
        String[] itemstype = new String[]{"选择卖车类型", "全部", "出租车", "私家车"};
        // row_spn is used for both the closed spinner and its dropdown rows; the arrays are shown
        // as given, four type entries and five price entries.
        ArrayAdapter<String> adaptertype = new ArrayAdapter<>(getContext(), R.layout.row_spn, itemstype);
        adaptertype.setDropDownViewResource(R.layout.row_spn);
        xbh_cartype.setAdapter(adaptertype);
        String[] itemsprice = new String[]{"选择价格区间", "全部", "1万~5万", "5万~10万", "10万~15万"};
        ArrayAdapter<String> adapterprice = new ArrayAdapter<>(getContext(), R.layout.row_spn, itemsprice);
        adapterprice.setDropDownViewResource(R.layout.row_spn);
        xbh_carprice.setAdapter(adapterprice);
        // With page 1 and count 10, for example, the JSON holds type "4", nowpage 1 and page_num
        // 10.
        params = new HashMap();
        params.put("type", "4");
        params.put("nowpage", page);
        params.put("page_num", count);
        String json = StringUtil.toJson(params);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            d = StringUtil.replaceBlank(data);
            // This is reached only when encryption succeeds; on an exception d stays empty and no
            // first page is requested.
            presenter.getData(page, count);
        } catch (Exception e) {

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_xservice_buy;
    }

    @Override
    public BuyPresenter createPresenter() {
        return new BuyPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, XIndex item) {

    }

    /**
     * d starts empty and then holds the latest encrypted params string; params stays null until
     * initThings creates it.
     */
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
