/*
 * Fetches the city list over the network for the city picker screen and hands the results to the
 * activity passed to the constructor, not to the base class view. The request runs on an IO thread
 * and its callbacks run on the Android main thread. Before the list is delivered, each city's
 * pinyin field is filled from its area name. The subscription is registered with the base
 * presenter through addSubscription.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.citypicker.CityPickerActivity;
import com.zy.lcdriver.citypicker.model.City;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.CityPickerView;
import com.zy.lcdriver.utils.StringUtil;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityPickerPresenter extends BasePresenterImp<CityPickerView> {

    /**
     * Every callback in GetCityList goes to this activity, and only the one-argument constructor
     * sets it.
     */
    CityPickerActivity cityPickerActivity;

    public CityPickerPresenter() {
    }

    public CityPickerPresenter(CityPickerActivity cityPickerActivity) {
        this.cityPickerActivity = cityPickerActivity;
    }

    public void GetCityList() {
        Subscription subscription = Net.getService().GetCityList("user", "getcitylist")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<ArrayList<City>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        cityPickerActivity.error();
                    }

                    @Override
                    public void onNext(Res<ArrayList<City>> res) {
                        if (res.code == Const.OK) {
                            for (int i = 0; i < res.datas.size(); i++) {
                                // Pinyin is computed here on the main thread, once per city,
                                // before the list reaches success().
                                res.datas.get(i).pinyin = StringUtil.getPinyin(res.datas.get(i).area_name);
                            }
                            cityPickerActivity.success(res.datas);
                        } else {
                            cityPickerActivity.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
