/*
 * Requests the same GetDriverQianb payload as OwnMoneyNewPresenter and hands its string form to
 * the view's success. The call runs on the io scheduler with callbacks on the main thread. Its
 * subscription is registered through addSubscription from the base presenter.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnMoneyView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnMoneyPresenter extends BasePresenterImp<OwnMoneyView> {
    public void GetDriverQianb(String data){
        Subscription subscription = Net.getService().GetDriverQianb(data)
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
                        // A non-OK code and a transport or parse failure both call error without
                        // arguments. Only the OK path reads datas.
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
