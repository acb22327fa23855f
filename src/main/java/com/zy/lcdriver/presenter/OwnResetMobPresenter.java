/*
 * Sends a request to change the mobile number and reports the outcome to the attached view. The
 * call runs on the IO scheduler and its callbacks run on the Android main thread, so they can
 * touch the view directly. The subscription is handed to the base presenter through
 * addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnResetMobView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更改手机号码的Presenter
 */
public class OwnResetMobPresenter extends BasePresenterImp<OwnResetMobView> {

    /**
     * 更改手机号码的Presenter
     * @param args
     */
    public void changemobile(String args) {
        // args goes to the service exactly as given; this method adds no fields and does no
        // checks.
        Subscription subscription = Net
                .getService()
                .changemobile(args)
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
                        // A transport failure and a reply whose code is not Const.OK both end in
                        // view.error(), so the view cannot tell them apart.
                        if (po.code  == Const.OK) {
                            view.success();
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
    
}
