/*
 * Adds no methods, so implementers need only what LoadMoreView declares.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.LoadMoreView;

public interface IndexSelectaddsView extends LoadMoreView {

}
