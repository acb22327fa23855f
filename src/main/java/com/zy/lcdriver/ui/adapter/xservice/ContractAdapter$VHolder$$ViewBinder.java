/*
 * Fills and clears the nine view fields of ContractAdapter.VHolder for ButterKnife. bind looks
 * each id up in the source view and casts the result to the field's type. unbind sets every field
 * back to null. ButterKnife.bind in the holder's constructor locates this class from the holder's
 * class name, so the two names must stay in step.
 */
package com.zy.lcdriver.ui.adapter.xservice;

import android.view.View;

import butterknife.ButterKnife;

import com.zy.lcdriver.R;

public class ContractAdapter$VHolder$$ViewBinder<T extends ContractAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.xci_images, null);
    target.xciImages = finder.castView(view, R.id.xci_images, "field 'xciImages'");
    view = finder.findOptionalView(source, R.id.xci_header, null);
    target.xciHeader = finder.castView(view, R.id.xci_header, "field 'xciHeader'");
    view = finder.findOptionalView(source, R.id.xci_title, null);
    target.xciTitle = finder.castView(view, R.id.xci_title, "field 'xciTitle'");
    view = finder.findOptionalView(source, R.id.xci_content, null);
    target.xciContent = finder.castView(view, R.id.xci_content, "field 'xciContent'");
    view = finder.findOptionalView(source, R.id.xci_price, null);
    target.xciPrice = finder.castView(view, R.id.xci_price, "field 'xciPrice'");
    view = finder.findOptionalView(source, R.id.xci_image1, null);
    target.xciImage1 = finder.castView(view, R.id.xci_image1, "field 'xciImage1'");
    view = finder.findOptionalView(source, R.id.xci_image2, null);
    target.xciImage2 = finder.castView(view, R.id.xci_image2, "field 'xciImage2'");
    view = finder.findOptionalView(source, R.id.xci_image3, null);
    target.xciImage3 = finder.castView(view, R.id.xci_image3, "field 'xciImage3'");
    view = finder.findOptionalView(source, R.id.xci_image4, null);
    target.xciImage4 = finder.castView(view, R.id.xci_image4, "field 'xciImage4'");
  }

  /**
   * Clearing each reference stops the holder from pointing at row views once it is unbound. This
   * list must cover the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.xciImages = null;
    target.xciHeader = null;
    target.xciTitle = null;
    target.xciContent = null;
    target.xciPrice = null;
    target.xciImage1 = null;
    target.xciImage2 = null;
    target.xciImage3 = null;
    target.xciImage4 = null;
  }
}
