/*
 * Looks up the view with id canclick in the bound source, casts it and stores it in the target
 * fragment's canclick field, and clears that field again on unbind.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class NavigateThreeFragment$$ViewBinder<T extends NavigateThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.canclick, "field 'canclick'");
    target.canclick = finder.castView(view, R.id.canclick, "field 'canclick'");
  }

  @Override public void unbind(T target) {
    target.canclick = null;
  }
}
