/*
 * Sends the profile screen's network requests (fetching the profile, saving edited fields and
 * uploading an avatar image) through the shared API service, and routes each reply to a private
 * callback that updates the view. Every subscription is added to the inherited disposables
 * collection, and unsubscribe() is called from onCreate. The request methods only start work.
 * Results arrive later through the subscribe callbacks, so the view must be ready to take them at
 * any time after a call.
 */
package com.teltavik.manga.page.mine.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.h5.bean.FilePathBean;
import com.teltavik.manga.page.mine.bean.ProfileBean;

import com.teltavik.common.utils.ToastUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import com.teltavik.manga.page.mine.contract.IProfilePresenter;
import com.teltavik.manga.page.mine.contract.IProfileView;

import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter extends BasePresenterImp<IProfileView>
    implements IProfilePresenter {

    public ProfilePresenter(IProfileView view) {
        super(view);
    }

    @Override public void updateProfile(Context context, String avatar, String nickname,
        int gender, String birthday, String email) {
        // All five fields are always sent. With Gson's addProperty a null String becomes a JSON
        // null rather than being left out, and gender goes as a number.
        JsonObject params = new JsonObject();
        params.addProperty("avatar", avatar);
        params.addProperty("nickname", nickname);
        params.addProperty("gender", gender);
        params.addProperty("birthday", birthday);
        params.addProperty("email", email);

        Disposable disposable = ApiManager.getInstance().getService().updateProfile(params)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(
                res -> onUpdateProfileResult(context, res),
                throwable -> onUpdateProfileError(throwable));

        // Kept with the presenter's disposables so onCreate can cancel it along with the others.
        disposables.add(disposable);
    }

    @Override public void getProfile() {
        Disposable disposable = ApiManager.getInstance().getService().getProfile()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .subscribe(this::onProfileLoaded, this::onProfileLoadError);

        disposables.add(disposable);
    }

    /**
     * Sends the file as a multipart form part named "image" that carries the file's own name as
     * its filename.
     */
    @Override public void uploadAvatar(File file) {
        RequestBody requestFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
            MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        Disposable uploadDisposable = ApiManager.getInstance().getService().uploadImage(body)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(MainThreadSchedulers.transformer())
            .subscribe(this::onAvatarUploaded, throwable -> {
                // On failure the loading dialog held by DialogTopUpView is dismissed first, then
                // the message is logged and a fixed upload-error toast is shown.
                DialogTopUpView.getInstance().hideLoadingDialog();
                LogUtils.log("throwable::" + throwable.getMessage());
                ToastUtils.show(R.string.txt_upload_pic_error);
            });
        disposables.add(uploadDisposable);
    }

    private void onProfileLoaded(ProfileBean profileBean) throws Exception {
        view.setProfile(profileBean);
    }

    /**
     * Every load failure, whatever its cause, shows the same network-error text taken from the
     * app's resources.
     */
    private void onProfileLoadError(Throwable throwable) throws Exception {
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    /**
     * A code of 0 counts as saved: setUpdate runs before the localized success text is shown. Any
     * other code shows the server's own msg text instead.
     */
    private void onUpdateProfileResult(Context context, HttpResponse data) throws Exception {
        if (data.getCode() == 0) {
            view.setUpdate();
            view.showMessage(context.getString(R.string.save_successfully));
        } else {
            view.showMessage(data.getMsg());
        }
    }

    /**
     * Transport or parsing failures land here instead of in onUpdateProfileResult, and the raw
     * exception message, which getMessage may return as null, is shown to the user.
     */
    private void onUpdateProfileError(Throwable throwable) throws Exception {
        com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    /**
     * Only the full path from the upload reply is passed on, and the view decides what to do with
     * it.
     */
    private void onAvatarUploaded(FilePathBean filePathBean) throws Exception {
        view.setModifyImage(filePathBean.getFullPath());
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        unsubscribe();
    }
}
