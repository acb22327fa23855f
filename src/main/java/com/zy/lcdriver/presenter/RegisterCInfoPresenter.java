/*
 * Sends a driver registration request and reports the result to a RegisterCInfoView. Register runs
 * the call on the IO scheduler, delivers the reply on the main thread and hands the subscription
 * to addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.RegisterCInfoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Modify：驾驶员注册信息和注册账号数据表示
 */

public class RegisterCInfoPresenter extends BasePresenterImp<RegisterCInfoView> {

    /**
     * The data string goes unchanged to the Register endpoint. A transport failure calls
     * exception, an OK code calls success, and any other code passes the server's message to
     * error.
     */
    public void Register(String data) {
        Subscription subscription = Net.getService()
                .Register(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.exception();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.success();
                        } else {
                            view.error(res.message);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
