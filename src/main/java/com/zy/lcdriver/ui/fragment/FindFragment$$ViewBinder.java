/*
 * Connects FindFragment's layout to its code. bind looks up three required LinearLayouts by id and
 * stores each in the target's matching field. It also gives each one a debounced click listener
 * that calls the target's method of the same name. unbind clears the three fields. bind needs the
 * target's content view to exist already, because each lookup is required and its failure message
 * names the field and the method.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class FindFragment$$ViewBinder<T extends com.zy.lcdriver.ui.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup, so each listener set below goes on the view found by
    // the call just before it.
    view = finder.findRequiredView(source, R.id.f_customer, "field 'f_customer' and method 'f_customer'");
    target.f_customer = (LinearLayout) finder.castView(view, R.id.f_customer, "field 'f_customer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.f_customer();
      }
    });
    view = finder.findRequiredView(source, R.id.f_tuijian, "field 'f_tuijian' and method 'f_tuijian'");
    target.f_tuijian = (LinearLayout) finder.castView(view, R.id.f_tuijian, "field 'f_tuijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.f_tuijian();
      }
    });
    view = finder.findRequiredView(source, R.id.f_tingdan, "field 'f_tingdan' and method 'f_tingdan'");
    target.f_tingdan = (LinearLayout) finder.castView(view, R.id.f_tingdan, "field 'f_tingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.f_tingdan();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.f_customer = null;
    target.f_tuijian = null;
    target.f_tingdan = null;
  }
}
