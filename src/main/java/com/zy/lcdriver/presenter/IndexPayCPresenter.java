/*
 * Sends two price requests for IndexPayCView, changeOrderprice and carpool_price, each built from
 * a prebuilt request string. Both run on an IO thread, deliver on the main thread and are
 * registered through addSubscription, and a transport failure calls error("") in both.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.IndexPayCView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexPayCPresenter extends BasePresenterImp<IndexPayCView> {
    public void changeOrderprice(String str) {
        Subscription subscription = Net.getService().changeOrderprice(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error("");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            // changeOrderprice reports through successc() and errorc(), neither of
                            // which takes arguments, so no part of the response reaches the view.
                            view.successc();
                        } else {
                            view.errorc();
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void carpool_price(String str) {
        Subscription subscription = Net.getService().carpool_price(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error("");
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            // The raw Res type gives no element type, so datas is turned into text
                            // with toString() and handed over together with the message.
                            view.success(res.datas.toString(), res.message);
                        } else {
                            // Failures join the message and the code with "----", so a message
                            // "fail" with code 3 reaches the view as "fail----3".
                            view.error(res.message + "----" + res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
