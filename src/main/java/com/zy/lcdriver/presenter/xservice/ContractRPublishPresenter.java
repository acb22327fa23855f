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

/**
 * Builds the same multipart upload as the contract publish screen: one image part per path plus a
 * part named "args", sent through contractCar_add. The request runs on an IO thread and reports
 * back on the Android main thread. The view's success callback runs only when the code equals
 * Const.OK, and every other outcome, including a thrown error, calls view.error without a message.
 */
public class ContractRPublishPresenter extends BasePresenterImp<ContractPublishView> {
    public void contractCar_add(String args,List<String>paths){
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The field name and the file name are both the segment after the last slash, for example
        // photos/b.png becomes b.png. A bare name with no slash stays unchanged.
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
                        // A failed call reports the same way as a response with a non-OK code.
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
