/*
 * Binds OwnResetMobActivity's two text fields and two buttons by id. Clicks on the resend and
 * reset buttons are routed to the activity's onClick(View), which tells them apart by the clicked
 * view's id. unbind clears the four fields.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class OwnResetMobActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnResetMobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.or_checknum, "field 'orChecknum'");
    target.orChecknum = finder.castView(view, R.id.or_checknum, "field 'orChecknum'");
    view = finder.findRequiredView(source, R.id.or_resend, "field 'orResend' and method 'onClick'");
    target.orResend = finder.castView(view, R.id.or_resend, "field 'orResend'");
    // The debouncing listener drops a second tap delivered before the first has been handled, so a
    // quick double tap on resend reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.or_phone, "field 'orPhone'");
    target.orPhone = finder.castView(view, R.id.or_phone, "field 'orPhone'");
    view = finder.findRequiredView(source, R.id.or_reset, "field 'orReset' and method 'onClick'");
    target.orReset = finder.castView(view, R.id.or_reset, "field 'orReset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.orChecknum = null;
    target.orResend = null;
    target.orPhone = null;
    target.orReset = null;
  }
}
