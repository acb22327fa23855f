/*
 * Fills OwnMsgAdapter.VHolder's title, time and content text fields by id when the holder's
 * constructor calls ButterKnife.bind, and sets the same three fields to null in unbind. An id the
 * layout lacks leaves its field null.
 */
package com.zy.lcdriver.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class OwnMsgAdapter$VHolder$$ViewBinder<T extends OwnMsgAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.omi_title, null);
        target.omi_title = finder.castView(view, R.id.omi_title, "field 'omi_title'");
        view = finder.findOptionalView(source, R.id.omi_time, null);
        target.omi_time = finder.castView(view, R.id.omi_time, "field 'omi_time'");
        view = finder.findOptionalView(source, R.id.omi_content, null);
        target.omi_content = finder.castView(view, R.id.omi_content, "field 'omi_content'");
    }

    @Override
    public void unbind(T target) {
        target.omi_title = null;
        target.omi_time = null;
        target.omi_content = null;
    }
}
