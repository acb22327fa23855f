/*
 * Fills OwnMoneyNewAdapter.VHolder's three text fields from the row view by id when the holder is
 * built, and nulls all three in unbind. A view missing from the layout leaves its field null, and
 * a view of another type fails the cast.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnMoneyNewAdapter$VHolder$$ViewBinder<T extends OwnMoneyNewAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.ixi_adds, null);
        target.ixi_adds = finder.castView(view, R.id.ixi_adds, "field 'ixi_adds'");
        view = finder.findOptionalView(source, R.id.ixi_time, null);
        target.ixi_time = finder.castView(view, R.id.ixi_time, "field 'ixi_time'");
        view = finder.findOptionalView(source, R.id.ixi_state, null);
        target.ixi_state = finder.castView(view, R.id.ixi_state, "field 'ixi_state'");
    }

    @Override
    public void unbind(T target) {
        target.ixi_adds = null;
        target.ixi_time = null;
        target.ixi_state = null;
    }
}
