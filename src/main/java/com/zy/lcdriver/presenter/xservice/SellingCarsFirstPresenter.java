/*
 * Uploads a car-sale form and its photos through the sellCar call as one multipart request. Each
 * path becomes an image part, and the args string is sent in a part named "args". The request runs
 * on an IO thread with the result on the Android main thread. Only a response code equal to
 * Const.OK calls view.success, while a non-OK code or a failed call calls view.error.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.xservice.SellingCarsFirstView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellingCarsFirstPresenter extends BasePresenterImp<SellingCarsFirstView> {
    public void sellCar(String args,List<String>paths){
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The name after the last slash serves as both the field name and the file name, so
        // /storage/car1.jpg becomes car1.jpg. A path without a slash is used in full. With no
        // paths, only args is sent.
        for (String path : paths){
            parts.add(MultipartBody.Part.createFormData(path.substring(path.lastIndexOf("/")+1),path.substring(path.lastIndexOf("/")+1),
                    RequestBody.create(MediaType.parse("image/*"),new File(path))));
        }
        MultipartBody.Part arg= MultipartBody.Part.createFormData("args", args);
        Subscription subscription = Net.getService().sellCar(arg,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This matches the non-OK branch below, so the view receives no detail
                        // about the failure.
                        view.error();
                    }

                    @Override
                    public void onNext(Res res) {
                        if (res.code==Const.OK){
                            view.success();
                        }else  view.error();
                    }
                });
        addSubscription(subscription);
    }
}
