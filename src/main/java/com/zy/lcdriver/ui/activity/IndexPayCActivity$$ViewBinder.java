/*
 * Wires IndexPayCActivity's views by id: the price field, the offline button, and the labels for
 * tip, night start price and estimated price. Clicks on the offline button are forwarded to
 * target.onClick through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat taps.
 * Every field is required, so a layout missing any of these ids fails at bind time.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class IndexPayCActivity$$ViewBinder<T extends IndexPayCActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ip_money, "field 'ipMoney'");
    target.ipMoney = finder.castView(view, R.id.ip_money, "field 'ipMoney'");
    view = finder.findRequiredView(source, R.id.ip_offline, "field 'ipOffline' and method 'onClick'");
    target.ipOffline = finder.castView(view, R.id.ip_offline, "field 'ipOffline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ip_tip, "field 'ip_tip'");
    target.ip_tip = finder.castView(view, R.id.ip_tip, "field 'ip_tip'");
    view = finder.findRequiredView(source, R.id.ip_zhekou_l, "field 'ip_zhekou_l'");
    target.ip_zhekou_l = finder.castView(view, R.id.ip_zhekou_l, "field 'ip_zhekou_l'");
    view = finder.findRequiredView(source, R.id.ip_zhekou_b, "field 'ip_zhekou_b'");
    target.ip_zhekou_b = finder.castView(view, R.id.ip_zhekou_b, "field 'ip_zhekou_b'");
  }

  /**
   * Nulls each of the five fields bound above.
   */
  @Override public void unbind(T target) {
    target.ipMoney = null;
    target.ipOffline = null;
    target.ip_tip = null;
    target.ip_zhekou_l = null;
    target.ip_zhekou_b = null;
  }
}
