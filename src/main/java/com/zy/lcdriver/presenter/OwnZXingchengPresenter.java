/*
 * Fetches the driver's trip lists and sends two payment-related requests, reporting each outcome
 * to an OwnXingchengView. getData and getDataForUnfinished build the same encrypted query map and
 * call the MyTravel endpoint; they differ in the finished flag and in paging. Only getData feeds
 * the row count into setDataStatus to drive load-more. cash and home pass the caller's string
 * straight to their endpoints and map the reply code to a success or warningPay callback. Every
 * request runs on the IO scheduler, delivers its callbacks on the Android main thread, and is
 * handed to addSubscription.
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

/**
 * Modify：驾驶员我的已完成行程数据表示
 */

public class OwnZXingchengPresenter extends RefreshAndLoadMorePresenter<OwnXingchengView> {

    /**
     * Loads one page of finished trips. pageNum is sent as "nowpage" and pageSize as "page_num", and
     * setDataStatus compares the row count against pageSize.
     */
    @Override
    public void getData(int pageNum, final int pageSize) {
        // The query holds fixed type, car_type and finished values alongside the user id and
        // paging; finished "1" selects this list, while getDataForUnfinished sends "2".
        Map<String, Object> mapTravel = new HashMap<>();
        mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
        mapTravel.put("type", "2");
        mapTravel.put("car_type", "4");
        mapTravel.put("finished", "1");
        mapTravel.put("nowpage", pageNum);
        mapTravel.put("page_num", pageSize);
        // The map is serialized to JSON and then encrypted through the shared AESCrypt instance;
        // the encrypted string is the only argument MyTravel receives.
        String jsonTravel = StringUtil.toJson(mapTravel);
        String encryptTravel = "";
        try {
            encryptTravel = AESCrypt.getInstance().encrypt(jsonTravel);
        } catch (Exception e) {
        }

        Subscription subscription = Net.getService()
                .MyTravel(encryptTravel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ListBill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request calls success with null, so the view's success handler
                        // has to accept a null list.
                        view.success(null);
                    }

                    @Override
                    public void onNext(Res<ListBill> res) {
                        // Only an OK code reaches the view; any other code produces no callback
                        // and leaves the paging state unchanged.
                        if (res.code == Const.OK) {
                            view.success(res.datas.infor);
                            // Runs after the rows are handed to the view: with pageSize 10, a
                            // reply of 7 rows calls noMore and a reply of 10 rows calls hasMore.
                            setDataStatus(res.datas.infor.size(), pageSize);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requests the other trip list in a single call, page "1" with up to "1000" rows, sent as
     * strings where getData sends ints. Results go to successUnfinished and setDataStatus is not
     * called, so load-more state is left as it was.
     */
    public void getDataForUnfinished() {
        Map<String, Object> mapTravel = new HashMap<>();
        mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
        mapTravel.put("type", "2");
        mapTravel.put("car_type", "4");
        mapTravel.put("finished", "2");
        mapTravel.put("nowpage", "1");
        mapTravel.put("page_num", "1000");
        String jsonTravel = StringUtil.toJson(mapTravel);
        String encryptTravel = "";
        try {
            encryptTravel = AESCrypt.getInstance().encrypt(jsonTravel);
        } catch (Exception e) {
        }
        Subscription subscription = Net.getService()
                .MyTravel(encryptTravel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ListBill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported as successUnfinished with null, the same way getData
                        // reports it.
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
     * Posts the caller's string unchanged to the cash endpoint; an OK code maps to successPay, any
     * other code to warningPay, and a transport error to error.
     */
    public void cash(String data) {
        Subscription subscription = Net.getService()
                .cash(data)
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
     * Same flow as cash against the home endpoint, except an OK reply calls successNoPay; the
     * non-OK and error branches call the same warningPay and error as cash.
     */
    public void home(String data) {
        Subscription subscription = Net.getService()
                .home(data)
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
