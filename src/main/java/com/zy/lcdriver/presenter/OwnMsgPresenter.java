/*
 * Fetches a list of SysMsg records through GetMessage and passes the whole list to the view's
 * success. Non-OK codes and failures call error. The call runs on the io scheduler, reports on the
 * main thread and is registered through addSubscription. The class extends the
 * refresh-and-load-more base presenter, but its getData hook is empty.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.SysMsg;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.OwnMsgView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnMsgPresenter extends RefreshAndLoadMorePresenter<OwnMsgView> {
    /**
     * Paging requests from the base presenter do nothing here. All messages come from a single
     * GetMessage call, and setDataStatus is never called.
     */
    @Override
    public void getData(int nowPage, int countPerPage) {

    }

    public void GetMessage(String data){
        Subscription subscription = Net.getService().GetMessage(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<SysMsg>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error();
                    }

                    @Override
                    public void onNext(Res<ArrayList<SysMsg>> res) {
                        if (res.code == Const.OK) {
                            view.success(res.datas);
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
