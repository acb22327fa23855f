/*
 * Loads one page of list items for the buy screen: the request body comes from the view's JSON
 * data, the call runs on an IO thread, and the result comes back on the Android main thread. A
 * response whose code equals Const.OK is shown and its size is reported for paging, and any other
 * code shows the server message.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.xservice.BuyView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyPresenter extends RefreshAndLoadMorePresenter<BuyView>{
    /**
     * count is final because the anonymous subscriber below reads it after this method has
     * returned.
     */
    @Override
    public void getData(int page, final int count) {
        Subscription subscription = Net.getService().sellCar_list(view.getJsonData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<XIndex>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport and parsing failures arrive here instead of in onNext, and
                        // they take the view's exception path rather than error.
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<ArrayList<XIndex>> xIndexRes) {
                        if(xIndexRes.code==Const.OK){
                            view.success(xIndexRes.datas);
                            // Passes the returned size with the requested count, for example 7 and
                            // 10, so the base class can set its data status.
                            setDataStatus(xIndexRes.datas.size(),count);
                        }
                        else view.error(xIndexRes.message);
                    }
                });
        // Registered with the base presenter rather than kept in a local field.
        addSubscription(subscription);
    }
}
