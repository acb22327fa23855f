/*
 * Binds the complaint screen's body field, title field and submit button into an OwnTousuActivity.
 * Debounced button clicks go to the target's onClick, and unbind clears the three fields.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class OwnTousuActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnTousuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.oy_text, "field 'oyText'");
        target.oyText = finder.castView(view, R.id.oy_text, "field 'oyText'");
        view = finder.findRequiredView(source, R.id.oy_title, "field 'oy_title'");
        target.oy_title = finder.castView(view, R.id.oy_title, "field 'oy_title'");
        // The field and the click handler share one lookup, so the listener is attached to the
        // same Button stored in oyDone. Repeated taps within one main-thread pass trigger onClick
        // once.
        view = finder.findRequiredView(source, R.id.oy_done, "field 'oyDone' and method 'onClick'");
        target.oyDone = finder.castView(view, R.id.oy_done, "field 'oyDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.oyText = null;
        target.oy_title = null;
        target.oyDone = null;
    }
}
