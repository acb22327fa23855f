/*
 * Attaches the views of an IndexSPublishFragment layout to its five fields and routes taps on
 * tv_start, tv_end and is_out to the target's handlers. unbind sets the five fields back to null.
 * Each lookup fails when its id is absent, so all five views must exist in the layout.
 */
package com.zy.lcdriver.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class IndexSPublishFragment$$ViewBinder<T extends IndexSPublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'tv_startClick'");
    target.tv_start = (TextView) finder.castView(view, R.id.tv_start, "field 'tv_start'");
    // Debounced, so a quick double tap opens the place picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tv_startClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'tv_endClick'");
    target.tv_end = (TextView) finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tv_endClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_alsoadds, "field 'recycler_view_alsoadds'");
    target.recycler_view_alsoadds = (RecyclerView) finder.castView(view, R.id.recycler_view_alsoadds, "field 'recycler_view_alsoadds'");
    view = finder.findRequiredView(source, R.id.is_cyemp, "field 'is_cyemp'");
    target.is_cyemp = (LinearLayout) finder.castView(view, R.id.is_cyemp, "field 'is_cyemp'");
    view = finder.findRequiredView(source, R.id.is_out, "field 'is_out' and method 'isOutClick'");
    target.is_out = (Button) finder.castView(view, R.id.is_out, "field 'is_out'");
    // A tap here runs isOutClick, which publishes the route only when both places have been
    // chosen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.isOutClick();
      }
    });
  }

  /**
   * After this the target's view fields are null, so code must not touch them later.
   */
  @Override public void unbind(T target) {
    target.tv_start = null;
    target.tv_end = null;
    target.recycler_view_alsoadds = null;
    target.is_cyemp = null;
    target.is_out = null;
  }
}
