/*
 * Binds the withdrawal screen's two text fields and its submit button into an OwnTixianActivity.
 * Debounced button clicks are routed to the target's onClick, and unbind clears all three fields.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;

public class OwnTixianActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnTixianActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.orp_opwd, "field 'orpOpwd'");
        target.orpOpwd = finder.castView(view, R.id.orp_opwd, "field 'orpOpwd'");
        view = finder.findRequiredView(source, R.id.orp_pwd, "field 'orpPwd'");
        target.orpPwd = finder.castView(view, R.id.orp_pwd, "field 'orpPwd'");
        // One lookup serves both the field and the handler, so the listener sits on the same
        // Button that orpReset holds. A double tap within one main-thread pass submits once.
        view = finder.findRequiredView(source, R.id.orp_reset, "field 'orpReset' and method 'onClick'");
        target.orpReset = finder.castView(view, R.id.orp_reset, "field 'orpReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.orpOpwd = null;
        target.orpPwd = null;
        target.orpReset = null;
    }
}
