/*
 * Binds the feedback screen: bind finds the required oy_text and oy_done views, casts them into
 * oyText and oyDone, and sets a click listener on oy_done that calls target.onClick. unbind nulls
 * both fields, but the listener stays on the view.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class OwnYijianActivity$$ViewBinder<T extends OwnYijianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oy_text, "field 'oyText'");
    target.oyText = finder.castView(view, R.id.oy_text, "field 'oyText'");
    view = finder.findRequiredView(source, R.id.oy_done, "field 'oyDone' and method 'onClick'");
    target.oyDone = finder.castView(view, R.id.oy_done, "field 'oyDone'");
    // DebouncingOnClickListener ignores taps that follow too soon after an earlier one, so a quick
    // double tap cannot submit the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.oyText = null;
    target.oyDone = null;
  }
}
