/*
 * Loads paged lists of finished entries and a single list of unfinished ones from MyTravel, and
 * sends the per-order cash and home calls. It matches OwnSXingchengPresenter except that car_type
 * is "3". The parameter map is keyed by the current user, serialized to JSON, encrypted with
 * AESCrypt and sent as one string. getData reports each page's size to the base class through
 * setDataStatus. Callbacks run on the main thread, and each subscription is registered through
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

/**
 *
 * 行程的Presenter
 */
public class OwnXingchengPresenter extends RefreshAndLoadMorePresenter<OwnXingchengView> {

    @Override
    public void getData(int pageIndex, int pageCount) {
        Map<String, Object> mapTravel = new HashMap<>();
        // The user id comes from view.getContext(), so the view has to be attached before getData
        // is called.
        mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
        mapTravel.put("type", "2");
        // car_type "3" is the only value that differs from OwnSXingchengPresenter's requests; type
        // and finished are fixed strings here.
        mapTravel.put("car_type", "3");
        mapTravel.put("finished", "1");
        // pageIndex and pageCount go in as boxed Integers, while getDataForUnfinished puts its
        // paging values in as strings.
        mapTravel.put("nowpage", pageIndex);
        mapTravel.put("page_num", pageCount);
        String json = StringUtil.toJson(mapTravel);
        // An exception from encrypt is swallowed, d stays at its initial value, and the request is
        // sent anyway.
        String d = "";
        try {
            d = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e1) {
        }
        Subscription subscription = Net
                .getService()
                .MyTravel(d)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ListBill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error delivers success(null) and skips setDataStatus, so the
                        // view must handle a null list.
                        view.success(null);

                    }

                    @Override
                    public void onNext(Res<ListBill> zyResList) {
                        // A non-OK code triggers neither a view callback nor setDataStatus.
                        if (zyResList.code == Const.OK) {
                            view.success(zyResList.datas.infor);
                            // Called after the view receives the list, with the received count and
                            // the requested page size. For example, 10 items for a page size of 10
                            // gives setDataStatus(10, 10). datas and infor must be non-null
                            // whenever the code is OK.
                            setDataStatus(zyResList.datas.infor.size(), pageCount);
                        }
                    }
                });
        addSubscription(subscription);
    }


    /**
     *
     * 获取未完成的行程
     */
    public void getDataForUnfinished() {
        Map<String, Object> mapTravel = new HashMap<>();
        mapTravel.put("user_id", new UserUtil(view.getContext()).getUserId());
        mapTravel.put("type", "2");
        mapTravel.put("car_type", "3");
        // finished "2" asks for the unfinished entries. nowpage "1" and page_num "1000" request a
        // single page of up to 1000 entries, and no paging state is reported.
        mapTravel.put("finished", "2");
        mapTravel.put("nowpage", "1");
        mapTravel.put("page_num", "1000");
        String json = StringUtil.toJson(mapTravel);
        String d = "";
        try {
            d = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e1) {
        }
        Subscription subscription = Net
                .getService()
                .MyTravel(d)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ListBill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error delivers successUnfinished(null), while a non-OK code
                        // delivers nothing.
                        view.successUnfinished(null);

                    }

                    @Override
                    public void onNext(Res<ListBill> zyResList) {
                        if (zyResList.code == Const.OK) {
                            view.successUnfinished(zyResList.datas.infor);
                        }
                    }
                });
        addSubscription(subscription);
    }


    /**
     * @param order
     */
    public void cash(String order) {
        // order goes to the service unchanged.
        Subscription subscription = Net
                .getService()
                .cash(order)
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
                    public void onNext(Res po) {
                        // Three outcomes are possible: OK calls successPay(), another code calls
                        // warningPay(), and a transport error calls error().
                        if (po.code == Const.OK) {
                            view.successPay();
                        } else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }


    /**
     * @param order
     */
    public void home(String order) {
        Subscription subscription = Net
                .getService()
                .home(order)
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
                    public void onNext(Res po) {
                        // Success here means successNoPay(), while rejection shares warningPay()
                        // with cash.
                        if ( po.code ==  Const.OK ){
                            view.successNoPay();
                        } else {
                            view.warningPay();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
