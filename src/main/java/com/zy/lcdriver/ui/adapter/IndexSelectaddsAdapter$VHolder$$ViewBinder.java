/*
 * Fills IndexSelectaddsAdapter.VHolder's two text fields from the row view when ButterKnife.bind
 * runs in the holder's constructor, and sets both back to null in unbind. An id absent from the
 * layout leaves its field null.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class IndexSelectaddsAdapter$VHolder$$ViewBinder<T extends IndexSelectaddsAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.isi_address, null);
        target.isi_address = finder.castView(view, R.id.isi_address, "field 'isi_address'");
        view = finder.findOptionalView(source, R.id.isi_name, null);
        target.isi_name = finder.castView(view, R.id.isi_name, "field 'isi_name'");
    }

    @Override
    public void unbind(T target) {
        target.isi_address = null;
        target.isi_name = null;
    }
}
