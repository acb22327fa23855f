/*
 * Binds the activity's check box and button to their fields by resource id, and clears both fields
 * on unbind.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.zy.lcdriver.R;

public class RegisterZhuanActivity$$ViewBinder<T extends RegisterZhuanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is not in the bound layout,
        // so both views must exist there.
        view = finder.findRequiredView(source, R.id.xs_check, "field 'xsCheck'");
        target.xsCheck = finder.castView(view, R.id.xs_check, "field 'xsCheck'");
        view = finder.findRequiredView(source, R.id.btn_click, "field 'btnClick'");
        target.btnClick = finder.castView(view, R.id.btn_click, "field 'btnClick'");
    }

    @Override
    public void unbind(T target) {
        target.xsCheck = null;
        target.btnClick = null;
    }
}
