/*
 * Checks that RefreshAndLoadMorePresenter.setDataStatus compares the count it got with the page
 * size: a page of 3 out of 10 ends the list, and a full page of 10 asks for more.
 */
package com.zy.lcdriver.presenter.base;

import static org.junit.Assert.assertEquals;

import com.zy.lcdriver.ui.view.base.LoadMoreView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RefreshAndLoadMorePresenterTest {

    /** A short page ends the list; a full page asks for more. */
    @Test
    public void pageSizeDecidesMoreOrNoMore() {
        final List<String> calls = new ArrayList<>();
        // The proxy records each view method called, in order, and returns null, which suits void
        // methods.
        LoadMoreView view = (LoadMoreView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoadMoreView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        RefreshAndLoadMorePresenter<LoadMoreView> presenter = new RefreshAndLoadMorePresenter<LoadMoreView>() {
            @Override
            public void getData(int pageNum, int pageSize) {
            }
        };
        presenter.attachView(view);
        presenter.setDataStatus(3, 10);
        presenter.setDataStatus(10, 10);
        // The two calls arrive in order: noMore for 3 of 10, then hasMore for 10 of 10.
        assertEquals("[noMore, hasMore]", calls.toString());
    }
}
