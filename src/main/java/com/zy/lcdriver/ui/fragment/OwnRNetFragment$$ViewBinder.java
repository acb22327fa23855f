/*
 * Binds OwnRNetFragment's nine view fields by resource id and sends clicks on rn_sub and rn_add to
 * the fragment's methods of the same name. findRequiredView fails when the id is absent from the
 * source, and castView casts to the field's declared type. Because of that, the layout ids and
 * field types must stay matched with the fragment's @Bind annotations. unbind clears the same nine
 * fields.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class OwnRNetFragment$$ViewBinder<T extends OwnRNetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field for the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.rn_tuijian, "field 'rnTuijian'");
    target.rnTuijian = finder.castView(view, R.id.rn_tuijian, "field 'rnTuijian'");
    view = finder.findRequiredView(source, R.id.rn_zhipai, "field 'rnZhipai'");
    target.rnZhipai = finder.castView(view, R.id.rn_zhipai, "field 'rnZhipai'");
    view = finder.findRequiredView(source, R.id.rn_qiangdan, "field 'rnQiangdan'");
    target.rnQiangdan = finder.castView(view, R.id.rn_qiangdan, "field 'rnQiangdan'");
    view = finder.findRequiredView(source, R.id.rn_songliushui, "field 'rnSongliushui'");
    target.rnSongliushui = finder.castView(view, R.id.rn_songliushui, "field 'rnSongliushui'");
    view = finder.findRequiredView(source, R.id.rn_zhipails, "field 'rnZhipails'");
    target.rnZhipails = finder.castView(view, R.id.rn_zhipails, "field 'rnZhipails'");
    view = finder.findRequiredView(source, R.id.rn_qiangdanls, "field 'rnQiangdanls'");
    target.rnQiangdanls = finder.castView(view, R.id.rn_qiangdanls, "field 'rnQiangdanls'");
    view = finder.findRequiredView(source, R.id.rn_sub, "field 'rn_sub' and method 'rn_sub'");
    target.rn_sub = finder.castView(view, R.id.rn_sub, "field 'rn_sub'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, which adds to the fragment's own
    // canclick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rn_sub();
      }
    });
    // The rn_add view gets its own listener in the same way as rn_sub, calling the fragment's
    // rn_add method.
    view = finder.findRequiredView(source, R.id.rn_add, "field 'rn_add' and method 'rn_add'");
    target.rn_add = finder.castView(view, R.id.rn_add, "field 'rn_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rn_add();
      }
    });
    view = finder.findRequiredView(source, R.id.rn_date, "field 'rn_date'");
    target.rn_date = finder.castView(view, R.id.rn_date, "field 'rn_date'");
  }

  /**
   * Only the fields are set to null. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rnTuijian = null;
    target.rnZhipai = null;
    target.rnQiangdan = null;
    target.rnSongliushui = null;
    target.rnZhipails = null;
    target.rnQiangdanls = null;
    target.rn_sub = null;
    target.rn_add = null;
    target.rn_date = null;
  }
}
