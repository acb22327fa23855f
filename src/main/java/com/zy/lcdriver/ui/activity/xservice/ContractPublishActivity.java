/*
 * Collects contract-vehicle details from ten text fields, three yes/no radio pairs and up to four
 * picked images, then submits them through the presenter. Image picking goes through
 * ImageSelector, and onActivityResult appends each chosen path to list, which feeds both the
 * adapter and the publish request. Publishing checks the input, builds a map keyed by editStrs
 * plus fixed user fields, turns it into JSON, encrypts it into d and calls contractCar_add with
 * the image paths. success then shows a message and closes the screen.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.xservice.ContractPublishPresenter;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.adapter.ContractPublishAdapter;
import com.zy.lcdriver.ui.view.xservice.ContractPublishView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.GlideLoader;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 承包车录入页面
 */

public class ContractPublishActivity extends ToolBarActivity<ContractPublishPresenter> implements ContractPublishView {

    /**
     * Assigned by the ViewBinder's bind; each declared type must match the view the layout id
     * inflates, or the cast there fails.
     */
    @Bind(R.id.p_cartype)
    EditText pCartype;
    @Bind(R.id.p_year)
    EditText pYear;
    @Bind(R.id.p_cyear)
    EditText pCyear;
    @Bind(R.id.p_phone)
    EditText pPhone;
    @Bind(R.id.p_lipeimoney)
    EditText pLipeimoney;
    @Bind(R.id.p_daymoney)
    EditText pDaymoney;
    @Bind(R.id.p_jiaqi)
    EditText pJiaqi;
    @Bind(R.id.p_cfxmoney)
    EditText pCfxmoney;
    @Bind(R.id.p_cmoney)
    EditText pCmoney;
    /**
     * Three pairs of radio buttons; in each pair, publishOnClick sends "1" when the first is
     * checked and "2" otherwise.
     */
    @Bind(R.id.switches_crb1)
    RadioButton switchesCrb1;
    @Bind(R.id.switches_crb2)
    RadioButton switchesCrb2;
    @Bind(R.id.switches_yrb1)
    RadioButton switchesYrb1;
    @Bind(R.id.switches_yrb2)
    RadioButton switchesYrb2;
    @Bind(R.id.switches_brb1)
    RadioButton switchesBrb1;
    @Bind(R.id.switches_brb2)
    RadioButton switchesBrb2;
    @Bind(R.id.p_jieshao)
    EditText pJieshao;
    @Bind(R.id.p_publish)
    Button pPublish;
    @Bind(R.id.recycler_view_datas)
    RecyclerView recycler_view_datas;
    @Bind(R.id.cp_addimage)
    LinearLayout cp_addimage;
    public EditText[] editTexts;
    /**
     * Paired with editTexts by index, and both hold ten entries; index 0 sends pCartype's text
     * under motorcycle_type, so reordering either array changes which key each value is sent
     * under.
     */
    public String[] editStrs = {"motorcycle_type", "years_limit", "mobile", "tel", "payment_edu",
            "day_price", "year_furlough", "danger_price", "contract_price", "content"};
    /**
     * Paths of picked images, shared with the adapter and sent with the publish request; its size
     * decides whether more can be added.
     */
    public List<String> list = new ArrayList<>();

    // encrypted request payload
    public String d = "";

    @Override
    protected CharSequence provideTitle() {
        return "承包车录入信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_contract_publish;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        // Built from the bound fields, so binding must already have run; the order must match
        // editStrs.
        editTexts = new EditText[]{pCartype, pYear, pCyear, pPhone,
                pLipeimoney, pDaymoney, pJiaqi, pCfxmoney, pCmoney, pJieshao};
        list.clear();
    }

    @Override
    public void initListeners() {
        cp_addimage.setOnClickListener(v -> {
            addImage();
        });
    }

    public void addImage(){
        // Single selection with a camera option, so each return from the picker adds at most one
        // image.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(ContractPublishActivity.this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only confirmed picker results that carry data are handled; a cancel leaves list
        // unchanged.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //添加图片返回
            List<String> pathList = data.getStringArrayListExtra("select_result");

            // Appends the last returned path, which relies on the result holding at least one
            // entry.
            list.add(pathList.get(pathList.size() - 1));
            refreshData(list);

            // A new layout manager and adapter are set on every pick, so the whole list is
            // redrawn; the adapter is handed the same list object.
            recycler_view_datas.setLayoutManager(new SyLinearLayoutManager(getContext()));
            recycler_view_datas.setAdapter(new ContractPublishAdapter(this, (ArrayList) list));
        }
    }

    public void refreshData(List<String> data) {
        this.list = data;
        // A third image leaves the add row visible (3 < 4); a fourth hides it.
        cp_addimage.setVisibility(list.size() >= 4 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.p_publish)
    public void publishOnClick() {
        boolean canPublish = true;
        // All ten fields must be non-empty after trimming; one empty field is enough to block
        // publishing.
        for (EditText e : editTexts) {
            if (StringUtil.isEmpty(e.getText().toString().trim()))
                canPublish = false;
        }
        if (canPublish && (list.size() != 0)) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", (new UserUtil(getContext())).getUserId());
            map.put("user_type", "2");

            for (int i = 0; i < editTexts.length; i++)
                map.put(editStrs[i], editTexts[i].getText().toString().trim());

            // If neither button of a pair is checked, "2" is still sent, the same as choosing the
            // second button.
            map.put("is_jianche", switchesCrb1.isChecked() ? "1" : "2");
            map.put("is_oilBu", switchesYrb1.isChecked() ? "1" : "2");
            map.put("is_insurance", switchesBrb1.isChecked() ? "1" : "2");
            // The JSON is encrypted and passed through replaceBlank before being kept in d and
            // sent with the image paths.
            String json = StringUtil.toJson(map);
            try {
                String data = AESCrypt.getInstance().encrypt(json);
                d = StringUtil.replaceBlank(data);
                presenter.contractCar_add(d, list);
            } catch (Exception e) {
                e.toString();
            }

        } else
            toast("请认真填写每一项并至少添加一张图片后再点击发布按钮");
    }

    @OnClick({R.id.switches_crb1, R.id.switches_crb2})
    public void getCClick(View view) {
        switchesCrb1.setChecked(R.id.switches_crb1 == view.getId());
        switchesCrb2.setChecked(R.id.switches_crb2 == view.getId());
    }

    @OnClick({R.id.switches_yrb1, R.id.switches_yrb2})
    public void getYClick(View view) {
        switchesYrb1.setChecked(R.id.switches_yrb1 == view.getId());
        switchesYrb2.setChecked(R.id.switches_yrb2 == view.getId());
    }

    @OnClick({R.id.switches_brb1, R.id.switches_brb2})
    public void getBClick(View view) {
        switchesBrb1.setChecked(R.id.switches_brb1 == view.getId());
        switchesBrb2.setChecked(R.id.switches_brb2 == view.getId());
    }

    @Override
    public ContractPublishPresenter createPresenter() {
        return new ContractPublishPresenter();
    }

    @Override
    public void success() {
        toast("承包车发布成功");
        // Shows a confirmation and then closes this screen.
        finishActivity();
    }

    @Override
    public void error() {

    }
}
