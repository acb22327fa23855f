/*
 * Shows the about page. On start it sends an encrypted settings request with type "3" to
 * OwnAboutPresenter, then loads the URL the presenter returns into the WebView. error does
 * nothing, so a failed request leaves the WebView as laid out.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnAboutPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnAboutView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnAboutActivity extends ToolBarActivity<OwnAboutPresenter> implements OwnAboutView {

    @Bind(R.id.web)
    WebView web;

    @Override
    protected CharSequence provideTitle() {
        return "关于我们";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_about;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The request body is {"type":"3"}, encoded as JSON, encrypted and run through
        // replaceBlank. OwnContactActivity sends the same settings call with type "1".
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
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
    public OwnAboutPresenter createPresenter() {
        return new OwnAboutPresenter();
    }

    @Override
    public void success(String url) {
        // The string from the presenter is loaded into the WebView unchanged, as a URL.
        web.loadUrl(url);
    }

    @Override
    public void error() {

    }
}
