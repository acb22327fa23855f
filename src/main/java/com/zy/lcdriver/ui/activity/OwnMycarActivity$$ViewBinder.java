/*
 * Connects OwnMycarActivity to its layout: bind looks up four views by id in the given source,
 * casts each to its field's type and stores it on the target. unbind clears the same four fields,
 * and bind must run before the activity uses any of them.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnMycarActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnMycarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // without om_cartype stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.om_cartype, "field 'omCartype'");
    target.omCartype = finder.castView(view, R.id.om_cartype, "field 'omCartype'");
    view = finder.findRequiredView(source, R.id.om_carnumber, "field 'omCarnumber'");
    target.omCarnumber = finder.castView(view, R.id.om_carnumber, "field 'omCarnumber'");
    view = finder.findRequiredView(source, R.id.om_image, "field 'omImage'");
    target.omImage = finder.castView(view, R.id.om_image, "field 'omImage'");
    view = finder.findRequiredView(source, R.id.resetcar, "field 'resetcar'");
    target.resetcar = finder.castView(view, R.id.resetcar, "field 'resetcar'");
  }

  @Override
  public void unbind(T target) {
    target.omCartype = null;
    target.omCarnumber = null;
    target.omImage = null;
    target.resetcar = null;
  }
}
