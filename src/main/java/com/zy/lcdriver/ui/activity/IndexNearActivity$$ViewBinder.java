/*
 * Binds the no_data text view of IndexNearActivity by id, after the parent binder has bound the
 * list views. On unbind it clears that field again, so the activity keeps no reference to the old
 * view.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;
import com.zy.lcdriver.ui.activity.base.RecycleViewActivity$$ViewBinder;

public class IndexNearActivity$$ViewBinder<T extends IndexNearActivity> extends RecycleViewActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.no_data = null;
  }
}
