/*
 * Connects RegisterCUploadActivity to its layout through ButterKnife. bind looks up nineteen views
 * by resource id, casts each to its field's declared type and stores it on the activity. Seven of
 * them, the l_login button and the six clickable LinearLayout slots, also get click listeners that
 * call the activity method of the same name. The twelve image and text views are only looked up.
 * unbind clears all nineteen fields again, so the activity holds view references only between the
 * two calls.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.ui.widget.RoundCornerImageView;

/**
 * The type parameter lets one binder fill a RegisterCUploadActivity or any subclass of it, because
 * it only touches fields and methods declared on that class.
 */
public class RegisterCUploadActivity$$ViewBinder<T extends RegisterCUploadActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how source is searched for views. The single local variable view is reused
     * for every lookup, so each field must be cast and assigned before the next findRequiredView
     * call overwrites it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws, using the given description, when the id is not found in
        // source, so a layout missing any of these ids fails here instead of leaving a null field.
        // castView likewise fails when the found view is not the requested type, here a
        // com.rey.material Button.
        view = finder.findRequiredView(source, R.id.l_login, "field 'l_login' and method 'l_login'");
        target.l_login = finder.<Button>castView(view, R.id.l_login, "field 'l_login'");
        // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself
        // after the previous one, so a quick double tap runs the target method once. The anonymous
        // class reads target, which is why the parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.l_login();
            }
        });

        view = finder.findRequiredView(source, R.id.shenfenzheng_off, "field 'shenfenzheng_off' and method 'shenfenzheng_off'");
        target.shenfenzheng_off = finder.<LinearLayout>castView(view, R.id.shenfenzheng_off, "field 'shenfenzheng_off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shenfenzheng_off();
            }
        });

        view = finder.findRequiredView(source, R.id.shenfenzheng_on, "field 'shenfenzheng_on' and method 'shenfenzheng_on'");
        target.shenfenzheng_on = finder.<LinearLayout>castView(view, R.id.shenfenzheng_on, "field 'shenfenzheng_on'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shenfenzheng_on();
            }
        });

        view = finder.findRequiredView(source, R.id.jiashizheng_off, "field 'jiashizheng_off' and method 'jiashizheng_off'");
        target.jiashizheng_off = finder.<LinearLayout>castView(view, R.id.jiashizheng_off, "field 'jiashizheng_off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jiashizheng_off();
            }
        });

        view = finder.findRequiredView(source, R.id.jiashizheng_on, "field 'jiashizheng_on' and method 'jiashizheng_on'");
        target.jiashizheng_on = finder.<LinearLayout>castView(view, R.id.jiashizheng_on, "field 'jiashizheng_on'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jiashizheng_on();
            }
        });

        view = finder.findRequiredView(source, R.id.qita_off, "field 'qita_off' and method 'qita_off'");
        target.qita_off = finder.<LinearLayout>castView(view, R.id.qita_off, "field 'qita_off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qita_off();
            }
        });

        view = finder.findRequiredView(source, R.id.qita_on, "field 'qita_on' and method 'qita_on'");
        target.qita_on = finder.<LinearLayout>castView(view, R.id.qita_on, "field 'qita_on'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qita_on();
            }
        });

        // From here on the views get no listener. The activity only toggles their visibility and,
        // for the image views, loads the picked picture into them.
        view = finder.findRequiredView(source, R.id.shenfenzheng_off_iv, "field 'shenfenzheng_off_iv'");
        target.shenfenzheng_off_iv = finder.<RoundCornerImageView>castView(view, R.id.shenfenzheng_off_iv, "field 'shenfenzheng_off_iv'");

        view = finder.findRequiredView(source, R.id.shenfenzheng_on_iv, "field 'shenfenzheng_on_iv'");
        target.shenfenzheng_on_iv = finder.<RoundCornerImageView>castView(view, R.id.shenfenzheng_on_iv, "field 'shenfenzheng_on_iv'");

        view = finder.findRequiredView(source, R.id.jiashizheng_off_iv, "field 'jiashizheng_off_iv'");
        target.jiashizheng_off_iv = finder.<RoundCornerImageView>castView(view, R.id.jiashizheng_off_iv, "field 'jiashizheng_off_iv'");

        view = finder.findRequiredView(source, R.id.jiashizheng_on_iv, "field 'jiashizheng_on_iv'");
        target.jiashizheng_on_iv = finder.<RoundCornerImageView>castView(view, R.id.jiashizheng_on_iv, "field 'jiashizheng_on_iv'");

        view = finder.findRequiredView(source, R.id.qita_off_iv, "field 'qita_off_iv'");
        target.qita_off_iv = finder.<RoundCornerImageView>castView(view, R.id.qita_off_iv, "field 'qita_off_iv'");

        view = finder.findRequiredView(source, R.id.qita_on_iv, "field 'qita_on_iv'");
        target.qita_on_iv = finder.<RoundCornerImageView>castView(view, R.id.qita_on_iv, "field 'qita_on_iv'");

        view = finder.findRequiredView(source, R.id.shenfenzheng_off_tv, "field 'shenfenzheng_off_tv'");
        target.shenfenzheng_off_tv = finder.<TextView>castView(view, R.id.shenfenzheng_off_tv, "field 'shenfenzheng_off_tv'");

        view = finder.findRequiredView(source, R.id.shenfenzheng_on_tv, "field 'shenfenzheng_on_tv'");
        target.shenfenzheng_on_tv = finder.<TextView>castView(view, R.id.shenfenzheng_on_tv, "field 'shenfenzheng_on_tv'");

        view = finder.findRequiredView(source, R.id.jiashizheng_off_tv, "field 'jiashizheng_off_tv'");
        target.jiashizheng_off_tv = finder.<TextView>castView(view, R.id.jiashizheng_off_tv, "field 'jiashizheng_off_tv'");

        view = finder.findRequiredView(source, R.id.jiashizheng_on_tv, "field 'jiashizheng_on_tv'");
        target.jiashizheng_on_tv = finder.<TextView>castView(view, R.id.jiashizheng_on_tv, "field 'jiashizheng_on_tv'");

        view = finder.findRequiredView(source, R.id.qita_off_tv, "field 'qita_off_tv'");
        target.qita_off_tv = finder.<TextView>castView(view, R.id.qita_off_tv, "field 'qita_off_tv'");

        view = finder.findRequiredView(source, R.id.qita_on_tv, "field 'qita_on_tv'");
        target.qita_on_tv = finder.<TextView>castView(view, R.id.qita_on_tv, "field 'qita_on_tv'");
    }

    /**
     * Nulls every field that bind assigned, in the same three groups. The click listeners stay on
     * the views themselves; only the activity's references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.l_login = null;
        target.shenfenzheng_off = null;
        target.shenfenzheng_on = null;
        target.jiashizheng_off = null;
        target.jiashizheng_on = null;
        target.qita_off = null;
        target.qita_on = null;

        target.shenfenzheng_off_iv = null;
        target.shenfenzheng_on_iv = null;
        target.jiashizheng_off_iv = null;
        target.jiashizheng_on_iv = null;
        target.qita_off_iv = null;
        target.qita_on_iv = null;

        target.shenfenzheng_off_tv = null;
        target.shenfenzheng_on_tv = null;
        target.jiashizheng_off_tv = null;
        target.jiashizheng_on_tv = null;
        target.qita_off_tv = null;
        target.qita_on_tv = null;
    }
}
