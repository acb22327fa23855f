/*
 * This is the first step of a two-screen sell-car form. The user fills four text fields and picks
 * a condition from a spinner. setMapData checks that all of them are filled, copies them into one
 * map and passes that map to SellingCarsTwoActivity inside a serializable list. The activity
 * registers itself with ActivityUtil so the second screen can close it after a successful publish.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.Bind;

import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.xservice.SellingCarsFirstPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.xservice.SellingCarsFirstView;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 卖车信息第一个页面
 * */
public class SellingCarsFirstActivity extends ToolBarActivity<SellingCarsFirstPresenter> implements SellingCarsFirstView {

    @Bind(R.id.xsf_pinpai)
    EditText xsfPinpai;
    @Bind(R.id.xsf_kuanshi)
    EditText xsfKuanshi;
    @Bind(R.id.xsf_chexing)
    EditText xsfChexing;
    @Bind(R.id.xsf_licheng)
    EditText xsfLicheng;
    @Bind(R.id.xsf_chekuang)
    Spinner xsfChekuang;
    @Bind(R.id.xsf_next)
    Button xsfNext;
    /**
     * The order must match strings index for index, because setMapData pairs editTexts[i] with
     * strings[i].
     */
    EditText[] editTexts;
    /**
     * The keys under which the four texts are stored. The array must be at least as long as
     * editTexts, or the copy loop indexes past its end.
     */
    String[]strings = {"brand","style","motorcycle","mileage"};
    @Override
    protected CharSequence provideTitle() {
        return "卖车信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_sellingcars_first;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Built after super.initThings so that the bound fields are already filled in.
        editTexts = new EditText[]{xsfPinpai,xsfKuanshi,xsfChexing,xsfLicheng};

        // Index 0 is only a prompt. setMapData refuses to go on while it is still the selected
        // item.
        String[] itemstype = {"选择车况", "全新", "九成新", "八成新", "七成新", "六成新", "五成新", "四成新", "三成新", "两成新", "一成新"};
        ArrayAdapter<String >adaptertype = new ArrayAdapter<String>(getContext(), R.layout.row_spn, itemstype);
        // 设置下拉表的风格
        adaptertype.setDropDownViewResource(R.layout.row_spn);
        xsfChekuang.setAdapter(adaptertype);
    }

    @Override
    public void initListeners() {
        //下一步按钮
        xsfNext.setOnClickListener(v -> {
            setMapData();
        });
    }

    /**
     * The screen advances only when all four trimmed texts are non-empty and the spinner is off
     * its prompt entry. Otherwise it shows a toast and stays put.
     */
    public void setMapData(){
        boolean canPublish=true;
        for (EditText e: editTexts){
            // Trimming first means a field holding only spaces counts as empty.
            if(StringUtil.isEmpty(e.getText().toString().trim())){
                canPublish=false;
            }
        }
        // For example, with all four fields filled and the spinner still on its first entry,
        // canPublish is true but the equals check fails, so the toast is shown.
        if (canPublish&&!xsfChekuang.getSelectedItem().toString().equals("选择车况")) {
            HashMap map = new HashMap();
            for (int i=0;i<editTexts.length;i++){
                map.put(strings[i],editTexts[i].getText().toString().trim());
            }
            // car_name repeats the text already stored under brand.
            map.put("car_name",xsfPinpai.getText().toString().trim());
            // The condition is stored as the spinner's displayed text, not as its index.
            map.put("car_grade", xsfChekuang.getSelectedItem().toString());
            // SellingCarsTwoActivity reads this list back under "list" and uses only element 0.
            ArrayList<HashMap>arrayList=new ArrayList<>();
            arrayList.add(map);
            startActivity(SellingCarsTwoActivity.class,new Bun().putSerializable("list",arrayList).ok());
            // Registration comes after the launch, so ActivityUtil.finishActivitys in the second
            // screen's success also closes this screen.
            ActivityUtil.addActivity(this);
        }else
            toast("请认真填写每一项后再点击下一步按钮");
    }

    @Override
    public SellingCarsFirstPresenter createPresenter() {
        return null;
    }

    @Override
    public void success() {

    }

    @Override
    public void error() {

    }
}
