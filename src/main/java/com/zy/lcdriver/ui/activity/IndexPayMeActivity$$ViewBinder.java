/*
 * Binds IndexPayMeActivity's two buttons, ip_c and ip_p, and its ip_paymoney label by id. Each
 * button's click is routed to the activity method of the same name, so the layout must contain all
 * three ids or binding fails.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class IndexPayMeActivity$$ViewBinder<T extends IndexPayMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ip_c, "field 'ip_c' and method 'ip_c'");
    target.ip_c = finder.castView(view, R.id.ip_c, "field 'ip_c'");
    // The debouncing listener ignores quick repeat taps, so each burst of taps calls ip_c or ip_p
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ip_c();
      }
    });
    view = finder.findRequiredView(source, R.id.ip_p, "field 'ip_p' and method 'ip_p'");
    target.ip_p = finder.castView(view, R.id.ip_p, "field 'ip_p'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ip_p();
      }
    });
    view = finder.findRequiredView(source, R.id.ip_paymoney, "field 'ip_paymoney'");
    target.ip_paymoney = finder.castView(view, R.id.ip_paymoney, "field 'ip_paymoney'");
  }

  /**
   * Nulls the three fields bound above.
   */
  @Override public void unbind(T target) {
    target.ip_c = null;
    target.ip_p = null;
    target.ip_paymoney = null;
  }
}
