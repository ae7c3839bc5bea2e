package com.teltavik.manga.page.mine.mvp;

import android.content.Context;

import c.r.n_2;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.h5.bean.FilePathBean;
import com.teltavik.manga.page.mine.bean.ProfileBean;

import core.app.common.widget.ToastUtils;
import api.service.ApiManager;
import core.app.main.base.network.schedulers.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import core.app.main.page.mine.contract.ProfileContract;
import core.app.main.page.mine.contract.ProfileView;

import e.d.a.a.u;
import e.m.e.m_2;

import f.a.x.b_2;

import java.io.File;

import m.b0;
import m.c0;
import m.g0;

/**
 * Presenter for the profile screen. It loads and saves the profile, uploads an avatar, and sends
 * every result back to the ProfileView.
 */
public class ProfilePresenter extends BasePresenterImp<ProfileView>
    implements ProfileContract {

    public ProfilePresenter(ProfileView view) {
        super(view);
    }

    @Override public void updateProfile(Context context, String avatar, String nickname,
        int gender, String birthday, String email) {
        m_2 params = new m_2();
        params.u("avatar", avatar);
        params.u("nickname", nickname);
        params.t("gender", gender);
        params.u("birthday", birthday);
        params.u("email", email);

        // The success callback captures context to look up the success text, so the context stays
        // referenced until the request ends or is cleared.
        b_2 disposable = ApiManager.getInstance().getApiService().updateProfile(params)
            .f(SchedulerProvider.getInstance().applySchedulers())
            .B(
                res -> onUpdateProfileResult(context, res),
                throwable -> onUpdateProfileError(throwable));

        // Kept with the presenter's disposables so that z can cancel it along with the others.
        disposables.b(disposable);
    }

    @Override public void getProfile() {
        b_2 disposable = ApiManager.getInstance().getApiService().getProfile()
            .f(SchedulerProvider.getInstance().applySchedulers())
            .f(MainThreadSchedulers.apply())
            .B(this::onProfileLoaded, this::onProfileLoadError);

        disposables.b(disposable);
    }

    @Override public void uploadAvatar(File file) {
        // The file goes out as multipart form data under the part name "image" with its own file
        // name. Renaming "image" changes the field the server receives.
        g0 requestFile =
            g0.create(b0.d("multipart/form-data"), file);
        c0.b_2 body =
            c0.b_2.c("image", file.getName(), requestFile);

        b_2 uploadDisposable = ApiManager.getInstance().getApiService().uploadImage(body)
            .f(SchedulerProvider.getInstance().applySchedulers())
            .f(MainThreadSchedulers.apply())
            .B(this::onAvatarUploaded, throwable -> {
                DialogTopUpView.getInstance().hideLoadingDialog();
                LogUtils.log("throwable::" + throwable.getMessage());
                ToastUtils.show(R.string.txt_upload_pic_error);
            });
        disposables.b(uploadDisposable);
    }

    private void onProfileLoaded(ProfileBean profileBean) throws Exception {
        view.setProfile(profileBean);
    }

    private void onProfileLoadError(Throwable throwable) throws Exception {
        view.showEmptyErrorView(Utils.e().getString(R.string.txt_net_is_error), "1");
    }

    private void onUpdateProfileResult(Context context, HttpResponse data) throws Exception {
        // Only code 0 counts as saved. Any other code shows the server's message, and setUpdate is
        // not called.
        if (data.getCode() == 0) {
            view.setUpdate();
            view.showMessage(context.getString(R.string.save_successfully));
        } else {
            view.showMessage(data.getMsg());
        }
    }

    private void onUpdateProfileError(Throwable throwable) throws Exception {
        u.n(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    private void onAvatarUploaded(FilePathBean filePathBean) throws Exception {
        view.setModifyImage(filePathBean.getFullPath());
    }

    /**
     * Cancels every request this presenter still holds.
     */
    @Override
    public void z(n_2 owner) {
        clearDisposables();
    }
}
