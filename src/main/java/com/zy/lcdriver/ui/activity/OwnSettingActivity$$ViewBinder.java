/*
 * Wires the settings screen's seven rows to an OwnSettingActivity. bind looks up each required
 * view in the source, stores it in the target field of the same name, and attaches a debouncing
 * click listener that calls the target method of that name. unbind clears the same seven fields.
 * The target's fields are therefore only usable between bind and unbind.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

/**
 * Typed on T so the binder works for OwnSettingActivity and any subclass, reaching its
 * package-visible fields and click methods directly.
 */
public class OwnSettingActivity$$ViewBinder<T extends com.zy.lcdriver.ui.activity.OwnSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description if R.id.os_info is not in the inflated
        // layout, so each of the seven ids must exist there. The message names both the field and
        // the method so a failure shows which binding broke.
        view = finder.findRequiredView(source, R.id.os_info, "field 'os_info' and method 'os_info'");
        // castView casts the found View to the field's declared type, LinearLayout. The single
        // local view variable is then reused for each row in turn, so each listener must be
        // attached before the next lookup overwrites it.
        target.os_info = finder.castView(view, R.id.os_info, "field 'os_info'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled on the main thread, so a quick double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.os_info();
            }
        });
        view = finder.findRequiredView(source, R.id.os_about, "field 'os_about' and method 'os_about'");
        target.os_about = finder.castView(view, R.id.os_about, "field 'os_about'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.os_about();
            }
        });
        view = finder.findRequiredView(source, R.id.os_resetpwd, "field 'os_resetpwd' and method 'os_resetpwd'");
        target.os_resetpwd = finder.castView(view, R.id.os_resetpwd, "field 'os_resetpwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.os_resetpwd();
            }
        });
        view = finder.findRequiredView(source, R.id.os_yijian, "field 'os_yijian' and method 'os_yijian'");
        target.os_yijian = finder.castView(view, R.id.os_yijian, "field 'os_yijian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.os_yijian();
            }
        });
        view = finder.findRequiredView(source, R.id.os_contact, "field 'os_contact' and method 'os_contact'");
        target.os_contact = finder.castView(view, R.id.os_contact, "field 'os_contact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.os_contact();
            }
        });
        view = finder.findRequiredView(source, R.id.os_exit, "field 'os_exit' and method 'os_exit'");
        target.os_exit = finder.castView(view, R.id.os_exit, "field 'os_exit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.os_exit();
            }
        });
        view = finder.findRequiredView(source, R.id.os_useruse, "field 'os_useruse' and method 'os_useruse'");
        target.os_useruse = finder.castView(view, R.id.os_useruse, "field 'os_useruse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.os_useruse();
            }
        });
    }

    /**
     * Clears every field bind assigned, so the activity stops referencing views of a torn-down
     * layout. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.os_info = null;
        target.os_about = null;
        target.os_resetpwd = null;
        target.os_yijian = null;
        target.os_contact = null;
        target.os_exit = null;
        target.os_useruse = null;
    }
}
