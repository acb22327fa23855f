/*
 * Connects the twelve views of the activity's layout to the matching fields of the activity. bind
 * looks each view up by resource id in the given source, casts it to the field's type and assigns
 * it. unbind clears the same fields. bind has to run before the activity uses any of those fields,
 * and after unbind every one of them is null again.
 */
package com.zy.lcdriver.ui.activity.xservice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rey.material.widget.FloatingActionButton;
import com.zy.lcdriver.R;

/**
 * Typed on T so it serves XServiceIndexActivity and any subclass, writing the package-private
 * fields directly.
 */
public class XServiceIndexActivity$$ViewBinder<T extends XServiceIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before the cast to the field's type.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so a missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.fab_click, "field 'fab_click'");
    target.fab_click = finder.castView(view, R.id.fab_click, "field 'fab_click'");
    view = finder.findRequiredView(source, R.id.fram_content, "field 'framContent'");
    target.framContent = finder.castView(view, R.id.fram_content, "field 'framContent'");
    view = finder.findRequiredView(source, R.id.menu_one, "field 'menuOne'");
    target.menuOne = finder.castView(view, R.id.menu_one, "field 'menuOne'");
    view = finder.findRequiredView(source, R.id.menu_two, "field 'menuTwo'");
    target.menuTwo = finder.castView(view, R.id.menu_two, "field 'menuTwo'");
    view = finder.findRequiredView(source, R.id.menu_three, "field 'menuThree'");
    target.menuThree = finder.castView(view, R.id.menu_three, "field 'menuThree'");
    view = finder.findRequiredView(source, R.id.menu_four, "field 'menuFour'");
    target.menuFour = finder.castView(view, R.id.menu_four, "field 'menuFour'");
    view = finder.findRequiredView(source, R.id.menu_five, "field 'menuFive'");
    target.menuFive = finder.castView(view, R.id.menu_five, "field 'menuFive'");
    view = finder.findRequiredView(source, R.id.menu_one_img, "field 'menuOneImg'");
    target.menuOneImg = finder.castView(view, R.id.menu_one_img, "field 'menuOneImg'");
    view = finder.findRequiredView(source, R.id.menu_two_img, "field 'menuTwoImg'");
    target.menuTwoImg = finder.castView(view, R.id.menu_two_img, "field 'menuTwoImg'");
    view = finder.findRequiredView(source, R.id.menu_three_img, "field 'menuThreeImg'");
    target.menuThreeImg = finder.castView(view, R.id.menu_three_img, "field 'menuThreeImg'");
    view = finder.findRequiredView(source, R.id.menu_four_img, "field 'menuFourImg'");
    target.menuFourImg = finder.castView(view, R.id.menu_four_img, "field 'menuFourImg'");
    view = finder.findRequiredView(source, R.id.menu_five_img, "field 'menuFiveImg'");
    target.menuFiveImg = finder.castView(view, R.id.menu_five_img, "field 'menuFiveImg'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the view references lets the activity's views be released; the fields stay unusable
    // until bind runs again.
    target.fab_click = null;
    target.framContent = null;
    target.menuOne = null;
    target.menuTwo = null;
    target.menuThree = null;
    target.menuFour = null;
    target.menuFive = null;
    target.menuOneImg = null;
    target.menuTwoImg = null;
    target.menuThreeImg = null;
    target.menuFourImg = null;
    target.menuFiveImg = null;
  }
}
