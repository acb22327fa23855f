/*
 * Sends a withdrawal request and reports the result through OwnResetPwdView, so it reuses that
 * view's success(), error(message) and errors() callbacks. Work runs on the IO scheduler, the
 * callbacks run on the main thread, and the subscription goes to addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnResetPwdView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现的Present
 */
public class OwnTixianPresenter extends BasePresenterImp<OwnResetPwdView> {
  
    public void posttixian(String str) {
        Subscription subscription = Net
                .getService()
                .withdraw(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure calls errors() with no text, while a non-OK reply
                        // calls error() with the server's message, so the view can show why the
                        // server refused the withdrawal.
                        view.errors();

                    }

                    @Override
                    public void onNext(Res po) {
                        if (po.code  == Const.OK) {
                            view.success();
                        } else {
                            view.error(po.message);
                        }
                    }
                });
        addSubscription(subscription);
        
    }
}
