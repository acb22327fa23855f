/*
 * Fetches a Score through GetScore, whose first two arguments are fixed to "infoOrderCar" and
 * "getscore". An OK response hands the Score object to success, and every other outcome calls
 * error. The call runs on the io scheduler with callbacks on the main thread.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.Score;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnRNetView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnRNetPresenter extends BasePresenterImp<OwnRNetView> {

    public void GetScore(String data) {
        Subscription subscription = Net.getService().GetScore("infoOrderCar", "getscore", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Score>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error();
                    }

                    @Override
                    public void onNext(Res<Score> res) {
                        // The datas object goes straight to the view without a null check. Non-OK
                        // codes and transport failures are not distinguished.
                        if (res.code == Const.OK) {
                            view.success(res.datas);
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
