/*
 * Signs a driver in. DriverLogin sends the given data through the network service on the io
 * scheduler and delivers the answer on the main thread. An OK response passes its first user to
 * success, another code passes the server message to error, and a transport or parse failure calls
 * exception. The subscription is registered through addSubscription from the base presenter.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.LoginView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImp<LoginView> {
    public void DriverLogin(String data) {
        Subscription subscription = Net.getService().DriverLogin(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<User>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.exception();
                    }

                    @Override
                    public void onNext(Res<ArrayList<User>> res) {
                        if (res.code == Const.OK) {
                            // get(0) needs an OK response to carry at least one user, since an
                            // empty list makes ArrayList.get throw inside onNext. Any users after
                            // the first are ignored.
                            view.success(res.datas.get(0));
                        } else {
                            view.error(res.message);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
