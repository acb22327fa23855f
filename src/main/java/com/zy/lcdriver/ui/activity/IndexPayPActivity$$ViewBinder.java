/*
 * Binds IndexPayPActivity's ipMoney and ipOffline fields to views looked up in the given source.
 * Clicks on ip_offline are routed to the activity's onClick. unbind nulls both fields so the
 * activity no longer holds those views.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class IndexPayPActivity$$ViewBinder<T extends IndexPayPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ip_money, "field 'ipMoney'");
    target.ipMoney = (EditText) finder.castView(view, R.id.ip_money, "field 'ipMoney'");
    view = (View) finder.findRequiredView(source, R.id.ip_offline, "field 'ipOffline' and method 'onClick'");
    target.ipOffline = (Button) finder.castView(view, R.id.ip_offline, "field 'ipOffline'");
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which still
    // applies its own canclick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ipMoney = null;
    target.ipOffline = null;
  }
}
