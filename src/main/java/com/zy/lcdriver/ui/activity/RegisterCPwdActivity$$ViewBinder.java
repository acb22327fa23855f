/*
 * Connects RegisterCPwdActivity's l_login button and its two password fields, rcp_pwd and
 * rcp_repwd. bind attaches a debounced click listener to l_login that calls l_login() on the
 * target, so a rapid double tap runs it once. unbind sets all three fields back to null.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class RegisterCPwdActivity$$ViewBinder<T extends RegisterCPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if l_login is missing from the layout, naming both the field and the
    // click method in its error.
    view = finder.findRequiredView(source, R.id.l_login, "field 'l_login' and method 'l_login'");
    target.l_login = finder.castView(view, R.id.l_login, "field 'l_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.l_login();
      }
    });
    view = finder.findRequiredView(source, R.id.rcp_pwd, "field 'rcp_pwd'");
    target.rcp_pwd = finder.castView(view, R.id.rcp_pwd, "field 'rcp_pwd'");
    view = finder.findRequiredView(source, R.id.rcp_repwd, "field 'rcp_repwd'");
    target.rcp_repwd = finder.castView(view, R.id.rcp_repwd, "field 'rcp_repwd'");
  }

  @Override public void unbind(T target) {
    target.l_login = null;
    target.rcp_pwd = null;
    target.rcp_repwd = null;
  }
}
