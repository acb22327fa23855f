/*
 * Fragment with an empty setup and no presenter. newInstance creates the object on its first call
 * only and returns that same shared instance to every later caller.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.base.BaseFragment;

public class NavigateOneFragment extends BaseFragment {
    private static NavigateOneFragment instance;

    public static NavigateOneFragment newInstance() {
        if (instance == null)
            instance = new NavigateOneFragment();

        return instance;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(View view) {
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_navigate_one;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }
}
