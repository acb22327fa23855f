/*
 * Binds OwnContactActivity's title, phone and website text views to their layout ids and nulls the
 * three fields on unbind. Each lookup uses findRequiredView, so a layout missing any of these ids
 * makes bind fail with that field's name in the message.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnContactActivity$$ViewBinder<T extends OwnContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oc_title, "field 'oc_title'");
    target.oc_title = finder.castView(view, R.id.oc_title, "field 'oc_title'");
    view = finder.findRequiredView(source, R.id.oc_phone, "field 'oc_phone'");
    target.oc_phone = finder.castView(view, R.id.oc_phone, "field 'oc_phone'");
    view = finder.findRequiredView(source, R.id.oc_website, "field 'oc_website'");
    target.oc_website = finder.castView(view, R.id.oc_website, "field 'oc_website'");
  }

  @Override
  public void unbind(T target) {
    target.oc_title = null;
    target.oc_phone = null;
    target.oc_website = null;
  }
}
