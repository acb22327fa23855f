/*
 * Binds the order-detail screen's views to the fields of an IndexFormActivity and wires the phone
 * button's click to the activity. bind runs once per layout: for each field it looks up the view
 * by id in source through the Finder, casts it to the field's type and stores it on the target.
 * unbind clears those same fields afterwards. Each id and field name here must match the
 * activity's @Bind and @OnClick declarations, so renaming one means changing both places.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

import me.gujun.android.taggroup.TagGroup;

/**
 * The type bound keeps T a subtype, so the same binder serves any subclass of IndexFormActivity.
 */
public class IndexFormActivity$$ViewBinder<T extends IndexFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for every lookup. The listener attached below therefore lands on
    // whichever view was looked up just before it, which is the if_phone button.
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // the layout. The quoted text names the field in that error, so binding stops at the first
    // missing view.
    view = finder.findRequiredView(source, R.id.start, "field 'start'");
    // castView converts to the field's declared type, here a LinearLayout, so a layout that uses a
    // different widget for this id fails at this point.
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view = finder.findRequiredView(source, R.id.no_comment, "field 'no_comment'");
    target.no_comment = finder.castView(view, R.id.no_comment, "field 'no_comment'");
    view = finder.findRequiredView(source, R.id.common_info, "field 'common_info'");
    target.common_info = finder.castView(view, R.id.common_info, "field 'common_info'");
    view = finder.findRequiredView(source, R.id.if_om, "field 'if_om'");
    target.if_om = finder.castView(view, R.id.if_om, "field 'if_om'");
    view = finder.findRequiredView(source, R.id.if_omm, "field 'if_omm'");
    target.if_omm = finder.castView(view, R.id.if_omm, "field 'if_omm'");
    view = finder.findRequiredView(source, R.id.if_isshow, "field 'if_isshow'");
    target.if_isshow = finder.castView(view, R.id.if_isshow, "field 'if_isshow'");
    view = finder.findRequiredView(source, R.id.if_form, "field 'if_form'");
    target.if_form = finder.castView(view, R.id.if_form, "field 'if_form'");
    view = finder.findRequiredView(source, R.id.if_start, "field 'ifStart'");
    target.ifStart = finder.castView(view, R.id.if_start, "field 'ifStart'");
    view = finder.findRequiredView(source, R.id.if_end, "field 'ifEnd'");
    target.ifEnd = finder.castView(view, R.id.if_end, "field 'ifEnd'");
    // The description names both the field and the method because this single view feeds the
    // ifPhone field and the onClick handler.
    view = finder.findRequiredView(source, R.id.if_phone, "field 'ifPhone' and method 'onClick'");
    target.ifPhone = finder.castView(view, R.id.if_phone, "field 'ifPhone'");
    // Rapid repeated taps are merged by ButterKnife's debouncing listener, so one burst of taps
    // leads to one target.onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.if_state, "field 'ifState'");
    target.ifState = finder.castView(view, R.id.if_state, "field 'ifState'");
    view = finder.findRequiredView(source, R.id.if_money, "field 'ifMoney'");
    target.ifMoney = finder.castView(view, R.id.if_money, "field 'ifMoney'");
    view = finder.findRequiredView(source, R.id.starttime, "field 'starttime'");
    target.starttime = finder.castView(view, R.id.starttime, "field 'starttime'");
    view = finder.findRequiredView(source, R.id.oid, "field 'oid'");
    target.oid = finder.castView(view, R.id.oid, "field 'oid'");
    view = finder.findRequiredView(source, R.id.ip_tip, "field 'ip_tip'");
    target.ip_tip = finder.castView(view, R.id.ip_tip, "field 'ip_tip'");
    view = finder.findRequiredView(source, R.id.ip_tips, "field 'ip_tips'");
    target.ip_tips = finder.castView(view, R.id.ip_tips, "field 'ip_tips'");
    view = finder.findRequiredView(source, R.id.ip_zhekou, "field 'ip_zhekou'");
    target.ip_zhekou = finder.castView(view, R.id.ip_zhekou, "field 'ip_zhekou'");
    // The field name mTagGroup differs from its id tag_group; the binder pairs them explicitly.
    view = finder.findRequiredView(source, R.id.tag_group, "field 'mTagGroup'");
    target.mTagGroup = finder.castView(view, R.id.tag_group, "field 'mTagGroup'");
    view = finder.findRequiredView(source, R.id.if_payuser, "field 'if_payuser'");
    target.if_payuser = finder.castView(view, R.id.if_payuser, "field 'if_payuser'");
    view = finder.findRequiredView(source, R.id.if_payme, "field 'if_payme'");
    target.if_payme = finder.castView(view, R.id.if_payme, "field 'if_payme'");
    view = finder.findRequiredView(source, R.id.if_form_pay, "field 'if_form_pay'");
    target.if_form_pay = finder.castView(view, R.id.if_form_pay, "field 'if_form_pay'");
    view = finder.findRequiredView(source, R.id.os_star_rb, "field 'os_star_rb'");
    target.os_star_rb = finder.castView(view, R.id.os_star_rb, "field 'os_star_rb'");
  }

  /**
   * Sets each field bound above back to null, releasing the activity's hold on the views. The
   * click listener on if_phone is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.start = null;
    target.no_comment = null;
    target.common_info = null;
    target.if_om = null;
    target.if_omm = null;
    target.if_isshow = null;
    target.if_form = null;
    target.ifStart = null;
    target.ifEnd = null;
    target.ifPhone = null;
    target.ifState = null;
    target.ifMoney = null;
    target.starttime = null;
    target.oid = null;
    target.ip_tip = null;
    target.ip_tips = null;
    target.ip_zhekou = null;
    target.mTagGroup = null;
    target.if_payuser = null;
    target.if_payme = null;
    target.if_form_pay = null;
    target.os_star_rb = null;
  }
}
