/*
 * Shows the discovery screen as a toolbar activity with layout fragment_find and title "发现", and
 * sends each of its three bound rows to another screen: f_customer opens FindCustomerNewActivity,
 * f_tuijian opens FindTuijianActivity and f_tingdan opens RegisterZhuanActivity. The view binder
 * injects these rows and calls the handlers by name, so the handler names must keep matching the
 * calls there, and initListeners has nothing to add.
 */
package com.zy.lcdriver.ui.fragment;

import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.FindPresenter;
import com.zy.lcdriver.ui.activity.FindCustomerNewActivity;
import com.zy.lcdriver.ui.activity.FindTuijianActivity;
import com.zy.lcdriver.ui.activity.RegisterZhuanActivity;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.FindView;

public class FindFragment extends ToolBarActivity<FindPresenter> implements FindView {

    @Bind(R.id.f_customer)
    LinearLayout f_customer;
    @Bind(R.id.f_tuijian)
    LinearLayout f_tuijian;
    @Bind(R.id.f_tingdan)
    LinearLayout f_tingdan;

    @Override
    public void initListeners() {
    }

    @OnClick(R.id.f_tingdan)
    public void f_tingdan(){startActivity(RegisterZhuanActivity.class);}

    @OnClick(R.id.f_tuijian)
    public void f_tuijian(){startActivity(FindTuijianActivity.class);}

    @OnClick(R.id.f_customer)
    public void f_customer(){startActivity(FindCustomerNewActivity.class);}

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_find;
    }

    /**
     * Only constructs the object; no arguments bundle is attached.
     */
    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "发现";
    }
}
