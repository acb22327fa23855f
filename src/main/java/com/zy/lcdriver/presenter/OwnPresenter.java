/*
 * getstartriprate calls the service's turnover method and passes the returned STR payload to
 * successstr. A non-OK code and a transport or parse failure both call errorstr. The request runs
 * on the io scheduler, reports on the main thread and is registered through addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.STR;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnPresenter extends BasePresenterImp<OwnView> {
    public void getstartriprate(String data) {
        Subscription subscription = Net.getService().turnover(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<STR>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorstr();
                    }

                    @Override
                    public void onNext(Res<STR> res) {
                        // The typed STR object is passed as it is, not converted to a string. The
                        // view receives whatever the OK response carries in datas.
                        if (res.code == Const.OK) {
                            view.successstr(res.datas);
                        } else {
                            view.errorstr();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
