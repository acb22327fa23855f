/*
 * Binds the three password fields and the reset button of OwnResetPwdActivity by id, and attaches
 * a debouncing click listener to the button that calls the activity's no-argument onClick. unbind
 * nulls the four fields, and bind must come before any use of them.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class OwnResetPwdActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orp_opwd, "field 'orpOpwd'");
    target.orpOpwd = finder.castView(view, R.id.orp_opwd, "field 'orpOpwd'");
    view = finder.findRequiredView(source, R.id.orp_pwd, "field 'orpPwd'");
    target.orpPwd = finder.castView(view, R.id.orp_pwd, "field 'orpPwd'");
    view = finder.findRequiredView(source, R.id.orp_cpwd, "field 'orpCpwd'");
    target.orpCpwd = finder.castView(view, R.id.orp_cpwd, "field 'orpCpwd'");
    view = finder.findRequiredView(source, R.id.orp_reset, "field 'orpReset' and method 'onClick'");
    target.orpReset = finder.castView(view, R.id.orp_reset, "field 'orpReset'");
    // The call passes no view, since this is the only button routed to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.orpOpwd = null;
    target.orpPwd = null;
    target.orpCpwd = null;
    target.orpReset = null;
  }
}
