/*
 * Network actions for IndexNearView: loading a list of Bills with on_carnum, a cash payment and a
 * home call; getData is empty, so paging fetches nothing. Each method hands its request string to
 * the service, runs it on an IO thread, returns to the main thread and registers the subscription
 * through addSubscription. An OK code maps to the view's success callback. Failures differ per
 * method: on_carnum and every transport error report error(), while non-OK codes from cash and
 * home call warningPay().
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.IndexNearView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexNearPresenter extends RefreshAndLoadMorePresenter<IndexNearView> {

    @Override
    public void getData(int page, int count) {
    }

    /**
     * The whole list from an OK response goes to success() in one call. A non-OK code and a
     * transport failure both end in error(), so the view cannot tell them apart.
     */
    public void on_carnum(String request) {
        Subscription subscription = Net.getService().on_carnum(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Bill>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error();
                    }

                    @Override
                    public void onNext(Res<ArrayList<Bill>> res) {
                        if (res.code == Const.OK) {
                            view.success(res.datas);
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }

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
                            // Unlike IndexFormPresenter.cash, the server message is not passed on.
                            view.successPay();
                        } else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }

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
                        // Here a non-OK home response calls warningPay(), the same callback as a
                        // rejected payment, whereas IndexFormPresenter.home calls error().
                        if (res.code == Const.OK) {
                            view.successNoPay();
                        } else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
