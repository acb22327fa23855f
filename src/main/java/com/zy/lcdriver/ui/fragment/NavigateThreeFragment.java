/*
 * Shows one image; tapping it writes isNotFirst = true into the "user" preferences and then opens
 * LoginActivity. It needs no presenter and hands out a single shared static instance.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.LoginActivity;
import com.zy.lcdriver.ui.activity.base.BaseFragment;
import com.zy.lcdriver.utils.SharedPreferenceUtil;

public class NavigateThreeFragment extends BaseFragment {

    private static NavigateThreeFragment instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one fragment.
     */
    public static NavigateThreeFragment newInstance() {
        if (instance == null)
            instance = new NavigateThreeFragment();
        return instance;
    }

    @Bind(R.id.canclick)
    ImageView canclick;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_navigate_three;
    }

    @Override
    public void initListeners() {
        canclick.setOnClickListener(v -> {
            new SharedPreferenceUtil(getContext()).open("user").putBoolean("isNotFirst", true);
            startActivity(LoginActivity.class);
        });
    }

    @Override
    protected void initThings(View view) {
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }


}
