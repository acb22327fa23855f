/*
 * Collects a driver's name, plate, licence number, avatar, vehicle model, company and area, checks
 * them, and submits them to the presenter as an encrypted JSON string. initThings first fills the
 * phone, password and location from the launching intent's "data" bundle, or from the stored user
 * when that bundle's type is "2". rci_image opens the picker, and onActivityResult stores the
 * chosen file in path. Either submit button validates the fields, records cartype and calls
 * presenter.Register. When success() is called, it picks the next upload screen by cartype and
 * forwards the collected values.
 */
package com.zy.lcdriver.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rey.material.widget.Button;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.RegisterCInfoPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.RegisterCInfoView;
import com.zy.lcdriver.ui.widget.RoundCornerImageView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.Bun;
import com.zy.lcdriver.utils.GlideLoader;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterCInfoActivity extends ToolBarActivity<RegisterCInfoPresenter> implements RegisterCInfoView {
    @Bind(R.id.rci_chuzuche)
    Button rci_chuzuche;
    @Bind(R.id.rci_wangyueche)
    Button rci_wangyueche;
    @Bind(R.id.rci_name)
    EditText rci_name;
    @Bind(R.id.rci_carnumber)
    EditText rci_carnumber;
    @Bind(R.id.rci_zhunjia)
    EditText rci_zhunjia;
    @Bind(R.id.rci_company)
    EditText rci_company;
    @Bind(R.id.rci_cartype)
    EditText rci_cartype;
    @Bind(R.id.rci_image)
    RoundCornerImageView rci_image;
    @Bind(R.id.ctnumber)
    RelativeLayout ctnumber;
    @Bind(R.id.ctinfo)
    LinearLayout ctinfo;
    @Bind(R.id.rci_caraddress)
    EditText rci_caraddress;

    /**
     * Filled by initThings, or by a submit button just before Register is called, and later read
     * by success() to build the next screen's bundle.
     */
    private String phoneNumber = "";
    private String pwd = "";
    private String path = "";
    private String name = "";
    private String zhunjia = "";
    private String carnumber = "";
    private String lng = "";
    private String lat = "";
    private String city = "";

    /**
     * cartype starts at "1", and each submit button overwrites it, so success() follows the button
     * that most recently passed validation.
     */
    private String type = "1";
    private String cartype = "1";

    @OnClick(R.id.rci_image)
    public void rci_image(){
        // The picker returns its result through onActivityResult with
        // ImageSelector.IMAGE_REQUEST_CODE. With single selection, the result list holds one path,
        // cropped to a 1:1 square of 500 by 500.
        ImageConfig imageConfigimg
                = new ImageConfig.Builder(
                new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                //配置裁剪
                .crop(1,1,500,500)
                // 开启单选
                .singleSelect()
                // 开启拍照功能
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(this, imageConfigimg);
    }

    @OnClick(R.id.rci_chuzuche)
    public void rci_chuzuche(){
        //出租车功能
        if (rci_name.getText().toString().trim().equals("")){
            toast("姓名不能为空");
        }else if (rci_carnumber.getText().toString().trim().equals("")){
            toast("车牌号不能为空");
        }else if (rci_zhunjia.getText().toString().trim().equals("")){
            toast("准架证不能为空");
        }else if (path.trim().equals("")){
            toast("用户头像不能为空");
        }else if (rci_cartype.getText().toString().trim().equals("")){
            toast("车型不能为空");
        }else if (rci_company.getText().toString().trim().equals("")){
            toast("所属公司不能为空");
        }else if (rci_caraddress.getText().toString().trim().equals("")){
            toast("所属地不能为空");
        }else {
            name = rci_name.getText().toString().trim();
            carnumber = rci_carnumber.getText().toString().trim();
            zhunjia = rci_zhunjia.getText().toString().trim();
            cartype = "1";

            // The map is serialised to JSON, encrypted, passed through StringUtil.replaceBlank,
            // and only that final string reaches presenter.Register.
            Map map = new HashMap<>();
            map.put("mobile",phoneNumber);
            map.put("lng",lng);
            map.put("lat",lat);
            map.put("realname",name);
            map.put("carnumber",carnumber);
            map.put("jiashihao",zhunjia);
            map.put("password",pwd);
            // This button sends the literal "1" as type, matching the cartype value that success()
            // uses to open RegisterNUploadActivity.
            map.put("type","1");
            map.put("areaname",rci_caraddress.getText().toString());
            map.put("company",rci_company.getText().toString());
            map.put("brand",rci_cartype.getText().toString());

            String json = StringUtil.toJson(map);
            try {
                String data =  AESCrypt.getInstance().encrypt(json);
                String d = StringUtil.replaceBlank(data);
                presenter.Register(d);
            } catch (Exception e) {
            }
        }
    }

    @OnClick(R.id.rci_wangyueche)
    public void rci_wangyueche(){
        //网约车功能
        if (rci_name.getText().toString().trim().equals("")){
            toast("姓名不能为空");
        }else if (rci_carnumber.getText().toString().trim().equals("")){
            toast("车牌号不能为空");
        }else if (rci_zhunjia.getText().toString().trim().equals("")){
            toast("准架证不能为空");
        }else if (path.trim().equals("")){
            toast("用户头像不能为空");
        }else if (rci_cartype.getText().toString().trim().equals("")){
            toast("车型不能为空");
        }else if (rci_caraddress.getText().toString().trim().equals("")){
            toast("所属地不能为空");
        }else {
            name = rci_name.getText().toString().trim();
            carnumber = rci_carnumber.getText().toString().trim();
            zhunjia = rci_zhunjia.getText().toString().trim();
            cartype = "2";

            Map map = new HashMap<>();
            map.put("mobile",phoneNumber);
            map.put("lng",lng);
            map.put("lat",lat);
            map.put("realname",name);
            map.put("carnumber",carnumber);
            map.put("jiashihao",zhunjia);
            map.put("password",pwd);
            map.put("type",cartype);
            map.put("areaname",rci_caraddress.getText().toString());
            map.put("brand",rci_cartype.getText().toString());

            String json = StringUtil.toJson(map);
            try {
                String data =  AESCrypt.getInstance().encrypt(json);
                String d = StringUtil.replaceBlank(data);
                presenter.Register(d);
            } catch (Exception e) {
            }

        }
    }

    @Override
    protected CharSequence provideTitle() {
        return "基本信息";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the previous avatar path unchanged.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Only the first entry is taken. That is the single picked image, and its path becomes
            // the value that validation checks and that success() forwards.
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(0));
            path = pathList.get(0);
            // Shows the picked file in rci_image, center-cropped, with the userimg drawable as a
            // placeholder while it loads.
            Glide.with(this)
                    .load(path)
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.drawable.userimg)
                    .into(rci_image);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_c_info;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        try {
            // getString returns null when the bundle has no "type" key, so calling equals throws.
            // The catch then reads the same five keys as the else branch, which is how a launch
            // from RegisterCPwdActivity, whose bundle has no type, is handled.
            if (getIntent().getBundleExtra("data").getString("type").equals("2")){
                // With type "2", no location or entered password is available, so lat and lng
                // become "0.0", pwd becomes a fixed label, and the mobile number comes from the
                // stored user.
                lat = "0.0";
                lng = "0.0";
                pwd = "修改信息";
                type = "2";
                phoneNumber = new UserUtil(getContext()).getUser().mobile;
            }else {
                phoneNumber = getIntent().getBundleExtra("data").getString("phoneNumber");
                pwd = getIntent().getBundleExtra("data").getString("pwd");
                lat = getIntent().getBundleExtra("data").getString("lat");
                lng = getIntent().getBundleExtra("data").getString("lng");
                city = getIntent().getBundleExtra("data").getString("city");
                // Pre-fills the area field with the city passed in, which can be edited before
                // submitting.
                rci_caraddress.setText(city);
            }
        }catch (Exception e){
            phoneNumber = getIntent().getBundleExtra("data").getString("phoneNumber");
            pwd = getIntent().getBundleExtra("data").getString("pwd");
            lat = getIntent().getBundleExtra("data").getString("lat");
            lng = getIntent().getBundleExtra("data").getString("lng");
            city = getIntent().getBundleExtra("data").getString("city");
            rci_caraddress.setText(city);
        }
    }

    @Override
    public RegisterCInfoPresenter createPresenter() {
        return new RegisterCInfoPresenter();
    }

    @Override
    public void success() {
        toast("信息资料提交成功，请继续完成下一步");
        // Registers this activity with ActivityUtil before moving on to the next screen.
        ActivityUtil.addActivity(this);
        if (cartype.equals("1")){
            startActivity(RegisterNUploadActivity.class,
                    new Bun().putString("phoneNumber",phoneNumber)
                            .putString("pwd",pwd)
                            .putString("path",path)
                            .putString("name",name)
                            .putString("carnumber",carnumber)
                            .putString("zhunjia",zhunjia)
                            .ok());
        }else {
            startActivity(RegisterCUploadActivity.class,
                    new Bun().putString("phoneNumber",phoneNumber)
                            .putString("pwd",pwd)
                            .putString("path",path)
                            .putString("name",name)
                            .putString("carnumber",carnumber)
                            .putString("zhunjia",zhunjia)
                            .ok());
        }
    }

    @Override
    public void error(String msg) {
        // Shows the presenter's error message as a toast, leaving the form as it was so it can be
        // resubmitted.
        toast(msg);
    }

    @Override
    public void exception() {

    }
}
