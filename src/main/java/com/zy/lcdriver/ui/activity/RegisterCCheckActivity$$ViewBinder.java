/*
 * Attaches the registration-code screen's six bound views to the activity. bind looks up each
 * required id in source and casts it into its field. It gives three of them debounced click
 * listeners: l_login calls l_login(), cc_resend calls cc_resend(), and l_problem calls
 * lpOnClick(). l_userphone, l_userpwd and l_check are only assigned to fields. unbind nulls all
 * six fields but leaves the listeners on the views.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.zy.lcdriver.R;

public class RegisterCCheckActivity$$ViewBinder<T extends RegisterCCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler method, so a missing view
    // produces an error message that points at them.
    view = finder.findRequiredView(source, R.id.l_login, "field 'l_login' and method 'l_login'");
    target.l_login = finder.castView(view, R.id.l_login, "field 'l_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.l_login();
      }
    });
    view = finder.findRequiredView(source, R.id.cc_resend, "field 'cc_resend' and method 'cc_resend'");
    target.cc_resend = finder.castView(view, R.id.cc_resend, "field 'cc_resend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cc_resend();
      }
    });
    view = finder.findRequiredView(source, R.id.l_problem, "field 'l_problem' and method 'lpOnClick'");
    target.l_problem = finder.castView(view, R.id.l_problem, "field 'l_problem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lpOnClick();
      }
    });
    // Fields with no click handler are just looked up and cast, with no listener attached.
    view = finder.findRequiredView(source, R.id.l_userphone, "field 'l_userphone'");
    target.l_userphone = finder.castView(view, R.id.l_userphone, "field 'l_userphone'");
    view = finder.findRequiredView(source, R.id.l_userpwd, "field 'l_userpwd'");
    target.l_userpwd = finder.castView(view, R.id.l_userpwd, "field 'l_userpwd'");
    view = finder.findRequiredView(source, R.id.l_check, "field 'l_check'");
    target.l_check = finder.castView(view, R.id.l_check, "field 'l_check'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.l_login = null;
    target.cc_resend = null;
    target.l_problem = null;
    target.l_userphone = null;
    target.l_userpwd = null;
    target.l_check = null;
  }
}
