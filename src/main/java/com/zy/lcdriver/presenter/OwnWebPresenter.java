/*
 * Requests a settings entry by type through the same service call that OwnSettingPresenter uses,
 * and hands its content to an OwnWebView as a string. Network work runs on the IO scheduler and
 * the callbacks run on the main thread. The subscription is registered with the base presenter.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnWebView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnWebPresenter extends BasePresenterImp<OwnWebView> {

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
                        if (po.code  == Const.OK) {
                            // datas must be non-null when the code is OK, because toString() is
                            // called on it; every failure path ends in error().
                            view.success(po.datas.toString());
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
