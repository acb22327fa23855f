/*
 * Shows a support chat page in a WebView under the title 客服中心. initThings runs the base setup
 * first. It then attaches a WebView client that cancels loads on certificate errors, enables
 * JavaScript, sets a default text encoding and loads a fixed HTTPS page.
 */
package com.zy.lcdriver.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.FindCustomerNewPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.FindCustomerNewView;

public class FindCustomerNewActivity extends ToolBarActivity<FindCustomerNewPresenter> implements FindCustomerNewView {

    @Bind(R.id.fcn_web)
    WebView fcn_web;

    @Override
    protected CharSequence provideTitle() {
        return "客服中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_customer_new;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public FindCustomerNewPresenter createPresenter() {
        return new FindCustomerNewPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Setting any WebViewClient also makes links clicked inside the page load in this WebView
        // instead of going to an external browser.
        fcn_web.setWebViewClient(new WebViewClient() {//新建webClient
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不加载页面
                handler.cancel();
            }
        });
        fcn_web.getSettings().setJavaScriptEnabled(true);//支持javascript
        // This encoding is used only for pages that do not declare their own charset.
        fcn_web.getSettings().setDefaultTextEncodingName("gb2312");//默认设置可编码语言
        fcn_web.loadUrl("https://static.meiqia.com/dist/standalone.html?eid=YOUR_MEIQIA_EID");//定位url

    }
}
