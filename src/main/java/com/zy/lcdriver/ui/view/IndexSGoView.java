/*
 * Adds four methods to BaseView, and only successmile takes an argument, a String.
 */
package com.zy.lcdriver.ui.view;

import com.zy.lcdriver.ui.view.base.BaseView;

public interface IndexSGoView extends BaseView {

    void success();

    void error();

    void errormile();

    void successmile(String content);

}
