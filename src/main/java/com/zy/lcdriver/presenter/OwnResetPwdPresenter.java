/*
 * Sends two password requests, a reset and a change, each once per call, and routes the results to
 * the view on the main thread. Both use the same split. A transport failure calls errors() with no
 * text, while a reply whose code is not Const.OK calls error() with the server's message, so the
 * view can show why the server refused. Each subscription is registered with the base presenter
 * through addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnResetPwdView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 重置密码的Presenter
 */
public class OwnResetPwdPresenter extends BasePresenterImp<OwnResetPwdView> {

    /**
     * 重置密码的Presenter
     */
    public void ResetPassword(String args,String uuid) {
        // args reaches the service as given. Network work runs on the IO scheduler and the
        // callbacks run on the main thread.
        Subscription subscription = Net
                .getService()
                .ResetPassword(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errors();
                    }

                    @Override
                    public void onNext(Res po) {
                        // A reply counts as success only when its code equals Const.OK; any other
                        // code is handled as a rejection.
                        if (po.code == Const.OK) {
                            view.success();
                        } else {
                            view.error(po.message);
                        }
                    }
                });
        addSubscription(subscription);
    }


    /**
     * 修改密码Presenter
     */
    public void alert_pass(String pass) {
        // pass is sent unchanged, and nothing in this method checks its content before the request
        // goes out.
        Subscription subscription = Net
                .getService()
                .alert_pass(pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errors();
                    }

                    @Override
                    public void onNext(Res po) {
                        if (po.code == Const.OK) {
                            // success() stores the new password for the next silent login,
                            // shows the toast and closes the screen. On failure the screen
                            // stays open.
                            view.success();
                        } else {
                            // po.message is forwarded as is, so the view shows whatever text the
                            // server put in the reply.
                            view.error(po.message);
                        }
                    }
                });
        addSubscription(subscription);
    }

}
