/*
 * Shows the customer service phone number. On start it sends an encrypted settings request with
 * type "1" to OwnContactPresenter, then writes the returned string after a fixed label into
 * oc_phone. oc_title and oc_website are bound, but this class never sets them.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnContactPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnContactView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnContactActivity extends ToolBarActivity<OwnContactPresenter> implements OwnContactView {

    @Bind(R.id.oc_title)
    TextView oc_title;
    @Bind(R.id.oc_phone)
    TextView oc_phone;
    @Bind(R.id.oc_website)
    TextView oc_website;

    @Override
    protected CharSequence provideTitle() {
        return "联系我们";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_contact;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The request is {"type":"1"} as JSON, encrypted by AESCrypt and run through replaceBlank.
        // If encryption throws, no request is made and the phone view keeps its layout text.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        String json = StringUtil.toJson(map);
        try {
            String data = AESCrypt.getInstance().encrypt(json);
            String d = StringUtil.replaceBlank(data);
            presenter.settings(d);
        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OwnContactPresenter createPresenter() {
        return new OwnContactPresenter();
    }

    @Override
    public void success(String str) {
        // The presenter's string is appended to a fixed prefix label.
        oc_phone.setText("客服电话：" + str);
    }

    @Override
    public void error() {

    }
}
