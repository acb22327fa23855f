/*
 * Looks up the view with id fcn_web in the source and assigns it to the activity's fcn_web field
 * as a WebView; unbind clears that field again.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class FindCustomerNewActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.FindCustomerNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type fails here, and the quoted field name appears in the
    // error.
    view = (View) finder.findRequiredView(source, R.id.fcn_web, "field 'fcn_web'");
    target.fcn_web = (WebView) finder.castView(view, R.id.fcn_web, "field 'fcn_web'");
  }

  @Override public void unbind(T target) {
    target.fcn_web = null;
  }
}
