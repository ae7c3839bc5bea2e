/*
 * Sends an author's profile to the server, reads it back, and uploads an avatar image.
 * updateAuthor and registerAuthor build a JSON body from the given fields and check the raw
 * HttpResponse code themselves: 0 counts as success, and any other code shows the server message.
 * loadAuthorProfile and uploadAvatar instead pass through ResponseTransformer.handleResult and
 * receive the typed result. Each request's Disposable is kept in disposables.
 */
package com.teltavik.manga.page.author.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import api.service.ApiManager;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.network.scheduler.SchedulerTransformer;
import com.teltavik.manga.base.network.transformer.ResponseTransformer;
import com.blankj.utilcode.util.LogUtils;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.author.contract.AuthorInformationPresenterContract;
import com.teltavik.manga.page.author.contract.AuthorInformationViewContract;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.h5.bean.FilePathBean;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthorInformationPresenter extends BasePresenterImp<AuthorInformationViewContract> implements AuthorInformationPresenterContract {

    public AuthorInformationPresenter(AuthorInformationViewContract view) {
        super(view);
    }

    /**
     * Calls unsubscribe from the base presenter when the owner is destroyed, without calling
     * super.onDestroy.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        unsubscribe();
    }

    @Override
    public void updateAuthor(int authorId, String avatar, String authorName, int gender, String email, String desc) {
        // Sends authorId along with the editable fields. registerAuthor builds the same body
        // without authorId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authorId", authorId);
        jsonObject.addProperty("avatar", avatar);
        jsonObject.addProperty("authorName", authorName);
        jsonObject.addProperty("gender", gender);
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("desc", desc);
        // There is no handleResult step here, so the callback receives the whole HttpResponse and
        // must check its code itself.
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .updateAuthorProfile(jsonObject)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .subscribe(this::onUpdateResult, this::onUpdateError);
        disposables.add(disposable);
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onUpdateResult(HttpResponse httpResponse) throws Exception {
        // Code 0 tells the view to apply the update. Any other code only shows the message the
        // server returned.
        if (httpResponse.getCode() == 0) {
            view.setAuthorUpdate();
        } else {
            view.showMessage(httpResponse.getMsg());
        }
    }

    @Override
    public void registerAuthor(String avatar, String authorName, int gender, String email, String desc) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("avatar", avatar);
        jsonObject.addProperty("authorName", authorName);
        jsonObject.addProperty("gender", gender);
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("desc", desc);
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .registerAuthor(jsonObject)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .subscribe(this::onRegisterResult, this::onRegisterError);
        disposables.add(disposable);
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onRegisterResult(HttpResponse httpResponse) throws Exception {
        // Same code check as onUpdateResult: 0 tells the view the registration succeeded, and
        // anything else shows the server message.
        if (httpResponse.getCode() == 0) {
            view.setAuthorRegister();
        } else {
            view.showMessage(httpResponse.getMsg());
        }
    }

    @Override
    public void loadAuthorProfile() {
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .getAuthorProfile()
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onProfileLoaded, this::onProfileError);
        disposables.add(disposable);
    }

    private void onProfileError(Throwable throwable) throws Exception {
        // An error only shows a message, and the view's profile is left as it was.
        view.showMessage(throwable.getMessage());
    }

    private void onProfileLoaded(AuthorProfile authorProfile) throws Exception {
        view.setAuthorProfile(authorProfile);
    }

    @Override
    public void uploadAvatar(File file) {
        // The file is sent as a multipart form part named image, carrying the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        Disposable disposable = ApiManager.getInstance()
                .getService()
                .uploadImage(body)
                .compose(SchedulerTransformer.getInstance().applySchedulers())
                .compose(ResponseTransformer.handleResult())
                .subscribe(this::onImageUploaded, throwable -> {
                    // An error hides the loading indicator of the shared DialogTopUpView instance,
                    // logs the cause and shows the upload-failure toast.
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.d("throwable::" + throwable.getMessage());
                    ToastUtils.show(R.string.txt_upload_pic_error);
                });
        disposables.add(disposable);
    }

    private void onImageUploaded(FilePathBean filePathBean) throws Exception {
        // Only the full path of the uploaded file is passed to the view.
        view.setModifyImage(filePathBean.getFullPath());
    }
}
