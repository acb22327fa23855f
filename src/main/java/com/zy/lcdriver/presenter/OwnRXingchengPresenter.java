/*
 * Loads a driver's trip records and sends two other caller-built requests. getData and
 * getDataForUnfinished build a request map with the signed-in user's id from UserUtil, serialize
 * it to JSON, AES-encrypt it and send it through MyTravel. The two differ in the finished flag and
 * in paging, and the returned ListBill's infor list goes to success or successUnfinished. cash and
 * home map an OK code to successPay or successNoPay, and other codes to the shared warningPay.
 * Every request runs on the io scheduler, reports on the main thread and is registered through
 * addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.xservice.ListBill;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.RefreshAndLoadMorePresenter;
import com.zy.lcdriver.ui.view.OwnXingchengView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnRXingchengPresenter extends RefreshAndLoadMorePresenter<OwnXingchengView> {

    @Override
    public void getData(final int nowPage, final int countPerPage) {
        // type "2", car_type "1" and finished "1" are fixed. Only nowpage and page_num vary, taken
        // straight from the arguments; for example, nowPage 2 and countPerPage 10 put 2 and 10
        // into the map.
        Map mapTravel = new HashMap<>();
        mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
        mapTravel.put("type", "2");
        mapTravel.put("car_type", "1");
        mapTravel.put("finished", "1");
        mapTravel.put("nowpage", nowPage);
        mapTravel.put("page_num", countPerPage);
        String jsonTravel = StringUtil.toJson(mapTravel);
        String d = "";
        // An encryption failure is swallowed, so d keeps its initial value and MyTravel is still
        // called. The view gets no separate notice of the failure.
        try {
            d = AESCrypt.getInstance().encrypt(jsonTravel);
        } catch (Exception e1) {

        }
        Subscription subscription = Net.getService().MyTravel(d)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ListBill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse failure is reported as success with null rather
                        // than through error. setDataStatus is not called on this path.
                        view.success(null);
                    }

                    @Override
                    public void onNext(Res<ListBill> res) {
                        // Only an OK code reaches the view. Any other code produces no callback,
                        // and setDataStatus is not called.
                        if (res.code == Const.OK) {
                            view.success(res.datas.infor);
                            // setDataStatus receives the count actually returned and the requested
                            // page size. A full page of 10 with countPerPage 10 gives (10, 10),
                            // and a short page of 4 records gives (4, 10).
                            setDataStatus(res.datas.infor.size(), countPerPage);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches trips with finished set to "2" in one request. Paging is pinned to nowpage "1" and
     * page_num "1000", passed as strings, unlike the int values in getData. The results go to
     * successUnfinished, and setDataStatus is never called, so this list stays outside the
     * refresh-and-load-more paging.
     */
    public void getDataForUnfinished() {
        Map mapTravel = new HashMap<>();
        mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
        mapTravel.put("type", "2");
        mapTravel.put("car_type", "1");
        mapTravel.put("finished", "2");
        mapTravel.put("nowpage", "1");
        mapTravel.put("page_num", "1000");
        String jsonTravel = StringUtil.toJson(mapTravel);
        String d = "";
        try {
            d = AESCrypt.getInstance().encrypt(jsonTravel);
        } catch (Exception e1) {

        }
        Subscription subscription = Net.getService().MyTravel(d)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ListBill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure passes null to successUnfinished, as driver_matching in
                        // IndexSPublishPresenter does. A non-OK code makes no call.
                        view.successUnfinished(null);
                    }

                    @Override
                    public void onNext(Res<ListBill> res) {
                        if (res.code == Const.OK) {
                            view.successUnfinished(res.datas.infor);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends caller-prepared data to cash. An OK code calls successPay and any other code calls
     * warningPay, while only a failure before a response calls error.
     */
    public void cash(String data) {
        Subscription subscription = Net.getService().cash(data)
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
                        if (res.code == Const.OK) {
                            view.successPay();
                        } else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Follows the same flow as cash against the home endpoint, but an OK code calls successNoPay.
     * Non-OK codes share warningPay with cash, so the view shows the same warning for a rejection
     * from either request.
     */
    public void home(String data) {
        Subscription subscription = Net.getService().home(data)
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
                        if (res.code == Const.OK) {
                            view.successNoPay();
                        } else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
