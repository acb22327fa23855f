/*
 * Wires LoginActivity's five view fields to their layout views and connects the login button and
 * the help text to the activity's methods. bind runs when the views are attached, and unbind
 * clears the same fields so the activity no longer holds the views.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string if the id is missing, so every bound id
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.l_login, "field 'l_login' and method 'l_login'");
    target.l_login = finder.castView(view, R.id.l_login, "field 'l_login'");
    // The debouncing listener ignores a click that arrives while a previous click is still
    // pending, so a quick double tap calls l_login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.l_login();
      }
    });
    view = finder.findRequiredView(source, R.id.l_userphone, "field 'l_userphone'");
    target.l_userphone = finder.castView(view, R.id.l_userphone, "field 'l_userphone'");
    view = finder.findRequiredView(source, R.id.l_userpwd, "field 'l_userpwd'");
    target.l_userpwd = finder.castView(view, R.id.l_userpwd, "field 'l_userpwd'");
    view = finder.findRequiredView(source, R.id.l_problem, "field 'l_problem' and method 'onClick'");
    target.l_problem = finder.castView(view, R.id.l_problem, "field 'l_problem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // l_register gets no listener here; its click handler is attached in the activity's
    // initListeners.
    view = finder.findRequiredView(source, R.id.l_register, "field 'l_register'");
    target.l_register = finder.castView(view, R.id.l_register, "field 'l_register'");
  }

  @Override
  public void unbind(T target) {
    target.l_login = null;
    target.l_userphone = null;
    target.l_userpwd = null;
    target.l_problem = null;
    target.l_register = null;
  }
}
