/*
 * Connects the pick-up screen's views to its code. bind looks up the two address text fields and
 * stores them on the target. It then gives the phone and arrive buttons debounced click listeners
 * that call the target's ig_phone and ig_toaddress. unbind clears only the two stored fields; the
 * button listeners stay attached.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class IndexGoActivity$$ViewBinder<T extends IndexGoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is absent from the layout, so all four ids must exist; the
    // quoted string names the member in that error.
    View view;
    view = finder.findRequiredView(source, R.id.ig_startadds, "field 'igStartadds'");
    target.igStartadds = finder.castView(view, R.id.ig_startadds, "field 'igStartadds'");
    view = finder.findRequiredView(source, R.id.ig_endadds, "field 'igEndadds'");
    target.igEndadds = finder.castView(view, R.id.ig_endadds, "field 'igEndadds'");
    view = finder.findRequiredView(source, R.id.ig_phone, "method 'ig_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ig_phone();
      }
    });
    view = finder.findRequiredView(source, R.id.ig_toaddress, "method 'ig_toaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ig_toaddress();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.igStartadds = null;
    target.igEndadds = null;
  }
}
