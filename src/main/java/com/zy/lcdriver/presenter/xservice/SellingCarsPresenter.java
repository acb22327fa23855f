/*
 * Runs two separate requests for the selling-cars screen. freeDriver_state queries by phone
 * number, and upgrade_driver sends a data string. Each request runs on an IO thread, reports on
 * the Android main thread, and registers its subscription with the base presenter. Transport
 * failures in either request call view.exception, while a non-OK code calls error or errorregister
 * with the server message.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.xservice.SellingCarsView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellingCarsPresenter extends BasePresenterImp<SellingCarsView> {
    /**
     * The phone number is passed to the service call directly, and the result goes to success or
     * error.
     */
    public void freeDriver_state(String phone){
        Subscription subscription = Net.getService().freeDriver_state(phone)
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
                        if (res.code==Const.OK){
                            // On success, the view receives the message together with the string
                            // form of datas, so datas has to be non-null when the code is OK.
                            view.success(res.message,res.datas.toString());
                        }else view.error(res.message);
                    }
                });
        addSubscription(subscription);
    }
    /**
     * Success here takes its own pair of view callbacks, successregister and errorregister, kept
     * separate from the state lookup.
     */
    public void upgrade_driver(String data){
        Subscription subscription = Net.getService().upgrade_driver(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares the exception callback with freeDriver_state, so a failed network
                        // call looks the same from either request.
                        view.exception();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code==Const.OK){
                            // successregister takes no arguments, so nothing from the response
                            // body reaches the view on success.
                            view.successregister();
                        }else  view.errorregister(res.message);
                    }
                });
        addSubscription(subscription);
    }
}
