/*
 * Sends one request through the three-argument service call and reports plain success or failure
 * to the view. Work runs on the IO scheduler and the callbacks run on the main thread. The
 * subscription is registered with the base presenter.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnResultView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnResultPresenter extends BasePresenterImp<OwnResultView> {

    /**
     * This uses the three-argument service call. The first two strings are fixed on every call,
     * and only args varies.
     */
    public void ResetPassword(String args) {
        Subscription subscription = Net
                .getService()
                .ResetPassword("infoOrderCar","getscore",args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure and a non-OK reply both reach view.error() with no
                        // detail, so the view only learns that the call failed, not why.
                        view.error();
                    }

                    @Override
                    public void onNext(Res po) {
                        if (po.code == Const.OK) {
                            view.success();
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
    
}
