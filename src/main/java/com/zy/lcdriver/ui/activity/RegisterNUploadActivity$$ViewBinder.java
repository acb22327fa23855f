/*
 * Wires RegisterNUploadActivity's layout to its fields: bind looks up each required view by id in
 * the given source, casts it to the target field's type and stores it. For the eleven clickable
 * layouts it also installs a click listener that calls the activity method of the same name.
 * unbind sets all thirty-one fields back to null. bind must run before the activity touches any of
 * these fields, since until then they hold nothing, and after unbind they are null again.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

/**
 * Typed on T so the same binder serves RegisterNUploadActivity or any subclass of it, writing
 * straight into its package-visible fields.
 */
public class RegisterNUploadActivity$$ViewBinder<T extends RegisterNUploadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in three groups: clickable layouts with handlers, then the RoundCornerImageView fields,
   * then the TextView fields. Each lookup throws if its id is absent from source, so one missing
   * view stops binding at that point and leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by castView, and by
    // setOnClickListener in the first group, before the next lookup overwrites it.
    View view;
    // The description string only words the error raised when the id is missing; here it names
    // both the field and the method bound to this id.
    view = finder.findRequiredView(source, R.id.l_login, "field 'l_login' and method 'l_login'");
    // castView returns the view as the field's declared type, here the Material Button, and fails
    // with the description if the layout holds an incompatible view.
    target.l_login = finder.castView(view, R.id.l_login, "field 'l_login'");
    // DebouncingOnClickListener drops extra clicks that arrive before its earlier click has been
    // handled, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the listener keeps calling
        // this instance for as long as the view holds the listener.
        target.l_login();
      }
    });
    // The remaining ten clickable layouts follow the same pattern, each calling the activity
    // method that opens the picker for that slot.
    view = finder.findRequiredView(source, R.id.shenfenzheng_off, "field 'shenfenzheng_off' and method 'shenfenzheng_off'");
    target.shenfenzheng_off = finder.castView(view, R.id.shenfenzheng_off, "field 'shenfenzheng_off'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shenfenzheng_off();
      }
    });
    view = finder.findRequiredView(source, R.id.shenfenzheng_on, "field 'shenfenzheng_on' and method 'shenfenzheng_on'");
    target.shenfenzheng_on = finder.castView(view, R.id.shenfenzheng_on, "field 'shenfenzheng_on'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shenfenzheng_on();
      }
    });
    view = finder.findRequiredView(source, R.id.jiashizheng_off, "field 'jiashizheng_off' and method 'jiashizheng_off'");
    target.jiashizheng_off = finder.castView(view, R.id.jiashizheng_off, "field 'jiashizheng_off'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jiashizheng_off();
      }
    });
    view = finder.findRequiredView(source, R.id.jiashizheng_on, "field 'jiashizheng_on' and method 'jiashizheng_on'");
    target.jiashizheng_on = finder.castView(view, R.id.jiashizheng_on, "field 'jiashizheng_on'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jiashizheng_on();
      }
    });
    view = finder.findRequiredView(source, R.id.qita_off, "field 'qita_off' and method 'qita_off'");
    target.qita_off = finder.castView(view, R.id.qita_off, "field 'qita_off'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qita_off();
      }
    });
    view = finder.findRequiredView(source, R.id.qita_on, "field 'qita_on' and method 'qita_on'");
    target.qita_on = finder.castView(view, R.id.qita_on, "field 'qita_on'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qita_on();
      }
    });
    view = finder.findRequiredView(source, R.id.gongzuozheng_off, "field 'gongzuozheng_off' and method 'gongzuozheng_off'");
    target.gongzuozheng_off = finder.castView(view, R.id.gongzuozheng_off, "field 'gongzuozheng_off'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gongzuozheng_off();
      }
    });
    view = finder.findRequiredView(source, R.id.gongzuozheng_on, "field 'gongzuozheng_on' and method 'gongzuozheng_on'");
    target.gongzuozheng_on = finder.castView(view, R.id.gongzuozheng_on, "field 'gongzuozheng_on'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gongzuozheng_on();
      }
    });
    // yunying is bound on before off, unlike the other pairs; the order has no effect because each
    // id is looked up on its own.
    view = finder.findRequiredView(source, R.id.yunying_on, "field 'yunying_on' and method 'yunying_on'");
    target.yunying_on = finder.castView(view, R.id.yunying_on, "field 'yunying_on'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yunying_on();
      }
    });
    view = finder.findRequiredView(source, R.id.yunying_off, "field 'yunying_off' and method 'yunying_off'");
    target.yunying_off = finder.castView(view, R.id.yunying_off, "field 'yunying_off'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yunying_off();
      }
    });
    // From here on the views are fields only, with no click handler, starting with the ten image
    // views that show a picked picture.
    view = finder.findRequiredView(source, R.id.shenfenzheng_off_iv, "field 'shenfenzheng_off_iv'");
    target.shenfenzheng_off_iv = finder.castView(view, R.id.shenfenzheng_off_iv, "field 'shenfenzheng_off_iv'");
    view = finder.findRequiredView(source, R.id.shenfenzheng_on_iv, "field 'shenfenzheng_on_iv'");
    target.shenfenzheng_on_iv = finder.castView(view, R.id.shenfenzheng_on_iv, "field 'shenfenzheng_on_iv'");
    view = finder.findRequiredView(source, R.id.jiashizheng_off_iv, "field 'jiashizheng_off_iv'");
    target.jiashizheng_off_iv = finder.castView(view, R.id.jiashizheng_off_iv, "field 'jiashizheng_off_iv'");
    view = finder.findRequiredView(source, R.id.jiashizheng_on_iv, "field 'jiashizheng_on_iv'");
    target.jiashizheng_on_iv = finder.castView(view, R.id.jiashizheng_on_iv, "field 'jiashizheng_on_iv'");
    view = finder.findRequiredView(source, R.id.qita_off_iv, "field 'qita_off_iv'");
    target.qita_off_iv = finder.castView(view, R.id.qita_off_iv, "field 'qita_off_iv'");
    view = finder.findRequiredView(source, R.id.qita_on_iv, "field 'qita_on_iv'");
    target.qita_on_iv = finder.castView(view, R.id.qita_on_iv, "field 'qita_on_iv'");
    view = finder.findRequiredView(source, R.id.yunying_off_iv, "field 'yunying_off_iv'");
    target.yunying_off_iv = finder.castView(view, R.id.yunying_off_iv, "field 'yunying_off_iv'");
    view = finder.findRequiredView(source, R.id.yunying_on_iv, "field 'yunying_on_iv'");
    target.yunying_on_iv = finder.castView(view, R.id.yunying_on_iv, "field 'yunying_on_iv'");
    view = finder.findRequiredView(source, R.id.gongzuozheng_off_iv, "field 'gongzuozheng_off_iv'");
    target.gongzuozheng_off_iv = finder.castView(view, R.id.gongzuozheng_off_iv, "field 'gongzuozheng_off_iv'");
    view = finder.findRequiredView(source, R.id.gongzuozheng_on_iv, "field 'gongzuozheng_on_iv'");
    target.gongzuozheng_on_iv = finder.castView(view, R.id.gongzuozheng_on_iv, "field 'gongzuozheng_on_iv'");
    // The ten hint text views, which the activity hides once a picture is picked for the matching
    // slot.
    view = finder.findRequiredView(source, R.id.shenfenzheng_off_tv, "field 'shenfenzheng_off_tv'");
    target.shenfenzheng_off_tv = finder.castView(view, R.id.shenfenzheng_off_tv, "field 'shenfenzheng_off_tv'");
    view = finder.findRequiredView(source, R.id.shenfenzheng_on_tv, "field 'shenfenzheng_on_tv'");
    target.shenfenzheng_on_tv = finder.castView(view, R.id.shenfenzheng_on_tv, "field 'shenfenzheng_on_tv'");
    view = finder.findRequiredView(source, R.id.jiashizheng_off_tv, "field 'jiashizheng_off_tv'");
    target.jiashizheng_off_tv = finder.castView(view, R.id.jiashizheng_off_tv, "field 'jiashizheng_off_tv'");
    view = finder.findRequiredView(source, R.id.jiashizheng_on_tv, "field 'jiashizheng_on_tv'");
    target.jiashizheng_on_tv = finder.castView(view, R.id.jiashizheng_on_tv, "field 'jiashizheng_on_tv'");
    view = finder.findRequiredView(source, R.id.qita_off_tv, "field 'qita_off_tv'");
    target.qita_off_tv = finder.castView(view, R.id.qita_off_tv, "field 'qita_off_tv'");
    view = finder.findRequiredView(source, R.id.qita_on_tv, "field 'qita_on_tv'");
    target.qita_on_tv = finder.castView(view, R.id.qita_on_tv, "field 'qita_on_tv'");
    view = finder.findRequiredView(source, R.id.gongzuozheng_off_tv, "field 'gongzuozheng_off_tv'");
    target.gongzuozheng_off_tv = finder.castView(view, R.id.gongzuozheng_off_tv, "field 'gongzuozheng_off_tv'");
    view = finder.findRequiredView(source, R.id.gongzuozheng_on_tv, "field 'gongzuozheng_on_tv'");
    target.gongzuozheng_on_tv = finder.castView(view, R.id.gongzuozheng_on_tv, "field 'gongzuozheng_on_tv'");
    view = finder.findRequiredView(source, R.id.yunying_off_tv, "field 'yunying_off_tv'");
    target.yunying_off_tv = finder.castView(view, R.id.yunying_off_tv, "field 'yunying_off_tv'");
    view = finder.findRequiredView(source, R.id.yunying_on_tv, "field 'yunying_on_tv'");
    // Last lookup; if bind gets this far, all thirty-one fields are non-null.
    target.yunying_on_tv = finder.castView(view, R.id.yunying_on_tv, "field 'yunying_on_tv'");
  }

  /**
   * Clears the field references so the activity no longer points at the views; the click listeners
   * set in bind stay on the views, and through them the views still reach the captured target.
   */
  @Override public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a field added to bind needs a matching line
    // here.
    target.l_login = null;
    target.shenfenzheng_off = null;
    target.shenfenzheng_on = null;
    target.jiashizheng_off = null;
    target.jiashizheng_on = null;
    target.qita_off = null;
    target.qita_on = null;
    target.gongzuozheng_off = null;
    target.gongzuozheng_on = null;
    target.yunying_on = null;
    target.yunying_off = null;
    target.shenfenzheng_off_iv = null;
    target.shenfenzheng_on_iv = null;
    target.jiashizheng_off_iv = null;
    target.jiashizheng_on_iv = null;
    target.qita_off_iv = null;
    target.qita_on_iv = null;
    target.yunying_off_iv = null;
    target.yunying_on_iv = null;
    target.gongzuozheng_off_iv = null;
    target.gongzuozheng_on_iv = null;
    target.shenfenzheng_off_tv = null;
    target.shenfenzheng_on_tv = null;
    target.jiashizheng_off_tv = null;
    target.jiashizheng_on_tv = null;
    target.qita_off_tv = null;
    target.qita_on_tv = null;
    target.gongzuozheng_off_tv = null;
    target.gongzuozheng_on_tv = null;
    target.yunying_off_tv = null;
    target.yunying_on_tv = null;
  }
}
