/*
 * Binds OwnOrdersActivity's view pager and tab strip by id on bind, and clears both fields on
 * unbind. A layout missing either id makes bind throw instead of leaving the field null.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnOrdersActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout_t, "field 'tabLayout_t'");
    target.tabLayout_t = finder.castView(view, R.id.tabLayout_t, "field 'tabLayout_t'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.tabLayout_t = null;
  }
}
