/*
 * Sends one request through finishOrderCancelOrderRateMonth and passes the view the string form of
 * the returned payload. The first two arguments are fixed to "infoOrderCar" and
 * "finishOrder_cancelOrder_rate_month", so callers supply only the data string. The call runs on
 * the io scheduler and reports on the main thread.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnChengjiaoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnChengjiaoPresenter extends BasePresenterImp<OwnChengjiaoView> {

    public void finishOrderCancelOrderRateMonth(String data) {
        Subscription subscription = Net.getService().finishOrderCancelOrderRateMonth("infoOrderCar", "finishOrder_cancelOrder_rate_month", data)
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
                        // Any non-OK code and any transport or parse failure lead to the same
                        // argument-free error call. Only the OK branch reads datas, and it
                        // converts it with toString.
                        if (res.code == Const.OK) {
                            view.success(res.datas.toString());
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }

}
