/*
 * Runs the last registration step, where the user supplies ten document pictures before finishing.
 * Each of ten clickable layouts opens an image picker with its own request code, and
 * onActivityResult matches that code, stores the picked path in the slot's string field, previews
 * it and uploads it at once through the presenter with a type code. Pressing l_login only checks
 * that all ten path fields are non-blank, then makes a final DriverImageHeader call.
 * successRegister shows a dialog whose dismissal calls finishAllActivity, and errorRegister shows
 * a retry toast.
 */
package com.zy.lcdriver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.yancy.imageselector.ImageConfig;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.RegisterCUploadPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.RegisterCUploadView;
import com.zy.lcdriver.ui.widget.RoundCornerImageView;
import com.zy.lcdriver.utils.ActivityUtil;
import com.zy.lcdriver.utils.GlideLoader;
import com.zy.lcdriver.utils.ImageSelectorUtil;

import java.util.List;

/**
 * createPresenter returns a new RegisterCUploadPresenter, and the inherited presenter field is
 * used for the upload and submit calls; implementing RegisterCUploadView gives the presenter
 * successRegister and errorRegister to call back.
 */
public class RegisterNUploadActivity extends ToolBarActivity<RegisterCUploadPresenter> implements RegisterCUploadView {

    /**
     * Sent as the account key in every upload and in the submit call; it starts as an empty string
     * but is overwritten from the intent in initThings, where a missing key makes Bundle.getString
     * return null.
     */
    private String phoneNumber = "";//手机号
    private String pwd = "";//密码
    /**
     * Passed unchanged to DriverImageHeader on submit; like the other strings here it comes from
     * the data bundle in initThings.
     */
    private String path = "";
    private String name = "";//姓名
    private String carnumber = "";//车牌号
    private String zhunjia = "";//准驾类型
    @Bind(R.id.l_login)
    Button l_login;
    /**
     * Submit handler: validates locally and sends only the final request, because the pictures
     * themselves were already uploaded one by one as they were picked.
     */
    @OnClick(R.id.l_login)
    public void l_login(){
        // Every one of the ten slot strings must be non-blank after trimming; they start empty and
        // only onActivityResult fills them, so any slot never picked, or whose pick was cancelled,
        // blocks the submit.
        if (shenfenzheng_off_str.trim().equals("")||shenfenzheng_on_str.trim().equals("")||jiashizheng_off_str.trim().equals("")||jiashizheng_on_str.trim().equals("")||qita_off_str.trim().equals("")||qita_on_str.trim().equals("")||
                gongzuozheng_on_str.trim().equals("")||gongzuozheng_off_str.trim().equals("")||yunying_on_str.trim().equals("")||yunying_off_str.trim().equals("")){
            toast("请确保证件全部上传");
        }else {
            // Sends the phone number, the path taken from the intent and the fixed code "7";
            // nothing here disables the button, so each tap that passes the check issues another
            // call.
            presenter.DriverImageHeader(phoneNumber,path,"7");
        }
    }
    @Bind(R.id.shenfenzheng_off)
    LinearLayout shenfenzheng_off;
    /**
     * Each of the ten slot handlers builds the same picker configuration and differs only in the
     * request code, which onActivityResult uses to decide which slot the picked picture belongs
     * to.
     */
    @OnClick(R.id.shenfenzheng_off)
    public void shenfenzheng_off(){
        // Colours come from app resources; the crop, single-select, camera and file-path settings
        // are identical across all ten handlers, so a change to one has to be copied to the rest
        // to keep the slots consistent.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();

        // Request code 2048 routes the result to shenfenzheng_off_str, which is uploaded with type
        // code "2".
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2048);
    }
    @Bind(R.id.shenfenzheng_on)
    LinearLayout shenfenzheng_on;
    @OnClick(R.id.shenfenzheng_on)
    public void shenfenzheng_on(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();

        // 2049 routes to shenfenzheng_on_str, uploaded with type "1"; in this pair the on slot
        // gets the lower type code.
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2049);
    }
    @Bind(R.id.jiashizheng_off)
    LinearLayout jiashizheng_off;
    @OnClick(R.id.jiashizheng_off)
    public void jiashizheng_off(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();

        // 2050 routes to jiashizheng_off_str, type "4".
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2050);
    }
    @Bind(R.id.jiashizheng_on)
    LinearLayout jiashizheng_on;
    @OnClick(R.id.jiashizheng_on)
    public void jiashizheng_on(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();

        // 2051 routes to jiashizheng_on_str, type "3".
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2051);
    }
    @Bind(R.id.qita_off)
    LinearLayout qita_off;
    @OnClick(R.id.qita_off)
    public void qita_off(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();

        // 2052 routes to qita_off_str, type "6".
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2052);
    }
    @Bind(R.id.qita_on)
    LinearLayout qita_on;
    @OnClick(R.id.qita_on)
    public void qita_on(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // 2053 routes to qita_on_str, type "5".
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2053);
    }
    @Bind(R.id.gongzuozheng_on)
    LinearLayout gongzuozheng_on;
    @OnClick(R.id.gongzuozheng_on)
    public void gongzuozheng_on(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // In this pair the on handler takes the lower request code: 2054 routes to
        // gongzuozheng_on_str.
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2054);
    }
    @Bind(R.id.gongzuozheng_off)
    LinearLayout gongzuozheng_off;
    @OnClick(R.id.gongzuozheng_off)
    public void gongzuozheng_off(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // 2055 routes to gongzuozheng_off_str.
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2055);
    }
    @Bind(R.id.yunying_on)
    LinearLayout yunying_on;
    @OnClick(R.id.yunying_on)
    public void yunying_on(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // 2056 routes to yunying_on_str.
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2056);
    }
    @Bind(R.id.yunying_off)
    LinearLayout yunying_off;
    @OnClick(R.id.yunying_off)
    public void yunying_off(){
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                //裁剪
                .crop(1, 1, 2000, 2000)
                //单选
                .singleSelect()
                //开启相机
                .showCamera()
                //拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // 2057 is the highest code and routes to yunying_off_str; a new slot needs a code outside
        // 2048 to 2057 and a matching branch in onActivityResult.
        ImageSelectorUtil.open(RegisterNUploadActivity.this, imageConfig, 2057);
    }
    @Override
    protected CharSequence provideTitle() {
        return "完成注册";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_n_upload;
    }

    /**
     * Reads six strings from the "data" bundle extra and inflates the dialog content view, all
     * inside one try that swallows any exception. If the bundle is absent, getBundleExtra returns
     * null and the first read throws, so every field keeps its empty-string default and the
     * inflation is skipped, leaving view null.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        try {
            phoneNumber = getIntent().getBundleExtra("data").getString("phoneNumber");//手机号
            pwd = getIntent().getBundleExtra("data").getString("pwd");//密码
            path = getIntent().getBundleExtra("data").getString("path");
            name = getIntent().getBundleExtra("data").getString("name");//姓名
            carnumber = getIntent().getBundleExtra("data").getString("carnumber");//车牌号
            zhunjia = getIntent().getBundleExtra("data").getString("zhunjia");//准驾类型

            // Inflated with no parent because it becomes the content view of the Dialog built in
            // showDialogExitLogin.
            view = getLayoutInflater().inflate(R.layout.dialog_publish_info, null);
        } catch (Exception e) {
        }
    }

    /**
     * Calls ActivityUtil.finishActivitys and then finishes this activity as well; reached from the
     * dialog's dismiss listener.
     */
    public void finishAllActivity() {
        ActivityUtil.finishActivitys();
        finish();
    }


    @Override
    public void initListeners() {

    }
    /**
     * Shared between initThings, which inflates it, and showDialogExitLogin, which uses it as
     * dialog content.
     */
    private View view;
    /**
     * Created lazily on the first showDialogExitLogin call and reused afterwards, so the content
     * view is only ever placed in this one dialog.
     */
    private Dialog dialog;
    /**
     * Builds the dialog once with a white background and the inflated view, sets the dismiss
     * listener on every call, replacing any earlier one, and shows it; however the dialog is
     * dismissed, the listener runs finishAllActivity.
     */
    private void showDialogExitLogin() {
        if (dialog == null) {
            dialog = new Dialog(this).backgroundColor(Color.parseColor("#ffffff")).contentView(view);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finishAllActivity();
            }
        });
        dialog.show();
    }

    @Override
    public RegisterCUploadPresenter createPresenter() {
        return new RegisterCUploadPresenter();
    }


    /**
     * Preview images, one per slot; onActivityResult loads the picked file into the slot's image
     * and makes it VISIBLE.
     */
    @Bind(R.id.shenfenzheng_off_iv)
    RoundCornerImageView shenfenzheng_off_iv;
    @Bind(R.id.shenfenzheng_on_iv)
    RoundCornerImageView shenfenzheng_on_iv;

    @Bind(R.id.jiashizheng_off_iv)
    RoundCornerImageView jiashizheng_off_iv;
    @Bind(R.id.jiashizheng_on_iv)
    RoundCornerImageView jiashizheng_on_iv;

    @Bind(R.id.qita_off_iv)
    RoundCornerImageView qita_off_iv;
    @Bind(R.id.qita_on_iv)
    RoundCornerImageView qita_on_iv;

    @Bind(R.id.yunying_off_iv)
    RoundCornerImageView yunying_off_iv;
    @Bind(R.id.yunying_on_iv)
    RoundCornerImageView yunying_on_iv;

    @Bind(R.id.gongzuozheng_off_iv)
    RoundCornerImageView gongzuozheng_off_iv;
    @Bind(R.id.gongzuozheng_on_iv)
    RoundCornerImageView gongzuozheng_on_iv;

    /**
     * Hint texts, one per slot; onActivityResult sets the slot's text to GONE once its image is
     * shown.
     */
    @Bind(R.id.shenfenzheng_off_tv)
    TextView shenfenzheng_off_tv;
    @Bind(R.id.shenfenzheng_on_tv)
    TextView shenfenzheng_on_tv;

    @Bind(R.id.jiashizheng_off_tv)
    TextView jiashizheng_off_tv;
    @Bind(R.id.jiashizheng_on_tv)
    TextView jiashizheng_on_tv;

    @Bind(R.id.qita_off_tv)
    TextView qita_off_tv;
    @Bind(R.id.qita_on_tv)
    TextView qita_on_tv;

    @Bind(R.id.gongzuozheng_off_tv)
    TextView gongzuozheng_off_tv;
    @Bind(R.id.gongzuozheng_on_tv)
    TextView gongzuozheng_on_tv;

    @Bind(R.id.yunying_off_tv)
    TextView yunying_off_tv;
    @Bind(R.id.yunying_on_tv)
    TextView yunying_on_tv;
    /**
     * Local file paths of the picked pictures, one per slot. An empty string means nothing has
     * been picked yet; l_login requires all ten to be non-blank, and a repeat pick overwrites the
     * value.
     */
    String shenfenzheng_off_str = "";
    String shenfenzheng_on_str = "";

    String jiashizheng_off_str = "";
    String jiashizheng_on_str = "";

    String yunying_off_str = "";
    String yunying_on_str = "";

    String gongzuozheng_off_str = "";
    String gongzuozheng_on_str = "";

    String qita_off_str = "";
    String qita_on_str = "";

    /**
     * Each branch handles one slot. It takes the picked path, shows the picture in place of the
     * slot's hint text, and uploads it at once with the slot's type code. Picking the same slot
     * again replaces the path and uploads again. Only RESULT_OK counts, so a cancelled pick
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base implementation runs first for every result, whatever its code.
        super.onActivityResult(requestCode, resultCode, data);
        // The ten branches are separate ifs, but a request code equals at most one constant, so at
        // most one runs; a null Intent or a result other than RESULT_OK skips them all.
        if (requestCode == 2048 && resultCode == RESULT_OK && data != null) {
            // The picker returns its selection as a string list under the key "select_result".
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            // The last entry is taken as the slot's path, so if the list held several paths only
            // the final one would be kept.
            shenfenzheng_off_str = pathList.get(pathList.size() - 1);
            // Glide loads the file asynchronously, showing the userimg drawable until it is ready,
            // centre-cropped into the rounded image view with a cross-fade.
            Glide.with(this).load(shenfenzheng_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(shenfenzheng_off_iv);
            // After a pick the image is made visible and the hint text is set to GONE, which also
            // frees the space the text took in the layout.
            shenfenzheng_off_iv.setVisibility(View.VISIBLE);
            shenfenzheng_off_tv.setVisibility(View.GONE);
            // The upload happens immediately with the phone number from initThings and type "2";
            // the following branches repeat these steps with their own field, views and type code.
            presenter.DriverImage(phoneNumber,shenfenzheng_off_str,"2");
        }
        if (requestCode == 2049 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            shenfenzheng_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(shenfenzheng_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(shenfenzheng_on_iv);
            shenfenzheng_on_iv.setVisibility(View.VISIBLE);
            shenfenzheng_on_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber,shenfenzheng_on_str,"1");
        }
        if (requestCode == 2050 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            jiashizheng_off_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(jiashizheng_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(jiashizheng_off_iv);
            jiashizheng_off_iv.setVisibility(View.VISIBLE);
            jiashizheng_off_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber,jiashizheng_off_str,"4");
        }
        if (requestCode == 2051 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            jiashizheng_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(jiashizheng_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(jiashizheng_on_iv);
            jiashizheng_on_iv.setVisibility(View.VISIBLE);
            jiashizheng_on_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber,jiashizheng_on_str,"3");
        }
        if (requestCode == 2052 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            qita_off_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(qita_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(qita_off_iv);
            qita_off_iv.setVisibility(View.VISIBLE);
            qita_off_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber,qita_off_str,"6");
        }
        if (requestCode == 2053 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            qita_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(qita_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(qita_on_iv);
            qita_on_iv.setVisibility(View.VISIBLE);
            qita_on_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber,qita_on_str,"5");
        }
        if (requestCode == 2054 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            gongzuozheng_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(gongzuozheng_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(gongzuozheng_on_iv);
            gongzuozheng_on_iv.setVisibility(View.VISIBLE);
            gongzuozheng_on_tv.setVisibility(View.GONE);
            // In the gongzuozheng pair the on slot comes first in code order and gets type "9",
            // the off slot "10".
            presenter.DriverImage(phoneNumber,gongzuozheng_on_str,"9");
        }
        if (requestCode == 2055 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            gongzuozheng_off_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(gongzuozheng_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(gongzuozheng_off_iv);
            gongzuozheng_off_iv.setVisibility(View.VISIBLE);
            gongzuozheng_off_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber,gongzuozheng_off_str,"10");
        }
        if (requestCode == 2056 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            yunying_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(yunying_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(yunying_on_iv);
            yunying_on_iv.setVisibility(View.VISIBLE);
            yunying_on_tv.setVisibility(View.GONE);
            // The yunying_on upload uses type "7", the same string the submit call passes to
            // DriverImageHeader.
            presenter.DriverImage(phoneNumber,yunying_on_str,"7");
        }
        if (requestCode == 2057 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            yunying_off_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(yunying_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(yunying_off_iv);
            yunying_off_iv.setVisibility(View.VISIBLE);
            yunying_off_tv.setVisibility(View.GONE);
            // Last slot, type "8"; once all ten strings are set, the check in l_login passes.
            presenter.DriverImage(phoneNumber,yunying_off_str,"8");
        }
    }

    /**
     * msg from the presenter is ignored; the user always sees the same fixed toast asking to press
     * the finish button again with a working network.
     */
    @Override
    public void errorRegister(String msg) {
        toast("请确保在网络畅通的条件下重新点击完成按钮。");
    }

    @Override
    public void successRegister() {
        // Shows the completion dialog; its dismissal, not this method, ends the flow by calling
        // finishAllActivity.
        showDialogExitLogin();
    }
}
