package com.zy.lcdriver.ui.activity.base;

import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.adapter.base.BaseAdapter;

/**
 * 服务列表Fragment基类：the same list with a title bar as the forum's.
 */
public abstract class RecycleViewXFragment<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter, M>
        extends RecycleViewFFragment<P, A, M> {
}
