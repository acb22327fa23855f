/*
 * Collects a driver's feedback text and sends it to the server. onClick rejects empty input, then
 * builds a map holding user_id from UserUtil, type "2" and msg. It serialises the map to JSON,
 * AES-encrypts it, passes it through StringUtil.replaceBlank and calls presenter.feedback2. When
 * the presenter reports success, a toast confirms the submission and the activity closes. error
 * does nothing, so a failed submission leaves the form as it was.
 */
package com.zy.lcdriver.ui.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnYijianPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnYijianView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnYijianActivity extends ToolBarActivity<OwnYijianPresenter> implements OwnYijianView {

    @Bind(R.id.oy_text)
    EditText oyText;
    @Bind(R.id.oy_done)
    Button oyDone;

    @Override
    protected CharSequence provideTitle() {
        return "意见反馈";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_yijian;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public OwnYijianPresenter createPresenter() {
        return new OwnYijianPresenter();
    }

    @OnClick(R.id.oy_done)
    public void onClick() {
        // Text is trimmed only for this check, so input made of spaces alone is refused.
        if (oyText.getText().toString().trim().equals("")) {
            toast("请认真填写您对我们的意见，不要提交空内容");
            return;
        }
        Map map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("type", "2");
        // The message is sent untrimmed, so leading and trailing whitespace the user typed stays
        // in it.
        map.put("msg", oyText.getText().toString());
        String text = StringUtil.toJson(map);
        String aesEncode = "";
        try {
            aesEncode = AESCrypt.getInstance().encrypt(text);
            text = StringUtil.replaceBlank(aesEncode);
            presenter.feedback2(text);
        } catch (Exception e) {
            // If encryption throws, the method returns silently; no request is made and no message
            // is shown.
            return;
        }
    }

    @Override
    public void success() {
        toast("提交成功");
        // Closing here means one successful submission ends the screen.
        OwnYijianActivity.this.finish();
    }

    @Override
    public void error() {

    }
}
