/*
 * Paging presenter for FindTuijianView whose getData is empty. Its one real action, appshared,
 * requests share data with the fixed arguments "user" and "appshare" on an IO thread and delivers
 * the result to the view on the main thread.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.Share;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.FindTuijianView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindTuijianPresenter extends RefreshAndLoadMorePresenter<FindTuijianView> {

    @Override
    public void getData(int page, int count) {

    }

    public void appshared() {
        Subscription subscription = Net.getService().appshared("user", "appshare")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Share>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network failures are dropped here, and the view gets no callback for them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Res<Share> res) {
                        // Only an OK code reaches the view; any other code is ignored and no
                        // callback runs.
                        if (res.code == Const.OK) {
                            view.success(res.datas);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
