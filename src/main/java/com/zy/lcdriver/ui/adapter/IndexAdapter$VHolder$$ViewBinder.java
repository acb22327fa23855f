/*
 * Connects IndexAdapter's row holder to the nine views of the index row. bind finds each id with
 * findOptionalView, casts it to the field's widget type (seven TextViews, one LinearLayout and one
 * ImageView) and assigns it, leaving the field null when the id is absent. unbind sets the same
 * nine fields back to null, so a discarded holder no longer keeps the row views reachable.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class IndexAdapter$VHolder$$ViewBinder<T extends IndexAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused for each lookup; only the field assignment keeps the result.
    View view;
    view = finder.findOptionalView(source, R.id.ii_title, null);
    // castView checks the found view against the expected type and uses the field description in
    // its error if the check fails.
    target.ii_title = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_title, "field 'ii_title'");
    view = finder.findOptionalView(source, R.id.ii_shishi, null);
    target.ii_shishi = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_shishi, "field 'ii_shishi'");
    view = finder.findOptionalView(source, R.id.ii_start, null);
    target.ii_start = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_start, "field 'ii_start'");
    view = finder.findOptionalView(source, R.id.ii_end, null);
    target.ii_end = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_end, "field 'ii_end'");
    view = finder.findOptionalView(source, R.id.ii_xf, null);
    target.ii_xf = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_xf, "field 'ii_xf'");
    view = finder.findOptionalView(source, R.id.ii_starttime, null);
    target.ii_starttime = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_starttime, "field 'ii_starttime'");
    view = finder.findOptionalView(source, R.id.ii_length, null);
    target.ii_length = view == null ? null : finder.<android.widget.TextView>castView(view, R.id.ii_length, "field 'ii_length'");
    view = finder.findOptionalView(source, R.id.ii_qiangdan, null);
    // ii_qiangdan is the only LinearLayout target, and IndexAdapter's bindData never touches it or
    // ii_img.
    target.ii_qiangdan = view == null ? null : finder.<android.widget.LinearLayout>castView(view, R.id.ii_qiangdan, "field 'ii_qiangdan'");
    view = finder.findOptionalView(source, R.id.ii_img, null);
    target.ii_img = view == null ? null : finder.<android.widget.ImageView>castView(view, R.id.ii_img, "field 'ii_img'");
  }

  @Override public void unbind(T target) {
    target.ii_title = null;
    target.ii_shishi = null;
    target.ii_start = null;
    target.ii_end = null;
    target.ii_xf = null;
    target.ii_starttime = null;
    target.ii_length = null;
    target.ii_qiangdan = null;
    target.ii_img = null;
  }
}
