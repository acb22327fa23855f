/*
 * Loads a page of listings for the index screen through sellCar_list, with the view supplying the
 * JSON request data. The network call runs on an IO thread and the view is updated on the Android
 * main thread. An OK code shows the list and reports its size for paging, and any other code shows
 * the message from the server.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.xservice.IndexView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexPresenter extends RefreshAndLoadMorePresenter<IndexView>
{
    /**
     * count is final because the subscriber reads it asynchronously.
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
                        // This path handles failures that produce no response object at all.
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<ArrayList<XIndex>> xIndexRes) {
                        if(xIndexRes.code==Const.OK){
                            view.success(xIndexRes.datas);
                            // Passes the number of returned items with count, for example 0 and 10
                            // when the page is empty.
                            setDataStatus(xIndexRes.datas.size(),count);
                        }
                        else view.error(xIndexRes.message);
                    }
                });
        // The base presenter keeps the subscription after this method returns.
        addSubscription(subscription);
    }
}
