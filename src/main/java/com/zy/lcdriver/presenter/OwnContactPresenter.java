/*
 * Sends the same settings request as OwnAboutPresenter and hands the view the string form of the
 * returned payload. The call runs on the io scheduler with callbacks on the main thread. Its
 * subscription is registered through addSubscription from the base presenter.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnContactView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnContactPresenter extends BasePresenterImp<OwnContactView> {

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
                        // The payload is passed as text, so the view parses it itself. Non-OK
                        // codes and transport failures share one error call that carries no
                        // detail.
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
