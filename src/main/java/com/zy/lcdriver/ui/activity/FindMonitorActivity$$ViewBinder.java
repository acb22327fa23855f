/*
 * Looks up four views in the source by id and assigns them to FindMonitorActivity's fields:
 * fm_yuan as an ImageView, and fmNetwork, fmGps and fmCan as TextViews. unbind sets all four
 * fields back to null.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class FindMonitorActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.FindMonitorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name in its message when the id is absent, and
    // castView does the same when the view has a different type.
    view = (View) finder.findRequiredView(source, R.id.fm_yuan, "field 'fm_yuan'");
    target.fm_yuan = (ImageView) finder.castView(view, R.id.fm_yuan, "field 'fm_yuan'");
    view = (View) finder.findRequiredView(source, R.id.fm_network, "field 'fmNetwork'");
    target.fmNetwork = (TextView) finder.castView(view, R.id.fm_network, "field 'fmNetwork'");
    view = (View) finder.findRequiredView(source, R.id.fm_gps, "field 'fmGps'");
    target.fmGps = (TextView) finder.castView(view, R.id.fm_gps, "field 'fmGps'");
    view = (View) finder.findRequiredView(source, R.id.fm_can, "field 'fmCan'");
    target.fmCan = (TextView) finder.castView(view, R.id.fm_can, "field 'fmCan'");
  }

  @Override public void unbind(T target) {
    target.fm_yuan = null;
    target.fmNetwork = null;
    target.fmGps = null;
    target.fmCan = null;
  }
}
