/*
 * Fills FindCustomerAdapter's holder title with the TextView whose id is ii_title, or null if the
 * row has none, and unbind clears that field again.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class FindCustomerAdapter$VHolder$$ViewBinder<T extends FindCustomerAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ii_title, null);
    target.ii_title = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_title, "field 'ii_title'");
  }

  @Override public void unbind(T target) {
    target.ii_title = null;
  }
}
