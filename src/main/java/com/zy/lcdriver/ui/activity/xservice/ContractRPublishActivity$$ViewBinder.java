/*
 * Binds the publish screen's views to the activity's fields and forwards clicks on the four radio
 * buttons and the publish button to the activity's handlers. For each id it looks up a required
 * view in source, casts it into the matching field on target, and attaches a debounced click
 * listener where the id also has a handler. bind must run against the inflated layout so every id
 * resolves. unbind clears the same fields so the activity stops holding the views.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.zy.lcdriver.R;

/**
 * The type parameter lets the same binder serve the activity or a subclass of it. The fields are
 * assigned directly, so they cannot be private.
 */
public class ContractRPublishActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.xservice.ContractRPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is missing
    // from source. A layout without one of these ids stops binding there rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.p_cartype, "field 'pCartype'");
    target.pCartype = finder.castView(view, R.id.p_cartype, "field 'pCartype'");
    view = finder.findRequiredView(source, R.id.p_year, "field 'pYear'");
    target.pYear = finder.castView(view, R.id.p_year, "field 'pYear'");
    view = finder.findRequiredView(source, R.id.p_cyear, "field 'pCyear'");
    target.pCyear = finder.castView(view, R.id.p_cyear, "field 'pCyear'");
    view = finder.findRequiredView(source, R.id.p_phone, "field 'pPhone'");
    target.pPhone = finder.castView(view, R.id.p_phone, "field 'pPhone'");
    view = finder.findRequiredView(source, R.id.p_daymoney, "field 'pDaymoney'");
    target.pDaymoney = finder.castView(view, R.id.p_daymoney, "field 'pDaymoney'");
    view = finder.findRequiredView(source, R.id.p_jiaqi, "field 'pJiaqi'");
    target.pJiaqi = finder.castView(view, R.id.p_jiaqi, "field 'pJiaqi'");
    view = finder.findRequiredView(source, R.id.p_cmoney, "field 'pCmoney'");
    target.pCmoney = finder.castView(view, R.id.p_cmoney, "field 'pCmoney'");
    // The description names both the field and the handler, so a missing view is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.switches_crb1, "field 'switchesCrb1' and method 'getCClick'");
    target.switchesCrb1 = finder.castView(view, R.id.switches_crb1, "field 'switchesCrb1'");
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCClick(p0);
      }
    });
    // Both buttons of the pair share getCClick; the clicked view p0 tells the handler which one to
    // check.
    view = finder.findRequiredView(source, R.id.switches_crb2, "field 'switchesCrb2' and method 'getCClick'");
    target.switchesCrb2 = finder.castView(view, R.id.switches_crb2, "field 'switchesCrb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switches_yrb1, "field 'switchesYrb1' and method 'getYClick'");
    target.switchesYrb1 = finder.castView(view, R.id.switches_yrb1, "field 'switchesYrb1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switches_yrb2, "field 'switchesYrb2' and method 'getYClick'");
    target.switchesYrb2 = finder.castView(view, R.id.switches_yrb2, "field 'switchesYrb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_jieshao, "field 'pJieshao'");
    target.pJieshao = finder.castView(view, R.id.p_jieshao, "field 'pJieshao'");
    view = finder.findRequiredView(source, R.id.p_publish, "field 'pPublish' and method 'publishOnClick'");
    target.pPublish = finder.castView(view, R.id.p_publish, "field 'pPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // publishOnClick takes no arguments, so the clicked view is dropped.
        target.publishOnClick();
      }
    });
    // No listener is attached here; the activity sets the add-image click handler itself in
    // initListeners.
    view = finder.findRequiredView(source, R.id.recycler_view_datas, "field 'recycler_view_datas'");
    target.recycler_view_datas = finder.castView(view, R.id.recycler_view_datas, "field 'recycler_view_datas'");
    view = finder.findRequiredView(source, R.id.cp_addimage, "field 'cp_addimage'");
    target.cp_addimage = finder.castView(view, R.id.cp_addimage, "field 'cp_addimage'");
  }

  @Override
  public void unbind(T target) {
    // The views keep their click listeners after unbind; only the activity's references are
    // cleared.
    target.pCartype = null;
    target.pYear = null;
    target.pCyear = null;
    target.pPhone = null;
    target.pDaymoney = null;
    target.pJiaqi = null;
    target.pCmoney = null;
    target.switchesCrb1 = null;
    target.switchesCrb2 = null;
    target.switchesYrb1 = null;
    target.switchesYrb2 = null;
    target.pJieshao = null;
    target.pPublish = null;
    target.recycler_view_datas = null;
    target.cp_addimage = null;
  }
}
