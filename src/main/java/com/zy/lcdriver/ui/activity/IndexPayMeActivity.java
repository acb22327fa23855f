/*
 * Shows a top-up screen where ip_c simply closes the activity. ip_p checks that the amount label
 * is not blank, shows a success toast and closes this and other activities through
 * ActivityUtil.finishActivitys. No request goes to the presenter from this screen.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.IndexPayMePresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.IndexPayMeView;
import com.zy.lcdriver.utils.ActivityUtil;

/**
 * 填写代充值
 * */
public class IndexPayMeActivity extends ToolBarActivity<IndexPayMePresenter> implements IndexPayMeView {

    @Bind(R.id.ip_c)
    Button ip_c;
    @Bind(R.id.ip_p)
    Button ip_p;
    @Bind(R.id.ip_paymoney)
    TextView ip_paymoney;

    @OnClick(R.id.ip_c)
    public void ip_c() {
        finish();
    }

    @OnClick(R.id.ip_p)
    public void ip_p() {
        // Only a blank or all-space amount is refused. Any other text, for example "abc", passes
        // this check and leads straight to the success toast.
        if(ip_paymoney.getText().toString().trim().equals("")){
            toast("价格不能为空");
        }else{
            toast("代充值成功");
            ActivityUtil.finishActivitys();
            finish();
        }
    }


    @Override
    protected CharSequence provideTitle() {
        return "代充值";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_payme;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);


    }

    @Override
    public void initListeners() {

    }

    @Override
    public IndexPayMePresenter createPresenter() {
        return new IndexPayMePresenter();
    }
}
