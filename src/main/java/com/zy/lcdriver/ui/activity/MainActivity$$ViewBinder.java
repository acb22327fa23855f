/*
 * Binds MainActivity's views for ButterKnife. bind looks up six views by id in the given source,
 * casts each to its field's type and stores it on the target. It also routes taps on the mode and
 * car-state views to the target's onClick. unbind sets the same six fields back to null, so the
 * activity keeps no view references afterwards.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class MainActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so every id used
    // here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.modle_state, "field 'modleState' and method 'onClick'");
    target.modleState = finder.castView(view, R.id.modle_state, "field 'modleState'");
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_state, "field 'carState' and method 'onClick'");
    target.carState = finder.castView(view, R.id.car_state, "field 'carState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_close, "field 'car_close'");
    target.car_close = finder.castView(view, R.id.car_close, "field 'car_close'");
    view = finder.findRequiredView(source, R.id.m_main, "field 'm_main'");
    target.m_main = finder.castView(view, R.id.m_main, "field 'm_main'");
    view = finder.findRequiredView(source, R.id.menu, "field 'ivmenu'");
    target.ivmenu = finder.castView(view, R.id.menu, "field 'ivmenu'");
  }

  /**
   * Clears exactly the fields that bind assigned; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.modleState = null;
    target.carState = null;
    target.car_close = null;
    target.m_main = null;
    target.ivmenu = null;
  }
}
