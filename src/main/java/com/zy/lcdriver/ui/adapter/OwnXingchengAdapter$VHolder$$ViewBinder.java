/*
 * Connects each row holder of OwnXingchengAdapter to the views of its row: bind finds the five ids
 * in the source view and stores them in the holder's fields, and unbind clears those same fields.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnXingchengAdapter$VHolder$$ViewBinder<T extends OwnXingchengAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup is optional, so an id missing from the row layout leaves the field null
        // instead of failing; castView casts to the field's type and uses the quoted text to name
        // the field in any cast error.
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

    /**
     * Drops every view reference so the holder no longer keeps the row's views once the binding is
     * released.
     */
    @Override
    public void unbind(T target) {
        target.oxiDate = null;
        target.oxiState = null;
        target.oxiStart = null;
        target.oxiEnd = null;
        target.xingcheng_item = null;
    }
}
