/*
 * Posts a job form and its images through the recruit call as one multipart request. Each path in
 * the list becomes an image part, and args travels in a form part named "args". The request runs
 * on an IO thread, and the response is handled on the Android main thread, where a Const.OK code
 * calls view.success and anything else, including a failed call, calls view.error.
 */
package com.zy.lcdriver.presenter.xservice;

import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.xservice.ForJobPublishView;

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

public class ForJobPublishPresenter extends BasePresenterImp<ForJobPublishView>{
    public void recruit(String args,List<String>paths){
        List<MultipartBody.Part> parts = new ArrayList<>();
        // For x/y/c.jpg, both the field name and the file name are c.jpg. An empty list results in
        // a request that carries args alone.
        for (String path : paths){
            parts.add(MultipartBody.Part.createFormData(path.substring(path.lastIndexOf("/")+1),path.substring(path.lastIndexOf("/")+1),
                    RequestBody.create(MediaType.parse("image/*"),new File(path))));
        }
        MultipartBody.Part arg= MultipartBody.Part.createFormData("args", args);
        Subscription subscription = Net.getService().recruit(arg,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed calls and rejected submissions both end in the same error
                        // callback, which carries no message.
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
