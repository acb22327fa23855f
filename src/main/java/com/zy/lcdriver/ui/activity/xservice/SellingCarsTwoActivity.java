/*
 * This second sell-car screen completes the listing. It takes the map from the first screen out of
 * the launching intent, collects nine more text fields and lets the user pick images one at a
 * time. publishOnClick merges the user id, two fixed type values, the first-screen map and the
 * nine texts into one map. It serializes that map to JSON, encrypts it with AESCrypt and hands the
 * result and the image paths to the presenter's sellCar. On success, ActivityUtil.finishActivitys
 * closes the screens registered earlier, including the first one.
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
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.xservice.SellingCarsFirstPresenter;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.adapter.ContractPublishAdapter;
import com.zy.lcdriver.ui.view.xservice.SellingCarsFirstView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.GlideLoader;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卖车信息第2个页面
 * */
public class SellingCarsTwoActivity extends ToolBarActivity<SellingCarsFirstPresenter> implements SellingCarsFirstView{
    @Bind(R.id.xst_nianxian)
    EditText xstNianxian;
    @Bind(R.id.xst_yuefen)
    EditText xstYuefen;
    @Bind(R.id.xst_baoxianri)
    EditText xstBaoxianri;
    @Bind(R.id.xst_loujian)
    EditText xstLoujian;
    @Bind(R.id.xst_qianjiao)
    EditText xstQianjiao;
    @Bind(R.id.xst_xingzhi)
    EditText xstXingzhi;
    @Bind(R.id.xst_phone)
    EditText xstPhone;
    @Bind(R.id.xst_price)
    EditText xstPrice;
    @Bind(R.id.xst_content)
    EditText xstContent;
    @Bind(R.id.recycler_view_datas)
    RecyclerView recyclerViewDatas;
    @Bind(R.id.xst_addimage)
    LinearLayout xstAddimage;
    @Bind(R.id.p_publish)
    Button pPublish;
    /**
     * Holds the map built by the first screen; it is merged into the publish request.
     */
    private HashMap first;
    public EditText[] editTexts;
    /**
     * Request keys paired index for index with editTexts, so both arrays must list their fields in
     * the same order.
     */
    public String[]editStrs = {"car_age","car_month","insurance_date","is_lou","insurance_qian","use_nature","moblie","price","remarks"};

    @Override
    protected CharSequence provideTitle() {
        return "卖车信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_sellingcars_two;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Intent intent = getIntent();
        // Reads the bundle the first screen attached. If there is no "data" extra, the next line
        // throws on the null bundle.
        Bundle bundle = intent.getBundleExtra("data");
        ArrayList<HashMap>list = (ArrayList<HashMap>) bundle.getSerializable("list");
        first = list.get(0);
        editTexts = new EditText[]{xstNianxian,xstYuefen,xstBaoxianri,xstLoujian,xstQianjiao,xstXingzhi,xstPhone,xstPrice,xstContent};
    }
    /**
     * The selector is opened in single-select mode with the camera enabled. Its result arrives in
     * onActivityResult under ImageSelector.IMAGE_REQUEST_CODE.
     */
    public void addImage(){
        ImageConfig imageConfigimg = new ImageConfig.Builder(new GlideLoader())
                // 修改状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(this, imageConfigimg);   // 开启图片选择器
    }
    /**
     * Local paths of the picked images. Publishing needs at least one, and refreshData may replace
     * this reference.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Holds the last encrypted payload sent to the presenter.
     */
    public String d="";
    @OnClick(R.id.p_publish)
    public void publishOnClick(){
        boolean canPublish=true;
        for(EditText e:editTexts)
            if(StringUtil.isEmpty(e.getText().toString().trim()))
                canPublish=false;
        // All nine trimmed fields must be non-empty and at least one image must be picked;
        // otherwise only the toast appears.
        if (canPublish&&list.size()!=0){
            Map map = new HashMap();
            map.put("user_id",new UserUtil(getContext()).getUserId());
            map.put("user_type","2");
            map.put("car_type","2");
            // The merge order decides which value wins for a repeated key. First-screen entries
            // would override the three fixed ones, and the nine fields added next override both.
            map.putAll(first);
            for (int i=0;i<editTexts.length;i++)
                map.put(editStrs[i],editTexts[i].getText().toString().trim());
            String json = StringUtil.toJson(map);
            try {
                String data = AESCrypt.getInstance().encrypt(json);
                // The encrypted text passes through StringUtil.replaceBlank before it is stored
                // and sent.
                d = StringUtil.replaceBlank(data);
                presenter.sellCar(d,list);
            }catch (Exception e){e.toString();}
        }else
            toast("请认真填写每一项并至少添加一张图片后再点击发布按钮");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Only the last returned path is appended, so each pick adds one image and repeated
            // picks build up. An empty result list would make the index -1 and throw.
            list.add(pathList.get(pathList.size() - 1));
            refreshData(list);
            // A new layout manager and adapter are created on every pick, so the list always shows
            // the full current path list.
            recyclerViewDatas.setLayoutManager(new SyLinearLayoutManager(getContext()));
            recyclerViewDatas.setAdapter(new ContractPublishAdapter(this, (ArrayList<String>) list));
        }
    }
    public void refreshData(List<String> data) {
        list=data;
        // The add-image control hides at four images. For example, after the fourth pick the size
        // is 4, so it becomes GONE and no fifth image can be added.
        xstAddimage.setVisibility(list.size()>=4? View.GONE : View.VISIBLE);
    }
    @Override
    public void initListeners() {
        //添加图片
        xstAddimage.setOnClickListener(v -> addImage());
    }

    public void setMapData() {
    }

    @Override
    public SellingCarsFirstPresenter createPresenter() {
        return new SellingCarsFirstPresenter();
    }

    /**
     * The toast is shown first, then this screen finishes, then ActivityUtil.finishActivitys
     * closes the screens registered with addActivity, such as the first form screen.
     */
    @Override
    public void success() {
        toast("卖车信息发布成功");
        finishActivity();
        ActivityUtil.finishActivitys();
    }

    @Override
    public void error() {
    }
}
