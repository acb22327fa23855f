/*
 * Load-more view receiving an XIndex list on success, an error message or an exception signal, and
 * supplying a data string.
 */
package com.zy.lcdriver.ui.view.xservice;

import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.util.ArrayList;

/**
 * 首页
 *
 */
public interface IndexView extends LoadMoreView {

    void success(ArrayList<XIndex> indices);
    void error(String message);
    void exception();

     String getJsonData();
}
