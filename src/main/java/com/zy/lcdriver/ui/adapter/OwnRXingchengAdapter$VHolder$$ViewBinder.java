/*
 * Connects the row views of an OwnRXingchengAdapter.VHolder to its five fields: bind looks each id
 * up in the source view and casts it to the field's type, and unbind sets the same fields back to
 * null so the holder no longer refers to those views.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnRXingchengAdapter$VHolder$$ViewBinder<T extends OwnRXingchengAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so an id absent from the layout leaves its field null instead of
    // failing, in line with the @Nullable fields.
    view = finder.findOptionalView(source, R.id.oxi_date, null);
    target.oxiDate = finder.castView(view, R.id.oxi_date, "field 'oxiDate'");
    view = finder.findOptionalView(source, R.id.oxi_state, null);
    target.oxiState = finder.castView(view, R.id.oxi_state, "field 'oxiState'");
    view = finder.findOptionalView(source, R.id.oxi_start, null);
    target.oxiStart = finder.castView(view, R.id.oxi_start, "field 'oxiStart'");
    view = finder.findOptionalView(source, R.id.oxi_end, null);
    target.oxiEnd = finder.castView(view, R.id.oxi_end, "field 'oxiEnd'");
    view = finder.findOptionalView(source, R.id.xingcheng_item, null);
    target.xingcheng_item = finder.castView(view, R.id.xingcheng_item, "field 'xingcheng_item'");
  }

  @Override
  public void unbind(T target) {
    target.oxiDate = null;
    target.oxiState = null;
    target.oxiStart = null;
    target.oxiEnd = null;
    target.xingcheng_item = null;
  }
}
