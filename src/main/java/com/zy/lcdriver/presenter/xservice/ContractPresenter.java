/*
 * Requests one page of contract-car listings with contractCar_list, using the view's JSON data as
 * the request body. The work runs on an IO thread and the results are delivered on the Android
 * main thread. An OK code sends the items to the view and passes their count to setDataStatus, and
 * any other code passes the message to view.error.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.xservice.ContractView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractPresenter extends RefreshAndLoadMorePresenter<ContractView>{
    /**
     * The anonymous subscriber captures count, so count is declared final.
     */
    @Override
    public void getData(int page, final int count) {
        Subscription subscription = Net.getService().contractCar_list(view.getJsonData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<XIndex>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed call has no Res to read, so the view's exception callback is
                        // used here.
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<ArrayList<XIndex>> xIndexRes) {
                        if(xIndexRes.code==Const.OK){
                            view.success(xIndexRes.datas);
                            // Called after view.success with the item count and the requested
                            // count, for example 10 and 10.
                            setDataStatus(xIndexRes.datas.size(),count);
                        }
                        else view.error(xIndexRes.message);
                    }
                });
        // Kept by the base presenter through addSubscription.
        addSubscription(subscription);
    }
}
