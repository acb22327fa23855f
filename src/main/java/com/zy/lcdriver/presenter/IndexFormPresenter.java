/*
 * Sends four order requests for IndexFormView: order details, cash payment, a home call and a
 * driver cancellation. Each method passes its already-built request string straight to the network
 * service, subscribes on an IO thread and observes on the main thread. Each then registers the
 * subscription with addSubscription. Responses are split on Const.OK into a success callback and a
 * per-method failure callback, and onError reports transport errors to the view.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.IndexFormView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexFormPresenter extends BasePresenterImp<IndexFormView> {

    /**
     * Loads one order's details. An OK response passes the Bill to success(), any other code shows
     * the server's message through warning(), and a failed request calls error().
     */
    public void order_details(String request) {
        Subscription subscription = Net.getService().order_details(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Bill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // error() takes no arguments, so the view cannot tell a failed details
                        // request from a failed payment or home call on this view.
                        view.error();
                    }

                    @Override
                    public void onNext(Res<Bill> res) {
                        if (res.code == Const.OK) {
                            view.success(res.datas);
                        }else {
                            view.warning(res.message);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Submits a cash payment. Unlike IndexNearPresenter and IndexPresenter, an OK response hands
     * the server's message to successPay(), while other codes call warningPay() with no message.
     */
    public void cash(String request) {
        Subscription subscription = Net.getService().cash(request)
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
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.successPay(res.message);
                        }else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Code 200 calls successNoPay(). Any other code, like a transport error, calls error().
     */
    public void home(String request) {
        Subscription subscription = Net.getService().home(request)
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
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.successNoPay();
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Driver cancellation of an order. Non-200 codes go to errorCancle() so the view can branch on
     * the code; a transport error, which has no code, goes there with 0.
     */
    public void driveCancel_order(String str) {
        Subscription subscription = Net.getService().driveCancel_order(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorCancle(0);
                    }

                    @Override
                    public void onNext(Res res) {
                        // successCancle() takes no arguments, so nothing from the response body
                        // reaches the view.
                        if (res.code == Const.OK) {
                            view.successCancle();
                        }else {
                            view.errorCancle(res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
