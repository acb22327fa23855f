package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.IndexGoView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndexGoPresenter extends BasePresenterImp<IndexGoView> {
    /**
     * Driver cancellation of an accepted order, as IndexFormPresenter does it: non-200 codes go to
     * errorCancle() so the view can branch on the code; a transport error, which has no code, goes
     * there with 0.
     */
    public void driveCancel_order(String str) {
        Subscription subscription = Net.getService().driveCancel_order(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorCancle(0);
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code == Const.OK) {
                            view.successCancle();
                        } else {
                            view.errorCancle(res.code);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
