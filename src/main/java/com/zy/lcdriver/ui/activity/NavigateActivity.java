/*
 * Shows the guide pages in a ViewPager, in the order they are added to MyViewPagerAdapter. The
 * screen needs no presenter, so createPresenter returns null and the base skips attach and detach.
 * Leaving the guide is handled here, in startActivityFromFragment, and not in the pages.
 */
package com.zy.lcdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.base.BaseActivity;
import com.zy.lcdriver.ui.adapter.MyViewPagerAdapter;
import com.zy.lcdriver.ui.fragment.NavigateOneFragment;
import com.zy.lcdriver.ui.fragment.NavigateThreeFragment;
import com.zy.lcdriver.ui.fragment.NavigateTwoFragment;

/**
 * 引导页：three pages; the last one opens login, and the guide ends with it.
 */
public class NavigateActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_navigate;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(NavigateOneFragment.newInstance(), "");
        adapter.addFragment(NavigateTwoFragment.newInstance(), "");
        adapter.addFragment(NavigateThreeFragment.newInstance(), "");
        ((ViewPager) findViewById(R.id.viewpager)).setAdapter(adapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // Each activity that a guide fragment starts passes through here. Finishing right after
        // the start takes the guide off the back stack, whichever page started it.
        super.startActivityFromFragment(fragment, intent, requestCode, options);
        finish();
    }
}
