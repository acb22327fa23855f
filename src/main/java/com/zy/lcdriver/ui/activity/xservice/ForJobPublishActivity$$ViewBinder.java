/*
 * Connects the job-publish screen's layout to ForJobPublishActivity. bind looks up each view by
 * its resource id and casts it into the matching activity field. For the nine formatting buttons
 * and the done button, it also installs a click listener that forwards to the activity's single
 * onClick. The title field, rich editor, image list and add-image row are bound as fields only,
 * with no listener here. unbind sets every field back to null, so the activity stops holding the
 * views once they are released.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class ForJobPublishActivity$$ViewBinder<T extends ForJobPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks one of these ids the call fails with
   * an error naming the field from the description string, and the fields after it are left unset.
   * The same view variable is reused for every lookup, so each listener is attached to the view
   * found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fjp_title, "field 'fjpTitle'");
    target.fjpTitle = finder.castView(view, R.id.fjp_title, "field 'fjpTitle'");
    view = finder.findRequiredView(source, R.id.btn_bold, "field 'btnBold' and method 'onClick'");
    target.btnBold = finder.castView(view, R.id.btn_bold, "field 'btnBold'");
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // it re-enables itself on the next main-thread pass. A quick double tap therefore applies a
    // style once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_italic, "field 'btnItalic' and method 'onClick'");
    target.btnItalic = finder.castView(view, R.id.btn_italic, "field 'btnItalic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_strikethrough, "field 'btnStrikethrough' and method 'onClick'");
    target.btnStrikethrough = finder.castView(view, R.id.btn_strikethrough, "field 'btnStrikethrough'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_underline, "field 'btnUnderline' and method 'onClick'");
    target.btnUnderline = finder.castView(view, R.id.btn_underline, "field 'btnUnderline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_h3, "field 'btnH3' and method 'onClick'");
    target.btnH3 = finder.castView(view, R.id.btn_h3, "field 'btnH3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_h5, "field 'btnH5' and method 'onClick'");
    target.btnH5 = finder.castView(view, R.id.btn_h5, "field 'btnH5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_justify_left, "field 'btnJustifyLeft' and method 'onClick'");
    target.btnJustifyLeft = finder.castView(view, R.id.btn_justify_left, "field 'btnJustifyLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_justify_center, "field 'btnJustifyCenter' and method 'onClick'");
    target.btnJustifyCenter = finder.castView(view, R.id.btn_justify_center, "field 'btnJustifyCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_justify_right, "field 'btnJustifyRight' and method 'onClick'");
    target.btnJustifyRight = finder.castView(view, R.id.btn_justify_right, "field 'btnJustifyRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fjp_content, "field 'fjpContent'");
    target.fjpContent = finder.castView(view, R.id.fjp_content, "field 'fjpContent'");
    // A View keeps only one click listener, so the debounced listener set here on fjpDone stays in
    // force only if nothing assigns a new one later. The activity's initListeners also sets one on
    // this button.
    view = finder.findRequiredView(source, R.id.fjp_done, "field 'fjpDone' and method 'onClick'");
    target.fjpDone = finder.castView(view, R.id.fjp_done, "field 'fjpDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_datas, "field 'recyclerViewDatas'");
    target.recyclerViewDatas = finder.castView(view, R.id.recycler_view_datas, "field 'recyclerViewDatas'");
    // cpAddimage gets no listener here; its click handling comes from the activity's
    // initListeners.
    view = finder.findRequiredView(source, R.id.cp_addimage, "field 'cpAddimage'");
    target.cpAddimage = finder.castView(view, R.id.cp_addimage, "field 'cpAddimage'");
  }

  /**
   * Clears the same fourteen fields that bind assigned. The click listeners stay on the views
   * themselves, but the activity no longer references them.
   */
  @Override public void unbind(T target) {
    target.fjpTitle = null;
    target.btnBold = null;
    target.btnItalic = null;
    target.btnStrikethrough = null;
    target.btnUnderline = null;
    target.btnH3 = null;
    target.btnH5 = null;
    target.btnJustifyLeft = null;
    target.btnJustifyCenter = null;
    target.btnJustifyRight = null;
    target.fjpContent = null;
    target.fjpDone = null;
    target.recyclerViewDatas = null;
    target.cpAddimage = null;
  }
}
