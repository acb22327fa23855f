/*
 * Binds the check box and button of the car-owner registration screen to SellingCarsActivity's
 * fields. No click listeners are set here; the button's comes from initListeners, and unbind
 * clears both fields.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class SellingCarsActivity$$ViewBinder<T extends SellingCarsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xs_check, "field 'xsCheck'");
    target.xsCheck = finder.castView(view, R.id.xs_check, "field 'xsCheck'");
    view = finder.findRequiredView(source, R.id.btn_click, "field 'btnClick'");
    target.btnClick = finder.castView(view, R.id.btn_click, "field 'btnClick'");
  }

  @Override public void unbind(T target) {
    target.xsCheck = null;
    target.btnClick = null;
  }
}
