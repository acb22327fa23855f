/*
 * Sends a settings request for this screen and hands the view the string form of the returned
 * payload. The call runs on the io scheduler with callbacks on the main thread. Its subscription
 * is registered with the base presenter through addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnAboutView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnAboutPresenter extends BasePresenterImp<OwnAboutView> {

    public void settings(String data) {
        Subscription subscription = Net.getService().settings(data)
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
                        // A non-OK code and a transport failure both end in the same argument-free
                        // error call, so the view cannot tell them apart. An OK response with null
                        // datas would throw on toString.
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
