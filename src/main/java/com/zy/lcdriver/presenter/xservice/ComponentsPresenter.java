/*
 * Fetches one page of parts listings through parts_list, with the request body built from the
 * view's JSON data. The network call runs on an IO thread and the callbacks run on the Android
 * main thread. When the code is Const.OK the view gets the list and the base class gets the page
 * size; otherwise the view gets the server message.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.xservice.ComponentsView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComponentsPresenter extends RefreshAndLoadMorePresenter<ComponentsView>{
    /**
     * count must be final so the anonymous subscriber can read it when the response arrives.
     */
    @Override
    public void getData(int page, final int count) {
        Subscription subscription = Net.getService().parts_list(view.getJsonData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<XIndex>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Covers network or decoding failures, which have no server message to
                        // show.
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<ArrayList<XIndex>> xIndexRes) {
                        if(xIndexRes.code==Const.OK){
                            view.success(xIndexRes.datas);
                            // Compares datas.size() with count, for example 3 items against a
                            // count of 10.
                            setDataStatus(xIndexRes.datas.size(),count);
                        }
                        else view.error(xIndexRes.message);
                    }
                });
        // The subscription is handed to the base presenter, not stored here.
        addSubscription(subscription);
    }
}
