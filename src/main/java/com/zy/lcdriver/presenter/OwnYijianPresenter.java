/*
 * Submits feedback through two service calls that differ only in how success is reported. feedback
 * leaves success handling to the view's success(), while feedback2 shows a fixed toast message and
 * then calls finishActivity(). Both send their string as given, run on the IO scheduler with
 * callbacks on the main thread, and register their subscription with the base presenter.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnYijianView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnYijianPresenter extends BasePresenterImp<OwnYijianView> {

    /**
     * feedback
     * @param args
     */
    public void feedback(String args) {
        Subscription subscription = Net
                .getService()
                .feedback(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In both methods, transport failures and non-OK replies both call
                        // error(), with no detail.
                        view.error();
                    }

                    @Override
                    public void onNext(Res po) {
                        if (po.code == Const.OK) {
                            view.success();
                        } else {
                            view.error();
                        }
                    }
                });

        addSubscription(subscription);
        
    }

    public void feedback2(String str){
        Subscription subscription = Net
                .getService()
                .feedback2(str)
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
                    public void onNext(Res po) {
                        if (po.code == Const.OK) {
                            // toast() runs before finishActivity(). Both happen only for an OK
                            // code, so a rejected submission leaves finishActivity() uncalled.
                            view.toast("反馈成功，感谢您对我们的支持");
                            view.finishActivity();
                        } else {
                            view.error();
                        }
                    }
                });

        addSubscription(subscription);
    }
}
