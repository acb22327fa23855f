/*
 * Three requests for IndexSView follow one pattern. Each reads the user id through UserUtil with
 * the view's context, adds fixed string fields, and posts the payload on an IO thread with results
 * on the main thread. getDataForUnfinished sends nowpage "1" and page_num "5" and hands the infor
 * list of the ListBill reply to successUnfinished(). The two select_driver_publist methods differ
 * only in the is_cross_city value and in whether results go to successin() or successout(). All
 * three report a transport failure by passing null to their success callback.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Bill;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.xservice.ListBill;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.IndexSView;
import com.zy.lcdriver.utils.AESCrypt;
import com.zy.lcdriver.utils.StringUtil;
import com.zy.lcdriver.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the driver's unfinished trips and the passengers his routes match. Each call builds a map,
 * serializes it to JSON, encrypts it with AESCrypt and sends the result as the only request
 * argument.
 */
public class IndexSPresenter extends BasePresenterImp<IndexSView> {

        public void getDataForUnfinished() {
            Map mapTravel = new HashMap<>();
            // A new UserUtil is created on each call, so the id is read at request time and the
            // presenter caches nothing. The view must be attached, because its context is needed
            // here.
            mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
            mapTravel.put("type", "2");
            mapTravel.put("car_type", "2");
            mapTravel.put("finished", "2");
            mapTravel.put("nowpage", "1");
            mapTravel.put("page_num", "5");
            String jsonTravel = StringUtil.toJson(mapTravel);
            String d = "";
            try {
                d = AESCrypt.getInstance().encrypt(jsonTravel);
            } catch (Exception e) {
            }

            // MyTravel takes only the encrypted string, with no fixed action names as in
            // IndexSGoPresenter.
            Subscription subscription = Net.getService().MyTravel(d)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ListBill>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport failure passes null, so successUnfinished must accept
                            // null as the failure signal. A non-OK code sends nothing at all.
                            view.successUnfinished(null);
                        }

                        @Override
                        public void onNext(Res<ListBill> res) {
                            if (res.code == Const.OK) {
                                // Only the infor field of the ListBill payload is passed to the
                                // view.
                                view.successUnfinished(res.datas.infor);
                            }
                        }
                    });
            addSubscription(subscription);
        }
        /**
         * Here is_cross_city is "2" and the reply goes to successin(). Apart from that value and
         * callback, this matches select_driver_publist_out, and both use the select_driver_publist
         * endpoint.
         */
        public void select_driver_publist_in() {
            Map mapTravel = new HashMap<>();
            mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
            mapTravel.put("is_cross_city","2");
            String jsonTravel = StringUtil.toJson(mapTravel);
            String d = "";
            try {
                d = AESCrypt.getInstance().encrypt(jsonTravel);
            } catch (Exception e) {
            }

            Subscription subscription = Net.getService().select_driver_publist(d)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<Bill>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // null marks a transport failure for successin(); a non-OK code gives
                            // no callback.
                            view.successin(null);
                        }

                        @Override
                        public void onNext(Res<ArrayList<Bill>> res) {
                            if (res.code == Const.OK) {
                                view.successin(res.datas);
                            }
                        }
                    });
            addSubscription(subscription);
        }

        /**
         * is_cross_city is "1" here. Results go to successout(), errors call
         * successout(null), and non-200 codes produce no callback.
         */
        public void select_driver_publist_out() {
            Map mapTravel = new HashMap<>();
            // The map holds the same two keys as in select_driver_publist_in, so the server
            // receives only the user id and the is_cross_city value.
            mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
            mapTravel.put("is_cross_city","1");
            String jsonTravel = StringUtil.toJson(mapTravel);
            String d = "";
            try {
                d = AESCrypt.getInstance().encrypt(jsonTravel);
            } catch (Exception e) {
            }

            Subscription subscription = Net.getService().select_driver_publist(d)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Res<ArrayList<Bill>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.successout(null);
                        }

                        @Override
                        public void onNext(Res<ArrayList<Bill>> res) {
                            if (res.code == Const.OK) {
                                // The Bill list from an OK reply is passed on as received,
                                // including when it is empty.
                                view.successout(res.datas);
                            }
                        }
                    });
            addSubscription(subscription);
        }


}
