/*
 * Static page that only inflates fragment_navigate_two; it binds no views, registers no listeners
 * and creates no presenter.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.base.BaseFragment;

public class NavigateTwoFragment extends BaseFragment {

    private static NavigateTwoFragment instance;

    /**
     * Returns one static instance, created on the first call and reused afterwards.
     */
    public static NavigateTwoFragment newInstance() {
        if (instance == null)
            instance = new NavigateTwoFragment();
        return instance;
    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_navigate_two;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view) {

    }


    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

}
