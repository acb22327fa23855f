/*
 * Loads a page of job listings through recruit_list, with the request body taken from the view's
 * JSON data. The subscription runs on an IO thread and its callbacks run on the Android main
 * thread. A Const.OK code sends the list to the view and its size to setDataStatus; any other code
 * sends the server message to view.error.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.xservice.XIndex;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.xservice.JobView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobPresenter extends RefreshAndLoadMorePresenter<JobView>{
    /**
     * The anonymous subscriber captures count, so count is final.
     */
    @Override
    public void getData(int page, final int count) {
        Subscription subscription = Net.getService().recruit_list(view.getJsonData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<XIndex>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reached on a transport or decoding failure, which takes a separate path
                        // from a server error code.
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<ArrayList<XIndex>> xIndexRes) {
                        if(xIndexRes.code==Const.OK){
                            view.success(xIndexRes.datas);
                            // Sends datas.size() and count to the base class, for example 4 and
                            // 10.
                            setDataStatus(xIndexRes.datas.size(),count);
                        }
                        else view.error(xIndexRes.message);
                    }
                });
        // Handed to the base presenter through addSubscription.
        addSubscription(subscription);
    }
}
