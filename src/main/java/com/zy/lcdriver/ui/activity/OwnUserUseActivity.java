/*
 * Shows the user guide in a WebView by asking the presenter for content of type "6". initThings
 * builds the JSON {"type":"6"}, AES-encrypts it, passes the ciphertext through
 * StringUtil.replaceBlank and hands the result to presenter.settings. The presenter answers
 * through success, which loads the returned string into web. If encryption throws, the exception
 * is swallowed, settings is never called and the page stays blank.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.OwnWebPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.OwnWebView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class OwnUserUseActivity extends ToolBarActivity<OwnWebPresenter> implements OwnWebView {


    @Bind(R.id.web)
    WebView web;

    @Override
    protected CharSequence provideTitle() {
        return "用户指南";
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Map map = new HashMap<>();
        map.put("type","6");
        String data = StringUtil.toJson(map);
        try {
            data = AESCrypt.getInstance().encrypt(data);
            data = StringUtil.replaceBlank(data);
            presenter.settings(data);
        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public OwnWebPresenter createPresenter() {
        return new OwnWebPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void success(String data) {
       // The string from the presenter goes straight to loadUrl, so it must be a URL the WebView
       // can open.
       web.loadUrl(data);
    }

    @Override
    public void error() {

    }

}
