/*
 * Collects a contract listing from eight text fields, two two-way radio choices and up to four
 * picked images, then submits it through the presenter. initThings builds editTexts in an order
 * that pairs by index with the keys in editStrs. addImage opens the image picker, and
 * onActivityResult appends the chosen path and redraws the image list. publishOnClick checks that
 * every field is filled and at least one image is chosen, turns the form into JSON, encrypts it
 * and passes it with the image paths to contractCar_add. success shows a toast and closes the
 * screen.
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
import com.zy.lcdriver.presenter.xservice.ContractRPublishPresenter;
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

public class ContractRPublishActivity extends ToolBarActivity<ContractRPublishPresenter> implements ContractPublishView{
    @Bind(R.id.p_cartype)
    EditText pCartype;
    @Bind(R.id.p_year)
    EditText pYear;
    @Bind(R.id.p_cyear)
    EditText pCyear;
    @Bind(R.id.p_phone)
    EditText pPhone;
    @Bind(R.id.p_daymoney)
    EditText pDaymoney;
    @Bind(R.id.p_jiaqi)
    EditText pJiaqi;
    @Bind(R.id.p_cmoney)
    EditText pCmoney;
    @Bind(R.id.switches_crb1)
    RadioButton switchesCrb1;
    @Bind(R.id.switches_crb2)
    RadioButton switchesCrb2;
    @Bind(R.id.switches_yrb1)
    RadioButton switchesYrb1;
    @Bind(R.id.switches_yrb2)
    RadioButton switchesYrb2;
    @Bind(R.id.p_jieshao)
    EditText pJieshao;
    @Bind(R.id.p_publish)
    Button pPublish;
    /**
     * Stays null until initThings runs, and publishOnClick iterates it, so publishing depends on
     * that setup.
     */
    public EditText[] editTexts;
    /**
     * Keys pair with editTexts by index. For example, editTexts[2] (pCyear) is sent under "mobile"
     * and editTexts[3] (pPhone) under "tel". Both arrays need the same length and order.
     */
    public String[] editStrs = {"motorcycle_type","years_limit","mobile",
            "tel","day_price","year_furlough","contract_price","content"};
    @Bind(R.id.recycler_view_datas)
    RecyclerView recycler_view_datas;
    /**
     * Local file paths of the picked images, in the order they were chosen.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Holds the last encrypted payload sent to the presenter.
     */
    public String d = "";
    @Bind(R.id.cp_addimage)
    LinearLayout cp_addimage;

    @OnClick(R.id.p_publish)
    public void publishOnClick(){
        boolean canPublish = true;
        // The loop does not stop early; any field that is blank after trimming blocks publishing.
        for (EditText e : editTexts){
           if (StringUtil.isEmpty(e.getText().toString().trim())){
               canPublish =false;
           }
        }
        if (!canPublish||list.size()==0){
            toast("请认真填写每一项并至少添加一张图片后再点击发布按钮");
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("user_id",new UserUtil(getContext()).getUserId());
            map.put("user_type","2");
            for (int i = 0;i<editTexts.length;i++){
                map.put(editStrs[i],editTexts[i].getText().toString().trim());
            }
            // "1" means the first button of the pair is checked. "2" is sent otherwise, including
            // when neither button was touched.
            map.put("is_jianche",switchesCrb1.isChecked()?"1":"2");
            map.put("is_oilBu",switchesYrb1.isChecked()?"1":"2");
            String json = StringUtil.toJson(map);
            try {
                // This local d shadows the field; the field receives the replaceBlank result, and
                // that value is what the presenter gets.
                String d = AESCrypt.getInstance().encrypt(json);
                this.d = StringUtil.replaceBlank(d);
                presenter.contractCar_add(this.d,list);
            }catch (Exception e){e.toString();}
        }
    }

    @OnClick({R.id.switches_crb1,R.id.switches_crb2})
    public void getCClick(View v){
        // Checks the clicked button and unchecks the other, so the pair acts as a radio group.
        // Clicking crb2 gives crb1 false and crb2 true.
        switchesCrb1.setChecked(R.id.switches_crb1 == v.getId());
        switchesCrb2.setChecked(R.id.switches_crb2 == v.getId());
    }

    @OnClick({R.id.switches_yrb1,R.id.switches_yrb2})
    public void getYClick(View v){
        switchesYrb1.setChecked(R.id.switches_yrb1 == v.getId());
        switchesYrb2.setChecked(R.id.switches_yrb2 == v.getId());
    }

    @Override
    protected CharSequence provideTitle() {
        return "发布招包信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_contract_r_publish;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The array reads the bound fields, so it must be built after binding and kept in the same
        // order as editStrs.
        editTexts = new EditText[]{pCartype, pYear,
                pCyear, pPhone , pDaymoney, pJiaqi, pCmoney, pJieshao};
        list.clear();
    }

    @Override
    public void initListeners() {
        cp_addimage.setOnClickListener((v)->addImage());
    }

    public void addImage(){
        // The picker allows one image per pick, offers the camera, and stores captured files under
        // the given path.
        ImageConfig imageConfigimg
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(ContractRPublishActivity.this, imageConfigimg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: image selector request code
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE
                &&resultCode == RESULT_OK && data != null) {
            List<String> pathList= data.getStringArrayListExtra("select_result");
            // Only the last returned path is appended, so each pick adds one image. With three
            // images already chosen, a pick makes four and refreshData hides the add button.
            list.add(pathList.get(pathList.size()-1));
            refreshData(list);
            recycler_view_datas.setLayoutManager(new SyLinearLayoutManager(getContext()));
            // A new adapter is created on every result over the same list.
            recycler_view_datas.setAdapter(new ContractPublishAdapter(this,(ArrayList<String>)list));
        }
    }

    public void refreshData(List<String> data){
        // Called with list itself here, so the assignment keeps the same list. Its value is the
        // threshold below.
        list = data;
        // hide the add-image button once four images are chosen
        cp_addimage.setVisibility(list.size()>=4?View.GONE:View.VISIBLE);
    }

    @Override
    public ContractRPublishPresenter createPresenter() {
        return new ContractRPublishPresenter();
    }

    @Override
    public void success() {
        toast("招包发布成功");
        finishActivity();
    }

    @Override
    public void error() {

    }

}
