/*
 * Wires OwnFragment's views to its fields and click handlers. Each required view is found by id in
 * the source, cast and stored into the matching field. For clickable views, a debouncing listener
 * forwards taps to the fragment. The two summary rows share onClick, which branches on the view
 * id, while the money, message, setting, car and info rows each call their own method. unbind
 * nulls the fields again so the fragment keeps no view references after teardown.
 */
package com.zy.lcdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zy.lcdriver.R;

public class OwnFragment$$ViewBinder<T extends OwnFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.o_star_ll, "field 'oStarLl' and method 'onClick'");
    target.oStarLl = finder.castView(view, R.id.o_star_ll, "field 'oStarLl'");
    // The listener is attached to the view just found, before the shared view variable is
    // reassigned for the next id, so the order of these statements matters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.o_chengjiao_ll, "field 'oChengjiaoLl' and method 'onClick'");
    target.oChengjiaoLl = finder.castView(view, R.id.o_chengjiao_ll, "field 'oChengjiaoLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only: they are found and cast but get no listener.
    view = finder.findRequiredView(source, R.id.fo_userimg, "field 'fo_userimg'");
    target.fo_userimg = finder.castView(view, R.id.fo_userimg, "field 'fo_userimg'");
    view = finder.findRequiredView(source, R.id.o_star, "field 'o_star'");
    target.o_star = finder.castView(view, R.id.o_star, "field 'o_star'");
    view = finder.findRequiredView(source, R.id.o_chengjiao, "field 'o_chengjiao'");
    target.o_chengjiao = finder.castView(view, R.id.o_chengjiao, "field 'o_chengjiao'");
    view = finder.findRequiredView(source, R.id.fo_relname, "field 'fo_relname'");
    target.fo_relname = finder.castView(view, R.id.fo_relname, "field 'fo_relname'");
    view = finder.findRequiredView(source, R.id.o_money, "field 'o_money' and method 'o_money'");
    target.o_money = finder.castView(view, R.id.o_money, "field 'o_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.o_money();
      }
    });
    view = finder.findRequiredView(source, R.id.o_message, "field 'o_message' and method 'o_message'");
    target.o_message = finder.castView(view, R.id.o_message, "field 'o_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.o_message();
      }
    });
    view = finder.findRequiredView(source, R.id.o_setting, "field 'o_setting' and method 'o_setting'");
    target.o_setting = finder.castView(view, R.id.o_setting, "field 'o_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // o_setting reads the static OwnFragment.mainActivity, which only newInstance sets.
        target.o_setting();
      }
    });
    view = finder.findRequiredView(source, R.id.o_mycar, "field 'o_mycar' and method 'o_mycar'");
    target.o_mycar = finder.castView(view, R.id.o_mycar, "field 'o_mycar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.o_mycar();
      }
    });
    view = finder.findRequiredView(source, R.id.o_info, "field 'o_info' and method 'o_info'");
    target.o_info = finder.castView(view, R.id.o_info, "field 'o_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.o_info();
      }
    });
  }

  /**
   * Clears exactly the eleven fields set in bind; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.oStarLl = null;
    target.oChengjiaoLl = null;
    target.fo_userimg = null;
    target.o_star = null;
    target.o_chengjiao = null;
    target.fo_relname = null;
    target.o_money = null;
    target.o_message = null;
    target.o_setting = null;
    target.o_mycar = null;
    target.o_info = null;
  }
}
