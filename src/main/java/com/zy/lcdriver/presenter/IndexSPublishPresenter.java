/*
 * Sends two driver requests through the shared network service and reports the outcome to the
 * attached view. Each method runs its call on the RxJava io scheduler and delivers callbacks on
 * the Android main thread. Each then hands the subscription to addSubscription from the base
 * presenter. driver_matching reports a list of bills through successUnfinished, while
 * driver_publist reports plain success or an error with the server's message.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.IndexSPublishView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexSPublishPresenter extends BasePresenterImp<IndexSPublishView> {
    public void driver_matching(String data) {
        Subscription subscription = Net.getService().driver_matching(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Bill>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.successUnfinished(null);
                    }

                    @Override
                    public void onNext(Res<ArrayList<Bill>> res) {
                        // Only an OK code reaches the view with data, and any other code produces
                        // no view call at all. A transport or parse failure instead calls
                        // successUnfinished with null, so the view must accept a null list.
                        if (res.code == Const.OK) {
                            view.successUnfinished(res.datas);
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void driver_publist(String data) {
        Subscription subscription = Net.getService().driver_publist(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure before any response carries no server text here, unlike a
                        // non-OK code below, which passes res.message through to error.
                        view.error("");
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
