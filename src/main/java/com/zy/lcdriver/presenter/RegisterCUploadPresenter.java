/*
 * Uploads a driver's registration photos as multipart requests. Each document photo goes through
 * upload, which posts mobile, type and the file under car_imgsrc to post_Qualifications, runs on
 * the io scheduler and delivers on the main thread. The avatar goes to post_av_driver with the
 * file under imgsrc plus the mobile, and only that reply reaches the view, as successRegister or
 * errorRegister. Every subscription is added to the base, so detachView cancels any upload still
 * running.
 */
package com.zy.lcdriver.presenter;

import com.zy.lcdriver.model.Avatar;
import com.zy.lcdriver.model.Res;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.network.Net;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.RegisterCUploadView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterCUploadPresenter extends BasePresenterImp<RegisterCUploadView> {

    /**
     * Builds the request without starting it; nothing is sent until DriverImage subscribes. The
     * body reads the file when it is written out, so path must still name a readable file then,
     * and the media type is image/jpeg whatever the file holds.
     */
    private Observable<Res> upload(String phone, String path, String type) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return Net.getService().post_Qualifications(
                MultipartBody.Part.createFormData("mobile", phone),
                MultipartBody.Part.createFormData("type", type),
                MultipartBody.Part.createFormData("car_imgsrc", file.getName(), requestFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One document photo, sent as soon as it is picked; type tags which document it is. Its
     * outcome is not reported: the finish button checks that every slot holds a photo.
     */
    public void DriverImage(String phone, String path, String type) {
        // The empty callbacks drop every outcome, and the empty onError also keeps RxJava from
        // rethrowing a failed upload.
        addSubscription(upload(phone, path, type).subscribe(new Subscriber<Res>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Res res) {

            }
        }));
    }

    /**
     * The avatar, sent by the finish button to the avatar upload (its type tag is not needed
     * there); its outcome ends the registration.
     */
    public void DriverImageHeader(String phone, String path, String type) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // Differs from upload: the file part comes first, under imgsrc, there is no type part, and
        // the reply is parsed as Res<Avatar>.
        Subscription subscription = Net.getService().post_av_driver(
                MultipartBody.Part.createFormData("imgsrc", file.getName(), requestFile),
                MultipartBody.Part.createFormData("mobile", phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Avatar>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure has no server message, so the exception's own
                        // message is shown, and it can be null.
                        view.errorRegister(e.getMessage());
                    }

                    @Override
                    public void onNext(Res<Avatar> res) {
                        if (res.code == Const.OK) {
                            view.successRegister();
                        } else {
                            // Any code other than Const.OK passes on the server's message text.
                            view.errorRegister(res.message);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
