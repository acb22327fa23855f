/*
 * Submits a contract form and its images in one multipart request. Each local path becomes a file
 * part, the args string goes in a part named "args", and the upload runs on an IO thread with the
 * result delivered on the Android main thread. The view gets success only when the response code
 * equals Const.OK, and a failed call or any other code both lead to the same error callback with
 * no message.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.xservice.ContractPublishView;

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

public class ContractPublishPresenter extends BasePresenterImp<ContractPublishView>{
    public void contractCar_add(String args,List<String>paths){
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each image part uses the text after the last slash as both its field name and its file
        // name, so /sdcard/DCIM/a.jpg gives a.jpg. A path with no slash is used whole, because
        // lastIndexOf returns -1. An empty list sends only the args part.
        for (String path : paths){
            parts.add(MultipartBody.Part.createFormData(path.substring(path.lastIndexOf("/")+1),path.substring(path.lastIndexOf("/")+1),
                    RequestBody.create(MediaType.parse("image/*"),new File(path))));
        }
        MultipartBody.Part arg= MultipartBody.Part.createFormData("args", args);
        Subscription subscription = Net.getService().contractCar_add(arg,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and rejected responses share this one callback, so the
                        // view cannot tell them apart.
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
