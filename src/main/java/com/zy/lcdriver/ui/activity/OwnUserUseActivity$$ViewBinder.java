/*
 * Binds the activity's WebView: bind looks up the required R.id.web view in source, casts it and
 * stores it in target.web, and unbind clears that field again.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnUserUseActivity$$ViewBinder<T extends OwnUserUseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
  }

  @Override public void unbind(T target) {
    target.web = null;
  }
}
