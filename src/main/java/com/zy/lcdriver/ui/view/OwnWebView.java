/*
 * Extends no other interface and declares an argument-free error and a success taking a String.
 */
package com.zy.lcdriver.ui.view;

public interface OwnWebView {
    void error();

    void success(String url);
}
