/*
 * Presents the driver's trips as three swipeable tabs, one fragment per ride category. initThings
 * builds the pager adapter, adds the fragments in tab order, attaches the adapter to the pager,
 * and then links the sliding tab strip to that pager. createPresenter supplies no presenter for
 * this screen.
 */
package com.zy.lcdriver.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.zy.lcdriver.R;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.adapter.MyViewPagerAdapter;
import com.zy.lcdriver.ui.fragment.OwnONetFragment;
import com.zy.lcdriver.ui.fragment.OwnOReserveFragment;
import com.zy.lcdriver.ui.fragment.OwnOZhuanFragment;
import com.zy.lcdriver.ui.view.OwnResultView;

public class OwnOrdersActivity extends ToolBarActivity<BasePresenterImp> implements OwnResultView {
    @Bind(R.id.tabLayout_t)
    SlidingTabLayout tabLayout_t;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    MyViewPagerAdapter viewPagerAdapter;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes each tab's position: index 0 is taxi, 1 is ride-hailing and 2 is
        // private car, each paired with its title.
        viewPagerAdapter.addFragment(OwnOReserveFragment.newInstance(),
                "出租车");

        viewPagerAdapter.addFragment(OwnONetFragment.newInstance(),
                "网约车");

        viewPagerAdapter.addFragment(OwnOZhuanFragment.newInstance(),
                "专车");

        mViewPager.setAdapter(viewPagerAdapter);
        // The limit is 5 and there are only three pages, so every fragment stays alive while the
        // user swipes and none is rebuilt on returning to a tab.
        mViewPager.setOffscreenPageLimit(5);
        // The tab strip takes its tab count and titles from the pager's adapter, so it is linked
        // only after setAdapter.
        tabLayout_t.setViewPager(mViewPager);
    }

    @Override
    protected CharSequence provideTitle() {
        return "我的行程";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_own_result;
    }

    @Override
    public void initListeners() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void success() {

    }

    @Override
    public void error() {

    }
}
