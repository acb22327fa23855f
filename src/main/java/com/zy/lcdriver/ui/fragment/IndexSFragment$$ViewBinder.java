/*
 * Attaches the views of an IndexSFragment layout to its fields and wires three click handlers,
 * then lets them go again. bind looks each id up through the ButterKnife Finder, casts the view to
 * the field's type and stores it on the target. unbind later sets the same fourteen fields to
 * null. bind must run after the layout is inflated and before any field is read, and unbind clears
 * the references once the views are no longer needed.
 */
package com.zy.lcdriver.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class IndexSFragment$$ViewBinder<T extends IndexSFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own lookup and before the next lookup overwrites the local.
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.fo_userimg, "field 'foUserimg'");
    target.foUserimg = (ImageView) finder.castView(view, R.id.fo_userimg, "field 'foUserimg'");
    view = finder.findRequiredView(source, R.id.o_info, "field 'oInfo'");
    target.oInfo = (LinearLayout) finder.castView(view, R.id.o_info, "field 'oInfo'");
    view = finder.findRequiredView(source, R.id.s_username, "field 's_username'");
    target.s_username = (TextView) finder.castView(view, R.id.s_username, "field 's_username'");
    view = finder.findRequiredView(source, R.id.s_carnumber, "field 's_carnumber'");
    target.s_carnumber = (TextView) finder.castView(view, R.id.s_carnumber, "field 's_carnumber'");
    // The description names both the field and the handler, so an error for a missing is_in view
    // points at both of its uses.
    view = finder.findRequiredView(source, R.id.is_in, "field 'isIn' and method 's_isInClick'");
    target.isIn = (Button) finder.castView(view, R.id.is_in, "field 'isIn'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap opens the publish screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.s_isInClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_out, "field 'isOut' and method 's_isOutClick'");
    target.isOut = (Button) finder.castView(view, R.id.is_out, "field 'isOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.s_isOutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.if_isshow, "field 'ifIsshow'");
    target.ifIsshow = (LinearLayout) finder.castView(view, R.id.if_isshow, "field 'ifIsshow'");
    view = finder.findRequiredView(source, R.id.recycler_view_published, "field 'recyclerViewPublished'");
    target.recyclerViewPublished = (RecyclerView) finder.castView(view, R.id.recycler_view_published, "field 'recyclerViewPublished'");
    view = finder.findRequiredView(source, R.id.is_xcemp, "field 'isXcemp'");
    target.isXcemp = (LinearLayout) finder.castView(view, R.id.is_xcemp, "field 'isXcemp'");
    view = finder.findRequiredView(source, R.id.s_yijie, "field 's_yijie' and method 's_yijieClick'");
    target.s_yijie = (LinearLayout) finder.castView(view, R.id.s_yijie, "field 's_yijie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.s_yijieClick();
      }
    });
    view = finder.findRequiredView(source, R.id.s_kuacheng, "field 's_kuacheng'");
    target.s_kuacheng = (LinearLayout) finder.castView(view, R.id.s_kuacheng, "field 's_kuacheng'");
    view = finder.findRequiredView(source, R.id.recycler_view_alsoadds, "field 'recyclerViewAlsoadds'");
    target.recyclerViewAlsoadds = (RecyclerView) finder.castView(view, R.id.recycler_view_alsoadds, "field 'recyclerViewAlsoadds'");
    view = finder.findRequiredView(source, R.id.kuangchenglist, "field 'kuangchenglist'");
    target.kuangchenglist = (RecyclerView) finder.castView(view, R.id.kuangchenglist, "field 'kuangchenglist'");
    view = finder.findRequiredView(source, R.id.is_cyemp, "field 'isCyemp'");
    target.isCyemp = (LinearLayout) finder.castView(view, R.id.is_cyemp, "field 'isCyemp'");
  }

  /**
   * Nulling each reference lets the views be collected while the target object lives on; any code
   * that reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.foUserimg = null;
    target.oInfo = null;
    target.s_username = null;
    target.s_carnumber = null;
    target.isIn = null;
    target.isOut = null;
    target.ifIsshow = null;
    target.recyclerViewPublished = null;
    target.isXcemp = null;
    target.s_yijie = null;
    target.s_kuacheng = null;
    target.recyclerViewAlsoadds = null;
    target.kuangchenglist = null;
    target.isCyemp = null;
  }
}
