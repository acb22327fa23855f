/*
 * Runs the three order requests of the carpool order screen and turns each reply into one of three
 * callback pairs on the view. Every request goes through call, which subscribes on the io
 * scheduler, delivers on the main thread and registers the subscription, so detachView cancels it.
 * The arguments are the encrypted strings the activity builds, passed through unchanged.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.IndexOrderView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 拼车订单：grab, cancel and move on a carpool order. Code 200 is success; any other code or a
 * failed request is the error callback of the same pair.
 */
public class IndexOrderPresenter extends BasePresenterImp<IndexOrderView> {

    /**
     * Both actions run on the main thread. The error action is required, because in RxJava 1 a
     * subscribe without one turns a failed request into OnErrorNotImplementedException.
     */
    private void call(Observable<Res> request, Action1<Res> next, Action1<Throwable> error) {
        addSubscription(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error));
    }

    public void acceptOrder(String args) {
        call(Net.getService().acceptOrder(args),
                res -> {
                    if (res.code == Const.OK) view.success();
                    else view.error();
                },
                e -> view.error());
    }

    public void driveCancel_order(String args) {
        // errorCancle gets the server's code; a failed request with no reply reports code 0.
        call(Net.getService().driveCancel_order(args),
                res -> {
                    if (res.code == Const.OK) view.successCancle();
                    else view.errorCancle(res.code);
                },
                e -> view.errorCancle(0));
    }

    public void changeOrderstate(String args) {
        // The first two arguments are fixed strings for this call; only args changes between
        // clicks.
        call(Net.getService().changeOrderstate("infoOrderCar", "changeOrderstate", args),
                res -> {
                    if (res.code == Const.OK) view.successstate();
                    else view.errorstate();
                },
                e -> view.errorstate());
    }
}
