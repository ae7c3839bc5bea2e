/*
 * Loads, edits and uploads parts of the author profile for an AuthorProfilePresenter2 view.
 * hideProgress fetches the profile for setAuthorProfile, and uploadAvatar sends an image file and
 * hands the returned full path to setModifyImage. onUploadSuccess sends the edited fields as JSON
 * and, on success, stores the gender locally before calling updateAuthorProfile. Every request is
 * kept in disposables, and errors are logged and shown as a message or a toast.
 */
package com.teltavik.manga.page.newauthor.mvp;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.h5.bean.FilePathBean;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;

import com.teltavik.common.utils.ToastUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import app.common.SpUtils;
import app.author.mvp.AuthorProfilePresenter2;
import app.author.mvp.AuthorProfileView;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthorInformationPresenter extends BasePresenterImp<AuthorProfilePresenter2> implements AuthorProfileView {

    public AuthorInformationPresenter(AuthorProfilePresenter2 view) {
        super(view);
    }

    /**
     * Only the full path from the response reaches the view, and no loading dialog is touched on
     * success.
     */
    private void onAvatarUploaded(FilePathBean bean) throws Exception {
        view.setModifyImage(bean.getFullPath());
    }

    /**
     * The gender saved under user_gender comes from the profile the server returns, not from the
     * request params. It is stored before the view is told to update.
     */
    private void onProfileUpdated(AuthorProfile profile) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        SpUtils.put("user_gender", profile.getGender());
        view.updateAuthorProfile();
    }

    private void onProfileUpdateError(Throwable throwable) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        LogUtils.log(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onProfileLoaded(AuthorProfile profile) throws Exception {
        view.setAuthorProfile(profile);
    }

    private void onProfileLoadError(Throwable throwable) throws Exception {
        LogUtils.log(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    @Override
    public void hideProgress() {
        // Requests the author profile. A failure is logged and shown through view.showMessage,
        // with no dialog to hide.
        final Disposable disposable = ApiManager.getInstance().getService().getAuthorProfile()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(profile -> onProfileLoaded(profile), error -> onProfileLoadError(error));
        disposables.add(disposable);
    }

    @Override
    public void uploadAvatar(File file) {
        // The file is sent as one multipart part named image, with the file's own name as the
        // filename and the multipart/form-data media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        final Disposable disposable = ApiManager.getInstance().getService().uploadImage(part)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(bean -> onAvatarUploaded(bean), throwable -> {
                    // The toast shows a fixed upload-error string, not the throwable message that
                    // the other handlers show.
                    DialogTopUpView.getInstance().hideLoadingDialog();
                    LogUtils.log("throwable::" + throwable.getMessage());
                    ToastUtils.show(R.string.txt_upload_pic_error);
                });
        disposables.add(disposable);
    }

    @Override
    public void onUploadSuccess(JsonObject params) {
        // The dialog shown here is hidden by both onProfileUpdated and onProfileUpdateError.
        DialogTopUpView.getInstance().showLoadingDialog("");
        final Disposable disposable = ApiManager.getInstance().getService().updateAuthorProfile(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(profile -> onProfileUpdated(profile), error -> onProfileUpdateError(error));
        disposables.add(disposable);
    }
}
