/*
 * Connects OwnInfoActivity's view fields to the views in its layout and clears them again. bind
 * looks up each view by id, casts it into the matching field, and wires the phone row to
 * target.onClick through a debouncing listener. unbind nulls the same fields so the activity stops
 * holding the views.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class OwnInfoActivity$$ViewBinder<T extends OwnInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout without one of these ids fails while binding;
    // the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.oi_userimg, "field 'oiUserimg'");
    target.oiUserimg = finder.castView(view, R.id.oi_userimg, "field 'oiUserimg'");
    view = finder.findRequiredView(source, R.id.oi_realname, "field 'oiRealname'");
    target.oiRealname = finder.castView(view, R.id.oi_realname, "field 'oiRealname'");
    view = finder.findRequiredView(source, R.id.oi_phone, "field 'oiPhone'");
    target.oiPhone = finder.castView(view, R.id.oi_phone, "field 'oiPhone'");
    view = finder.findRequiredView(source, R.id.o_phone_ll, "field 'oPhoneLl' and method 'onClick'");
    target.oPhoneLl = finder.castView(view, R.id.o_phone_ll, "field 'oPhoneLl'");
    // The listener goes on the same view stored in oPhoneLl; DebouncingOnClickListener ignores
    // rapid repeat taps, so a double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.oi_chengxing, "field 'oiChengxing'");
    target.oiChengxing = finder.castView(view, R.id.oi_chengxing, "field 'oiChengxing'");
    view = finder.findRequiredView(source, R.id.o_chepai, "field 'oChepai'");
    target.oChepai = finder.castView(view, R.id.o_chepai, "field 'oChepai'");
    // a_img gets no listener here; OwnInfoActivity attaches its click handler in initListeners.
    view = finder.findRequiredView(source, R.id.a_img, "field 'a_img'");
    target.a_img = finder.castView(view, R.id.a_img, "field 'a_img'");
  }

  /**
   * Clears the seven fields that bind set, so reading any of them after unbinding gives null.
   */
  @Override public void unbind(T target) {
    target.oiUserimg = null;
    target.oiRealname = null;
    target.oiPhone = null;
    target.oPhoneLl = null;
    target.oiChengxing = null;
    target.oChepai = null;
    target.a_img = null;
  }
}
