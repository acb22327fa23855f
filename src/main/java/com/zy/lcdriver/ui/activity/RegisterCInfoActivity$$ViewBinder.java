/*
 * Connects RegisterCInfoActivity's fields to the views of its layout. bind looks up each of eleven
 * view ids in source, casts each view to its field's declared type and stores it on target. For
 * the three clickable ids (rci_chuzuche, rci_wangyueche, rci_image), bind also installs a listener
 * that calls the method of the same name on target. unbind sets those eleven fields back to null,
 * so the activity may only use them between a bind and the matching unbind.
 */
package com.zy.lcdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.zy.lcdriver.R;
import com.zy.lcdriver.ui.widget.RoundCornerImageView;

public class RegisterCInfoActivity$$ViewBinder<T extends RegisterCInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error, so a layout missing this id fails here rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.rci_chuzuche, "field 'rci_chuzuche' and method 'rci_chuzuche'");
    target.rci_chuzuche = finder.castView(view, R.id.rci_chuzuche, "field 'rci_chuzuche'");
    // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap
    // sends a single submission instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.rci_chuzuche();
      }
    });
    view = finder.findRequiredView(source, R.id.rci_wangyueche, "field 'rci_wangyueche' and method 'rci_wangyueche'");
    target.rci_wangyueche = finder.castView(view, R.id.rci_wangyueche, "field 'rci_wangyueche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.rci_wangyueche();
      }
    });
    // These ids are bound as fields only, with no listener, because the activity reads their text
    // and never reacts to taps on them.
    view = finder.findRequiredView(source, R.id.rci_name, "field 'rci_name'");
    target.rci_name = finder.castView(view, R.id.rci_name, "field 'rci_name'");
    view = finder.findRequiredView(source, R.id.rci_carnumber, "field 'rci_carnumber'");
    target.rci_carnumber = finder.castView(view, R.id.rci_carnumber, "field 'rci_carnumber'");
    view = finder.findRequiredView(source, R.id.rci_zhunjia, "field 'rci_zhunjia'");
    target.rci_zhunjia = finder.castView(view, R.id.rci_zhunjia, "field 'rci_zhunjia'");
    view = finder.findRequiredView(source, R.id.rci_company, "field 'rci_company'");
    target.rci_company = finder.castView(view, R.id.rci_company, "field 'rci_company'");
    view = finder.findRequiredView(source, R.id.rci_cartype, "field 'rci_cartype'");
    target.rci_cartype = finder.castView(view, R.id.rci_cartype, "field 'rci_cartype'");
    view = finder.findRequiredView(source, R.id.rci_image, "field 'rci_image' and method 'rci_image'");
    target.rci_image = finder.castView(view, R.id.rci_image, "field 'rci_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.rci_image();
      }
    });
    // ctnumber and ctinfo are bound so the activity holds references to them, but no click handler
    // is attached.
    view = finder.findRequiredView(source, R.id.ctnumber, "field 'ctnumber'");
    target.ctnumber = finder.castView(view, R.id.ctnumber, "field 'ctnumber'");
    view = finder.findRequiredView(source, R.id.ctinfo, "field 'ctinfo'");
    target.ctinfo = finder.castView(view, R.id.ctinfo, "field 'ctinfo'");
    view = finder.findRequiredView(source, R.id.rci_caraddress, "field 'rci_caraddress'");
    target.rci_caraddress = finder.castView(view, R.id.rci_caraddress, "field 'rci_caraddress'");
  }

  /**
   * Clears exactly the fields bind assigned, releasing the view references the activity holds.
   */
  @Override public void unbind(T target) {
    target.rci_chuzuche = null;
    target.rci_wangyueche = null;
    target.rci_name = null;
    target.rci_carnumber = null;
    target.rci_zhunjia = null;
    target.rci_company = null;
    target.rci_cartype = null;
    target.rci_image = null;
    target.ctnumber = null;
    target.ctinfo = null;
    target.rci_caraddress = null;
  }
}
