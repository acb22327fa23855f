/*
 * Lets the user fill six image slots, uploads each image as soon as it is chosen, and then sends
 * one final request once all six are present. Each slot's click handler opens the image selector
 * with its own request code, 2048 to 2053. onActivityResult maps that code back to the slot, shows
 * the picture, stores its path in the matching _str field and calls presenter.DriverImage with a
 * slot-specific type string. l_login checks that all six _str fields are filled before calling
 * presenter.DriverImageHeader. successRegister shows a dialog, and dismissing that dialog closes
 * this activity along with those handled by ActivityUtil.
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
 * Extends ToolBarActivity parameterised with its presenter type, which createPresenter supplies
 * and the code reaches through the inherited presenter field. Implementing RegisterCUploadView
 * provides errorRegister and successRegister as the callbacks for the outcome.
 */
public class RegisterCUploadActivity extends ToolBarActivity<RegisterCUploadPresenter> implements RegisterCUploadView {
    /**
     * These start as empty strings, but initThings overwrites each one with whatever the data
     * bundle holds. That value is null for any key the bundle lacks.
     */
    private String phoneNumber = "";
    private String pwd = "";
    private String path = "";
    private String name = "";
    private String carnumber = "";
    private String zhunjia = "";

    @Override
    protected CharSequence provideTitle() {
        return "完成注册";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_c_upload;
    }

    /**
     * Runs super.initThings first, then copies six strings from the Bundle stored under the "data"
     * extra. If the starting Intent has no such bundle, getBundleExtra returns null and the first
     * getString throws NullPointerException. The dialog layout is inflated here with no parent, so
     * showDialogExitLogin can use it later.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        phoneNumber = getIntent().getBundleExtra("data").getString("phoneNumber");
        pwd = getIntent().getBundleExtra("data").getString("pwd");
        path = getIntent().getBundleExtra("data").getString("path");
        name = getIntent().getBundleExtra("data").getString("name");
        carnumber = getIntent().getBundleExtra("data").getString("carnumber");
        zhunjia = getIntent().getBundleExtra("data").getString("zhunjia");
        view = getLayoutInflater().inflate(R.layout.dialog_publish_info, null);
    }


    /**
     * Opens the selector for the shenfenzheng_off slot with request code 2048: single selection,
     * camera allowed, the given crop settings and theme colors. The other five handlers build an
     * identical ImageConfig and differ only in request code. That code is the only thing
     * onActivityResult uses to tell the slots apart.
     */
    @OnClick(R.id.shenfenzheng_off)
    public void shenfenzheng_off() {//身份证反面
        ImageConfig imageConfig =
                new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))  // 裁剪
                        .crop(1, 1, 2000, 2000)
                        .singleSelect().showCamera().filePath("/ImageSelector/Pictures").build();
        ImageSelectorUtil.open(RegisterCUploadActivity.this, imageConfig, 2048);
    }

    /**
     * Request code 2049: the result goes to shenfenzheng_on_str and is uploaded with type "1".
     */
    @OnClick(R.id.shenfenzheng_on)
    public void shenfenzheng_on() {//身份证正面
        ImageConfig imageConfig =
                new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))  // 裁剪
                        .crop(1, 1, 2000, 2000)
                        .singleSelect().showCamera().filePath("/ImageSelector/Pictures").build();
        ImageSelectorUtil.open(RegisterCUploadActivity.this, imageConfig, 2049);
    }

    /**
     * Request code 2050: the result goes to jiashizheng_off_str and is uploaded with type "4".
     */
    @OnClick(R.id.jiashizheng_off)
    public void jiashizheng_off() {//驾驶证反面
        ImageConfig imageConfig =
                new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))  // 裁剪
                        .crop(1, 1, 2000, 2000)
                        .singleSelect().showCamera().filePath("/ImageSelector/Pictures").build();
        ImageSelectorUtil.open(RegisterCUploadActivity.this, imageConfig, 2050);
    }

    /**
     * Request code 2051: the result goes to jiashizheng_on_str and is uploaded with type "3".
     */
    @OnClick(R.id.jiashizheng_on)
    public void jiashizheng_on() {//驾驶证正面
        ImageConfig imageConfig =
                new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))  // 裁剪
                        .crop(1, 1, 2000, 2000)
                        .singleSelect().showCamera().filePath("/ImageSelector/Pictures").build();
        ImageSelectorUtil.open(RegisterCUploadActivity.this, imageConfig, 2051);
    }

    /**
     * Request code 2052: the result goes to qita_off_str and is uploaded with type "12".
     */
    @OnClick(R.id.qita_off)
    public void qita_off() {//其他反面
        ImageConfig imageConfig =
                new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))  // 裁剪
                        .crop(1, 1, 2000, 2000)
                        .singleSelect().showCamera().filePath("/ImageSelector/Pictures").build();
        ImageSelectorUtil.open(RegisterCUploadActivity.this, imageConfig, 2052);
    }

    /**
     * Request code 2053: the result goes to qita_on_str and is uploaded with type "11".
     */
    @OnClick(R.id.qita_on)
    public void qita_on() {//其他正面
        ImageConfig imageConfig =
                new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))  // 裁剪
                        .crop(1, 1, 2000, 2000)
                        .singleSelect().showCamera().filePath("/ImageSelector/Pictures").build();
        ImageSelectorUtil.open(RegisterCUploadActivity.this, imageConfig, 2053);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public RegisterCUploadPresenter createPresenter() {
        return new RegisterCUploadPresenter();
    }

    /**
     * The ViewBinder fills these on bind and clears them on unbind. Each _tv view is hidden once a
     * picture is shown in the matching _iv view.
     */
    @Bind(R.id.l_login)
    Button l_login;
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
    @Bind(R.id.shenfenzheng_off)
    LinearLayout shenfenzheng_off;
    @Bind(R.id.shenfenzheng_on)
    LinearLayout shenfenzheng_on;
    @Bind(R.id.jiashizheng_off)
    LinearLayout jiashizheng_off;
    @Bind(R.id.jiashizheng_on)
    LinearLayout jiashizheng_on;
    @Bind(R.id.qita_off)
    LinearLayout qita_off;
    @Bind(R.id.qita_on)
    LinearLayout qita_on;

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

    /**
     * Local paths of the picked images, one per slot; an empty string means nothing has been
     * picked yet. A field is set when its image is chosen, before the upload is sent, so a filled
     * field does not show that the upload succeeded.
     */
    String shenfenzheng_off_str = "";
    String shenfenzheng_on_str = "";
    String jiashizheng_off_str = "";
    String jiashizheng_on_str = "";
    String qita_off_str = "";
    String qita_on_str = "";

    /**
     * Each of the six blocks handles one request code and runs only on RESULT_OK with a non-null
     * Intent, so cancelling the picker leaves the slot unchanged. For example, a result for 2050
     * stores the last select_result path in jiashizheng_off_str, shows it in jiashizheng_off_iv,
     * hides jiashizheng_off_tv and calls DriverImage(phoneNumber, that path, "4"). Picking again
     * for the same slot overwrites its path and uploads again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2048 && resultCode == RESULT_OK && data != null) {//图片
            //从选择结果返回
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // With singleSelect the list normally holds one path, so the last entry is the chosen
            // image. An empty list would make get(-1) throw, and a missing extra would make
            // pathList null.
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            shenfenzheng_off_str = pathList.get(pathList.size() - 1);
            // Glide shows R.drawable.userimg until the file has loaded, and centerCrop fills the
            // view.
            Glide.with(this).load(shenfenzheng_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(shenfenzheng_off_iv);
            shenfenzheng_off_iv.setVisibility(View.VISIBLE);
            shenfenzheng_off_tv.setVisibility(View.GONE);
            // The type string is fixed per request code: 2048 sends "2", 2049 "1", 2050 "4", 2051
            // "3", 2052 "12" and 2053 "11".
            presenter.DriverImage(phoneNumber, shenfenzheng_off_str, "2");
        }
        if (requestCode == 2049 && resultCode == RESULT_OK && data != null) {//图片
            //从选择结果返回
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            shenfenzheng_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(shenfenzheng_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(shenfenzheng_on_iv);
            shenfenzheng_on_iv.setVisibility(View.VISIBLE);
            shenfenzheng_on_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber, shenfenzheng_on_str, "1");
        }
        if (requestCode == 2050 && resultCode == RESULT_OK && data != null) {//图片
            //从选择结果返回
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            jiashizheng_off_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(jiashizheng_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(jiashizheng_off_iv);
            jiashizheng_off_iv.setVisibility(View.VISIBLE);
            jiashizheng_off_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber, jiashizheng_off_str, "4");
        }
        if (requestCode == 2051 && resultCode == RESULT_OK && data != null) {//图片
            //从选择结果返回
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            jiashizheng_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(jiashizheng_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(jiashizheng_on_iv);
            jiashizheng_on_iv.setVisibility(View.VISIBLE);
            jiashizheng_on_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber, jiashizheng_on_str, "3");
        }
        if (requestCode == 2052 && resultCode == RESULT_OK && data != null) {//图片
            //从选择结果返回
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            qita_off_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(qita_off_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(qita_off_iv);
            qita_off_iv.setVisibility(View.VISIBLE);
            qita_off_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber, qita_off_str, "12");
        }
        if (requestCode == 2053 && resultCode == RESULT_OK && data != null) {//图片
            //从选择结果返回
            List<String> pathList = data.getStringArrayListExtra("select_result");
            BitmapFactory.decodeFile(pathList.get(pathList.size() - 1));
            qita_on_str = pathList.get(pathList.size() - 1);
            Glide.with(this).load(qita_on_str).centerCrop().crossFade().placeholder(R.drawable.userimg).into(qita_on_iv);
            qita_on_iv.setVisibility(View.VISIBLE);
            qita_on_tv.setVisibility(View.GONE);
            presenter.DriverImage(phoneNumber, qita_on_str, "11");
        }
    }

    /**
     * Shows the same fixed toast whatever message arrives. The six stored paths are kept, so
     * l_login can be tapped again without picking the images again.
     */
    @Override
    public void errorRegister(String msg) {
        toast("请确保在网络畅通的条件下重新点击完成按钮。");
    }

    /**
     * Shows the dialog instead of closing the screen directly; the screen closes only when that
     * dialog is dismissed.
     */
    @Override
    public void successRegister() {
        showDialogExitLogin();
    }

    /**
     * Created on first use and then kept. view is inflated once in initThings and becomes the
     * dialog's content.
     */
    private Dialog dialog;
    private View view;

    /**
     * Because the dialog is built only while dialog is null, repeat calls show the same instance
     * with the same content view. The dismiss listener is set again on each call, replacing the
     * previous one with an equal one.
     */
    private void showDialogExitLogin() {
        if (dialog == null) {
            dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(view);
        }
        // However the dialog is dismissed, finishAllActivity runs.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finishAllActivity();
            }
        });

        dialog.show();
    }

    /**
     * Calls ActivityUtil.finishActivitys and then finish, so this activity is closed explicitly as
     * well.
     */
    public void finishAllActivity() {
        ActivityUtil.finishActivitys();
        finish();
    }

    /**
     * Checks the six slot paths in a fixed order and stops at the first blank one with the same
     * toast, so the message never names the missing slot. Only when all six are non-blank after
     * trim does it call DriverImageHeader with phoneNumber, the path taken from the intent, and
     * type "7".
     */
    @OnClick(R.id.l_login)
    public void l_login() {
        if (shenfenzheng_off_str.trim().equals("")) {
            toast("请确保证件全部上传");
        } else if (shenfenzheng_on_str.trim().equals("")) {
            toast("请确保证件全部上传");
        } else if (jiashizheng_off_str.trim().equals("")) {
            toast("请确保证件全部上传");
        } else if (jiashizheng_on_str.trim().equals("")) {
            toast("请确保证件全部上传");
        } else if (qita_off_str.trim().equals("")) {
            toast("请确保证件全部上传");
        } else if (qita_on_str.trim().equals("")) {
            toast("请确保证件全部上传");
        } else {
            //有图进行网络请求
            presenter.DriverImageHeader(phoneNumber, path, "7");
        }
    }
}
