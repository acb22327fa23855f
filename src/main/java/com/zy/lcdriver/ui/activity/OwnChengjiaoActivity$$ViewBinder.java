/*
 * Connects OwnChengjiaoActivity's five views. The previous-month, next-month and mode images get
 * debounced click listeners that call rn_sub, rn_add and oc_modle. The date and rate text views
 * are bound without listeners. unbind nulls all five fields so the activity drops its view
 * references.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class OwnChengjiaoActivity$$ViewBinder<T extends OwnChengjiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, and it appears in the error thrown if
    // R.id.rn_sub is missing from the layout.
    view = finder.findRequiredView(source, R.id.rn_sub, "field 'rn_sub' and method 'rn_sub'");
    target.rn_sub = finder.castView(view, R.id.rn_sub, "field 'rn_sub'");
    // Debouncing ignores a second tap made before the first is handled. The activity's canclick
    // flag also blocks taps while a request is in flight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rn_sub();
      }
    });
    view = finder.findRequiredView(source, R.id.rn_add, "field 'rn_add' and method 'rn_add'");
    target.rn_add = finder.castView(view, R.id.rn_add, "field 'rn_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rn_add();
      }
    });
    view = finder.findRequiredView(source, R.id.oc_modle, "field 'oc_modle' and method 'oc_modle'");
    target.oc_modle = finder.castView(view, R.id.oc_modle, "field 'oc_modle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oc_modle();
      }
    });
    view = finder.findRequiredView(source, R.id.rn_date, "field 'rn_date'");
    target.rn_date = finder.castView(view, R.id.rn_date, "field 'rn_date'");
    view = finder.findRequiredView(source, R.id.oc_cj, "field 'oc_cj'");
    target.oc_cj = finder.castView(view, R.id.oc_cj, "field 'oc_cj'");
  }

  @Override
  public void unbind(T target) {
    target.rn_sub = null;
    target.rn_add = null;
    target.oc_modle = null;
    target.rn_date = null;
    target.oc_cj = null;
  }
}
