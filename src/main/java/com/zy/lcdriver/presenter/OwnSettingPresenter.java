/*
 * Fetches one settings entry by type and passes its content to the view as a string. The request
 * runs on the IO scheduler and the callbacks run on the main thread. The subscription is
 * registered through addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnSettingView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置
 */
public class OwnSettingPresenter extends BasePresenterImp<OwnSettingView> {

    /**
     * 请求设置内容
     */
    public void settings(String type) {
        Subscription subscription = Net
                .getService()
                .settings(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error();
                    }

                    @Override
                    public void onNext(Res po) {
                        if (po.code == Const.OK) {
                            // An OK reply must have non-null datas, since toString() is called on
                            // it; the view gets whatever text that call produces.
                            view.success(po.datas.toString());
                        } else {
                            // Transport errors and non-OK codes both end in error().
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
