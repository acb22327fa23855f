/*
 * Fills OwnNXingchengAdapter.VHolder's four text fields and its clickable row layout from the row
 * view, then nulls all five in unbind. The ids use underscores while the text fields use
 * camelCase, so a renamed field must be changed in both its lookup line and its null line.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnNXingchengAdapter$VHolder$$ViewBinder<T extends OwnNXingchengAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.oxi_date, null);
        // Field names differ from the ids (oxiDate vs oxi_date); the quoted name is only used in
        // the cast error text.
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
