/*
 * Binds IndexAllAdapter's holder to its six row views: the avatar ImageView and five TextViews for
 * name, phone, time, start address and end address. Each lookup uses findOptionalView, so an
 * absent id leaves the field null instead of failing, and unbind nulls all six fields again.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class IndexAllAdapter$VHolder$$ViewBinder<T extends IndexAllAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ini_img, null);
    // The string argument names the field in the error castView raises when the view has a
    // different type.
    target.ini_img = view == null ? null : finder.<android.widget.ImageView>castView(view, R.id.ini_img, "field 'ini_img'");
    view = finder.findOptionalView(source, R.id.ini_name, null);
    target.ini_name = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ini_name, "field 'ini_name'");
    view = finder.findOptionalView(source, R.id.ini_phone, null);
    target.ini_phone = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ini_phone, "field 'ini_phone'");
    view = finder.findOptionalView(source, R.id.ini_time, null);
    target.ini_time = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ini_time, "field 'ini_time'");
    view = finder.findOptionalView(source, R.id.ini_startadds, null);
    target.ini_startadds = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ini_startadds, "field 'ini_startadds'");
    view = finder.findOptionalView(source, R.id.ini_endadds, null);
    target.ini_endadds = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ini_endadds, "field 'ini_endadds'");
  }

  @Override public void unbind(T target) {
    // unbind has to cover every field that bind sets; a field left out would keep holding its view
    // after unbinding.
    target.ini_img = null;
    target.ini_name = null;
    target.ini_phone = null;
    target.ini_time = null;
    target.ini_startadds = null;
    target.ini_endadds = null;
  }
}
