/*
 * Fills and clears the seven view fields of IndexNearAdapter.VHolder for ButterKnife. bind looks
 * up each row view in source by its R.id and casts it into the matching holder field. unbind sets
 * the same fields back to null. ButterKnife.bind in the holder's constructor is what reaches bind,
 * so a field added to VHolder needs a lookup pair here and a null line in unbind.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class IndexNearAdapter$VHolder$$ViewBinder<T extends IndexNearAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findOptionalView passes null for an id missing from the layout instead of failing, which
        // matches the @Nullable fields; castView then fits the view to the field's type.
        view = finder.findOptionalView(source, R.id.ini_img, null);
        target.ini_img = finder.castView(view, R.id.ini_img, "field 'ini_img'");
        view = finder.findOptionalView(source, R.id.ini_name, null);
        target.ini_name = finder.castView(view, R.id.ini_name, "field 'ini_name'");
        view = finder.findOptionalView(source, R.id.ini_phone, null);
        target.ini_phone = finder.castView(view, R.id.ini_phone, "field 'ini_phone'");
        view = finder.findOptionalView(source, R.id.ini_time, null);
        target.ini_time = finder.castView(view, R.id.ini_time, "field 'ini_time'");
        view = finder.findOptionalView(source, R.id.ini_startadds, null);
        target.ini_startadds = finder.castView(view, R.id.ini_startadds, "field 'ini_startadds'");
        view = finder.findOptionalView(source, R.id.ini_endadds, null);
        target.ini_endadds = finder.castView(view, R.id.ini_endadds, "field 'ini_endadds'");
        view = finder.findOptionalView(source, R.id.cc_state, null);
        target.cc_state = finder.castView(view, R.id.cc_state, "field 'cc_state'");
    }

    @Override
    public void unbind(T target) {
        target.ini_img = null;
        target.ini_name = null;
        target.ini_phone = null;
        target.ini_time = null;
        target.ini_startadds = null;
        target.ini_endadds = null;
        target.cc_state = null;
    }
}
