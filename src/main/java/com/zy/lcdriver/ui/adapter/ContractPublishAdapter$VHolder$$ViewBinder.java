/*
 * Connects a ContractPublishAdapter row holder to its views. bind looks up the image and delete
 * views by id and assigns them to the holder, and unbind clears both fields so the holder stops
 * referencing those views.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class ContractPublishAdapter$VHolder$$ViewBinder<T extends ContractPublishAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Passing null to findOptionalView means a missing id leaves the field null instead of
    // throwing, which matches the @Nullable fields.
    view = finder.findOptionalView(source, R.id.cpi_image, null);
    target.cpi_image = view == null ? null : finder.<android.widget.ImageView>castView(view, R.id.cpi_image, "field 'cpi_image'");
    view = finder.findOptionalView(source, R.id.cpi_delete, null);
    target.cpi_delete = view == null ? null : finder.<android.widget.ImageView>castView(view, R.id.cpi_delete, "field 'cpi_delete'");
  }

  @Override public void unbind(T target) {
    target.cpi_image = null;
    target.cpi_delete = null;
  }
}
