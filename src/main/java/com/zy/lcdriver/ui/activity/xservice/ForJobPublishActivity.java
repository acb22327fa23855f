/*
 * Lets a user publish either a recruitment post or a job-seeking post; the state string passed in
 * the intent picks the title and is sent as recruit_type. The user types a title, writes a body in
 * a RichEditor styled by the toolbar buttons through onClick, and adds images one at a time. Each
 * image comes back from the image selector in onActivityResult and is appended to list. doDone
 * checks that title, body and images are all present, then encrypts the fields as JSON and passes
 * them with the image paths to the presenter's recruit. The presenter reports back through
 * success, which toasts and closes the screen.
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
import com.zy.lcdriver.presenter.xservice.ForJobPublishPresenter;
import com.zy.lcdriver.ui.activity.base.SyLinearLayoutManager;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.adapter.ContractPublishAdapter;
import com.zy.lcdriver.ui.view.xservice.ForJobPublishView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.GlideLoader;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

public class ForJobPublishActivity extends ToolBarActivity<ForJobPublishPresenter> implements ForJobPublishView {
    @Bind(R.id.fjp_title)
    EditText fjpTitle;
    @Bind(R.id.btn_bold)
    Button btnBold;
    @Bind(R.id.btn_italic)
    Button btnItalic;
    @Bind(R.id.btn_strikethrough)
    Button btnStrikethrough;
    @Bind(R.id.btn_underline)
    Button btnUnderline;
    @Bind(R.id.btn_h3)
    Button btnH3;
    @Bind(R.id.btn_h5)
    Button btnH5;
    @Bind(R.id.btn_justify_left)
    Button btnJustifyLeft;
    @Bind(R.id.btn_justify_center)
    Button btnJustifyCenter;
    @Bind(R.id.btn_justify_right)
    Button btnJustifyRight;
    @Bind(R.id.fjp_content)
    RichEditor fjpContent;
    @Bind(R.id.fjp_done)
    Button fjpDone;
    @Bind(R.id.recycler_view_datas)
    RecyclerView recyclerViewDatas;
    @Bind(R.id.cp_addimage)
    LinearLayout cpAddimage;

    /**
     * Recruitment type read from the launching intent: "1" selects the recruitment wording and any
     * other value the job-seeking wording. d keeps the last encrypted payload sent, and list holds
     * the chosen image paths in the order picked.
     */
    public String state = "";
    public String d = "";
    public List<String> list = new ArrayList<>();

    @Override
    protected CharSequence provideTitle() {
        // Left empty because initThings sets the toolbar title text from state.
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xservice_for_job_publish;
    }

    @Override
    public void initListeners() {
        cpAddimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImage();
            }
        });
        fjpDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDone();
            }
        });
    }

    /**
     * All three checks must pass. A title that is only spaces counts as empty after trim, the
     * editor's HTML is tested as is without trimming, and at least one image must be in list. If
     * any one fails, the toast is shown and nothing is sent.
     */
    private void doDone() {
        boolean isPost = true;
        if (StringUtil.isEmpty(fjpTitle.getText().toString().trim())) {
            isPost = false;
        }
        if (StringUtil.isEmpty(fjpContent.getHtml())) {
            isPost = false;
        }
        if (list.size() == 0) {
            isPost = false;
        }
        if (isPost) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", new UserUtil(getContext()).getUserId());
            map.put("user_type", "2");
            map.put("content", fjpContent.getHtml());
            // The title is sent untrimmed, so leading or trailing spaces that passed the check
            // above are kept.
            map.put("job", fjpTitle.getText().toString());
            map.put("recruit_type", state);
            String json = StringUtil.toJson(map);
            String data = null;
            // If encryption or the recruit call throws, the catch below discards the exception and
            // the user sees no message.
            try {
                data = AESCrypt.getInstance().encrypt(json);
                d = StringUtil.replaceBlank(data);
                presenter.recruit(d, list);
            } catch (Exception e) {
                e.toString();
            }
        } else {
            toast("请认真填写每一项并至少添加一张图片后再点击发布按钮");
        }

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Requires the launching intent to carry a "data" bundle holding "state". Without it, this
        // line or the equals call below fails, since both dereference the result.
        state = getIntent().getBundleExtra("data").getString("state");
        tvTitle.setText(state.equals("1") ? "发布招聘信息" : "发布求职信息");
        fjpContent.setPlaceholder("请输入内容...");
    }


    /**
     * Opens the selector in single-select mode with the camera enabled. The chosen path comes back
     * to onActivityResult, not to this method.
     */
    public void addImage() {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 单选
                .singleSelect()
                // 开启相机功能
                .showCamera()
                // 保存文件的路径
                .filePath("/ImageSelector/Pictures")
                // 最后调用 build()方法去构建
                .build();
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    /**
     * 接收图片选择器返回的图片地址
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回码是否和开启图片选择器的RequestCode相同
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            // 选择成功并带回了数据
            if (resultCode == RESULT_OK && data != null) {
                // 返回一个列表，是所选图片的地址列表
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // Only the last returned path is kept, which in single-select mode is the one
                // picked, so pathList must be non-empty here. Picking the same image twice appends
                // it twice.
                list.add(pathList.get(pathList.size() - 1));
                refreshData(list);
                recyclerViewDatas.setLayoutManager(new SyLinearLayoutManager(getContext()));
                // A fresh layout manager and adapter are set on every pick. The cast holds because
                // list starts as an ArrayList and refreshData was just given that same list.
                recyclerViewDatas.setAdapter(new ContractPublishAdapter(this, (ArrayList<String>) list));
            }
        }
    }

    public void refreshData(List<String> list) {
        this.list = list;
        // Example: after the fourth pick list.size() is 4, so the add row is hidden and no fifth
        // image can be chosen through it. Below 4 it stays visible.
        cpAddimage.setVisibility(list.size() >= 4 ? View.GONE : View.VISIBLE);
    }

    @Override
    public ForJobPublishPresenter createPresenter() {
        return new ForJobPublishPresenter();
    }

    @Override
    public void error() {

    }

    @Override
    public void success() {
        // Uses the same state test as the title, then closes the screen.
        toast(state.equals("1") ? "招聘信息发布成功" : "求职信息发布成功");
        finishActivity();
    }

    @OnClick({R.id.btn_bold, R.id.btn_italic, R.id.btn_strikethrough, R.id.btn_underline, R.id.btn_h3, R.id.btn_h5, R.id.btn_justify_left, R.id.btn_justify_center, R.id.btn_justify_right, R.id.fjp_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bold:
                fjpContent.setBold();
                break;
            case R.id.btn_italic:
                fjpContent.setItalic();
                break;
            case R.id.btn_strikethrough:
                fjpContent.setStrikeThrough();
                break;
            case R.id.btn_underline:
                fjpContent.setUnderline();
                break;
            case R.id.btn_h3:
                fjpContent.setHeading(3);
                break;
            case R.id.btn_h5:
                fjpContent.setHeading(5);
                break;
            case R.id.btn_justify_left:
                fjpContent.setAlignLeft();
                break;
            case R.id.btn_justify_center:
                fjpContent.setAlignCenter();
                break;
            case R.id.btn_justify_right:
                fjpContent.setAlignRight();
                break;
        }
    }
}
