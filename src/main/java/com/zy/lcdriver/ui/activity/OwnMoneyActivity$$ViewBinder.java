/*
 * Binds OwnMoneyActivity's money text, invite row and withdraw button from its layout and routes
 * their clicks. bind fetches each view by id as required and stores it in the target field. It
 * then attaches debouncing listeners, so om_yaoqing calls onClick and om_tixian calls txOnClick;
 * unbind nulls all three fields.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class OwnMoneyActivity$$ViewBinder<T extends OwnMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.om_money, "field 'om_money'");
    target.om_money = finder.castView(view, R.id.om_money, "field 'om_money'");
    // The description covers both the field and the click method, because this one view feeds both
    // of them.
    view = finder.findRequiredView(source, R.id.om_yaoqing, "field 'omYaoqing' and method 'onClick'");
    target.omYaoqing = finder.castView(view, R.id.om_yaoqing, "field 'omYaoqing'");
    // Debounced, so a quick double tap starts the invite screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.om_tixian, "field 'om_tixian' and method 'txOnClick'");
    target.om_tixian = finder.castView(view, R.id.om_tixian, "field 'om_tixian'");
    // The withdraw button calls txOnClick, not onClick; the two method names keep the handlers
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.om_money = null;
    target.omYaoqing = null;
    target.om_tixian = null;
  }
}
