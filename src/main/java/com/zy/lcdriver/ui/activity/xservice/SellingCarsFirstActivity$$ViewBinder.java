/*
 * Binds the first sell-car screen's views by layout id into the activity's fields and releases
 * them again. bind must run before the activity reads any of the six fields, and unbind sets each
 * one to null.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;
import com.zy.lcdriver.R;

public class SellingCarsFirstActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.xservice.SellingCarsFirstActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is absent from the inflated layout. castView then converts the view to the field's
   * declared type, either EditText, Spinner or Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xsf_pinpai, "field 'xsfPinpai'");
    target.xsfPinpai = finder.castView(view, R.id.xsf_pinpai, "field 'xsfPinpai'");
    view = finder.findRequiredView(source, R.id.xsf_kuanshi, "field 'xsfKuanshi'");
    target.xsfKuanshi = finder.castView(view, R.id.xsf_kuanshi, "field 'xsfKuanshi'");
    view = finder.findRequiredView(source, R.id.xsf_chexing, "field 'xsfChexing'");
    target.xsfChexing = finder.castView(view, R.id.xsf_chexing, "field 'xsfChexing'");
    view = finder.findRequiredView(source, R.id.xsf_licheng, "field 'xsfLicheng'");
    target.xsfLicheng = finder.castView(view, R.id.xsf_licheng, "field 'xsfLicheng'");
    view = finder.findRequiredView(source, R.id.xsf_chekuang, "field 'xsfChekuang'");
    target.xsfChekuang = finder.castView(view, R.id.xsf_chekuang, "field 'xsfChekuang'");
    view = finder.findRequiredView(source, R.id.xsf_next, "field 'xsfNext'");
    target.xsfNext = finder.castView(view, R.id.xsf_next, "field 'xsfNext'");
  }

  /**
   * Clears every bound field so the activity stops holding references to its views once unbound.
   */
  @Override public void unbind(T target) {
    target.xsfPinpai = null;
    target.xsfKuanshi = null;
    target.xsfChexing = null;
    target.xsfLicheng = null;
    target.xsfChekuang = null;
    target.xsfNext = null;
  }
}
