package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Avatar;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.model.User;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.OwnInfoView;
import com.zy.lcdriver.utils.UserUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnInfoPresenter extends BasePresenterImp<OwnInfoView> {
    /**
     * Sends the file at local path imageUrl as the multipart part imgsrc, named after the file's
     * own name and always typed image/jpeg. The phone number is sent alongside it as the part
     * mobile.
     */
    public void DriverImage(String phone, String imageUrl) {
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        File file = new File(imageUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用imgsrc
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgsrc", file.getName(), requestFile);
        MultipartBody.Part description = MultipartBody.Part.createFormData("mobile", phone);
        // 执行请求

        Subscription subscription = Net.getService().post_av_driver(body, description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Avatar>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error();
                    }

                    @Override
                    public void onNext(Res<Avatar> res) {
                        // The stored user is read and touxiang is rebuilt from the returned avatar
                        // path. The stored info is then removed and the updated user written back,
                        // and only after that is the view told. Other codes leave the stored user
                        // unchanged and tell the view of the failure.
                        if (res.code == Const.OK) {
                            User user = new UserUtil(view.getContext()).getUser();
                            user.touxiang = Net.IMAGE_URL + "Uploads/" + res.datas.avatar;
                            new UserUtil(view.getContext()).removeUserInfo();
                            new UserUtil(view.getContext()).putUser(user);
                            view.success();
                        } else {
                            view.error();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
