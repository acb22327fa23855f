/*
 * Wires ContractPublishActivity's view fields and click handlers to the inflated layout. bind goes
 * through a fixed list of ids, finds each view under source, casts it to the field's declared type
 * and stores it on target. For the six radio buttons and the publish button it also attaches
 * listeners that forward clicks to the activity. unbind sets the same nineteen fields back to
 * null.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

/**
 * Typed on the concrete activity, so bind and unbind can reach its package-private fields and
 * handler methods directly.
 */
public class ContractPublishActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.xservice.ContractPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent under source, so a
    // layout missing any of these ids fails at bind time instead of leaving a null field; castView
    // reports a type mismatch with the same text.
    view = finder.findRequiredView(source, R.id.p_cartype, "field 'pCartype'");
    target.pCartype = finder.castView(view, R.id.p_cartype, "field 'pCartype'");
    view = finder.findRequiredView(source, R.id.p_year, "field 'pYear'");
    target.pYear = finder.castView(view, R.id.p_year, "field 'pYear'");
    view = finder.findRequiredView(source, R.id.p_cyear, "field 'pCyear'");
    target.pCyear = finder.castView(view, R.id.p_cyear, "field 'pCyear'");
    view = finder.findRequiredView(source, R.id.p_phone, "field 'pPhone'");
    target.pPhone = finder.castView(view, R.id.p_phone, "field 'pPhone'");
    view = finder.findRequiredView(source, R.id.p_lipeimoney, "field 'pLipeimoney'");
    target.pLipeimoney = finder.castView(view, R.id.p_lipeimoney, "field 'pLipeimoney'");
    view = finder.findRequiredView(source, R.id.p_daymoney, "field 'pDaymoney'");
    target.pDaymoney = finder.castView(view, R.id.p_daymoney, "field 'pDaymoney'");
    view = finder.findRequiredView(source, R.id.p_jiaqi, "field 'pJiaqi'");
    target.pJiaqi = finder.castView(view, R.id.p_jiaqi, "field 'pJiaqi'");
    view = finder.findRequiredView(source, R.id.p_cfxmoney, "field 'pCfxmoney'");
    target.pCfxmoney = finder.castView(view, R.id.p_cfxmoney, "field 'pCfxmoney'");
    view = finder.findRequiredView(source, R.id.p_cmoney, "field 'pCmoney'");
    target.pCmoney = finder.castView(view, R.id.p_cmoney, "field 'pCmoney'");
    // Each radio id is looked up once and used for both the field and the click listener, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.switches_crb1, "field 'switchesCrb1' and method 'getCClick'");
    target.switchesCrb1 = finder.castView(view, R.id.switches_crb1, "field 'switchesCrb1'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset is posted back
    // to the main thread; the clicked view is passed on so the handler can tell which button of
    // the pair fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCClick(p0);
      }
    });
    // Both buttons of a pair forward to the same handler, which picks the checked one from the
    // view id.
    view = finder.findRequiredView(source, R.id.switches_crb2, "field 'switchesCrb2' and method 'getCClick'");
    target.switchesCrb2 = finder.castView(view, R.id.switches_crb2, "field 'switchesCrb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCClick(p0);
      }
    });
    // The second pair forwards to getYClick in the same way.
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
    // The third pair forwards to getBClick.
    view = finder.findRequiredView(source, R.id.switches_brb1, "field 'switchesBrb1' and method 'getBClick'");
    target.switchesBrb1 = finder.castView(view, R.id.switches_brb1, "field 'switchesBrb1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switches_brb2, "field 'switchesBrb2' and method 'getBClick'");
    target.switchesBrb2 = finder.castView(view, R.id.switches_brb2, "field 'switchesBrb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.p_jieshao, "field 'pJieshao'");
    target.pJieshao = finder.castView(view, R.id.p_jieshao, "field 'pJieshao'");
    // publishOnClick takes no argument, so the clicked view is not passed; debouncing keeps a
    // rapid double tap from running the publish logic twice.
    view = finder.findRequiredView(source, R.id.p_publish, "field 'pPublish' and method 'publishOnClick'");
    target.pPublish = finder.castView(view, R.id.p_publish, "field 'pPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishOnClick();
      }
    });
    // The image list and the add-image row are bound as fields only; the add-image click is set by
    // the activity in initListeners.
    view = finder.findRequiredView(source, R.id.recycler_view_datas, "field 'recycler_view_datas'");
    target.recycler_view_datas = finder.castView(view, R.id.recycler_view_datas, "field 'recycler_view_datas'");
    view = finder.findRequiredView(source, R.id.cp_addimage, "field 'cp_addimage'");
    target.cp_addimage = finder.castView(view, R.id.cp_addimage, "field 'cp_addimage'");
  }

  /**
   * Clears every field that bind assigned, so a field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.pCartype = null;
    target.pYear = null;
    target.pCyear = null;
    target.pPhone = null;
    target.pLipeimoney = null;
    target.pDaymoney = null;
    target.pJiaqi = null;
    target.pCfxmoney = null;
    target.pCmoney = null;
    target.switchesCrb1 = null;
    target.switchesCrb2 = null;
    target.switchesYrb1 = null;
    target.switchesYrb2 = null;
    target.switchesBrb1 = null;
    target.switchesBrb2 = null;
    target.pJieshao = null;
    target.pPublish = null;
    target.recycler_view_datas = null;
    target.cp_addimage = null;
  }
}
