/*
 * Adds to LoadMoreView a success taking one Share and an argument-free error.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.model.Share;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

public interface FindTuijianView extends LoadMoreView {

    void success(Share share);

    void error();
}
