/*
 * Publishes an order and asks for a fee for IndexSGoView. Both methods pass the service two fixed
 * strings, "infoOrderCar" and an action name, plus the caller's request string. They run the call
 * on an IO thread, handle it on the main thread and register the subscription through
 * addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.IndexSGoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexSGoPresenter extends BasePresenterImp<IndexSGoView> {
        public void PublishOrder(String str) {
            Subscription subscription = Net.getService().PublishOrder("infoOrderCar", "postOrder_qdd", str)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both methods send transport failures to error(), so a failed fee
                            // request looks the same to the view as a failed publish.
                            view.error();
                        }

                        @Override
                        public void onNext(Res res) {
                            if (res.code == Const.OK) {
                                view.success();

                            } else {
                                // A non-OK publish reply also uses error(), the same callback as a
                                // transport failure.
                                view.error();
                            }
                        }
                    });
            addSubscription(subscription);
        }

    public void getMoney(String str) {
        Subscription subscription = Net.getService().GetMoney("infoOrderCar", "getfee_from_mile", str)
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
                            // The fee arrives as datas of the raw Res type and is handed over as
                            // text through toString(). A non-OK reply calls errormile() instead.
                            view.successmile(res.datas.toString());

                        } else {
                            view.errormile();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
