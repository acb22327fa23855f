/*
 * Binds OwnAboutActivity's single WebView field to R.id.web and clears it on unbind;
 * findRequiredView fails if that id is missing from the layout.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnAboutActivity$$ViewBinder<T extends OwnAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
  }

  @Override
  public void unbind(T target) {
    target.web = null;
  }
}
