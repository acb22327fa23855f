/*
 * Serves a screen with two requests. GetDriverQianb passes the view the string form of its
 * payload, and own_withdraw passes a list of Money records to successList. Both run on the io
 * scheduler, report on the main thread and register their subscription through addSubscription.
 * Every failure goes to the same error call. The class extends the refresh-and-load-more base
 * presenter, yet its getData hook is empty.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Money;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.OwnMoneyNewView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnMoneyNewPresenter extends RefreshAndLoadMorePresenter<OwnMoneyNewView> {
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
                        // Only the OK branch touches datas, and it converts it with toString.
                        // Every other outcome, whether a non-OK code or a failed request, calls
                        // error without detail.
                        if (res.code == Const.OK) {
                            view.success(res.datas.toString());
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Left empty, so refreshes or page loads driven by the base presenter fetch nothing. In this
     * class, only own_withdraw loads the Money list.
     */
    @Override
    public void getData(int nowPage, int countPerPage) {

    }

    public void own_withdraw(String data){
        Subscription subscription = Net.getService().own_withdraw(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<Money>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error();
                    }

                    @Override
                    public void onNext(Res<ArrayList<Money>> res) {
                        // The whole returned list goes to successList in one call, and
                        // setDataStatus is never called with its size, unlike the paged getData in
                        // OwnRXingchengPresenter.
                        if (res.code == Const.OK) {
                            view.successList(res.datas);
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
