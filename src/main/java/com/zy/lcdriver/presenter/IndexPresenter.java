/*
 * Drives the main order screen for IndexView: cash payment, a home call, order listening, order
 * acceptance and a turnover request. Every method takes a prebuilt request string, calls the
 * service on an IO thread, handles the result on the main thread and registers the subscription
 * through addSubscription. Where a result is handled, an OK code selects the success callback.
 * getData is empty, so the paging base class fetches nothing here.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.IndexView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexPresenter extends RefreshAndLoadMorePresenter<IndexView> {
    @Override
    public void getData(int page, int count) {

    }

    public void cash(String str) {
        Subscription subscription = Net.getService().cash(str)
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
                            // successPay() takes no arguments. Non-OK codes call warningPay(), and
                            // transport errors call error().
                            view.successPay();
                        } else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void home(String str) {
        Subscription subscription = Net.getService().home(str)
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
                        // Only an OK response produces a callback; any other code is dropped
                        // without telling the view.
                        if (res.code == Const.OK) {
                            view.successNoPay();
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void listenOrder(String str) {
        // listenOrder uses the realTime endpoint and ignores both results and errors; it only
        // registers the subscription.
        Subscription subscription = Net.getService().realTime(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res res) {

                    }
                });
        addSubscription(subscription);
    }

    /**
     * The subscriber captures bill and passes it to successBill() on an OK response. The view
     * therefore gets back the same object it passed in, not anything parsed from the reply.
     */
    public void acceptOrder(String str, Bill bill) {
        Subscription subscription = Net.getService().acceptOrder(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed acceptance call reports the generic error() rather than
                        // errorBill(), so in that case the view receives neither the bill nor a
                        // code.
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.successBill(bill);
                        } else {
                            view.errorBill(res.code, res.message);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * This calls the turnover endpoint. An OK reply gives its STR payload to successstr(), and
     * both non-OK codes and transport errors call errorstr().
     */
    public void getstartriprate(String str) {
        Subscription subscription = Net.getService().turnover(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<STR>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorstr();
                    }

                    @Override
                    public void onNext(Res<STR> res) {
                        if (res.code == Const.OK) {
                            view.successstr(res.datas);
                        } else {
                            view.errorstr();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
