/*
 * Registers the user as an author and then loads the new author profile in one chained request.
 * submitRegister builds the registration JSON, and a flatMap calls getAuthorProfile only when
 * registration returns code 0. Otherwise it throws ApiException, which ends in onRegisterError.
 * onRegisterResponse checks the profile response, saves a code-0 profile to AuthorProfileStore and
 * calls onAuthorRegister.
 */
package com.teltavik.manga.page.newauthor.mvp;

import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.exception.ApiException;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.author.mvp.AuthorRegisterPresenter;
import app.author.mvp.RegisterView;
import app.author.data.AuthorProfileStore;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

public class BecomeAnAuthorPresenter extends BasePresenterImp<AuthorRegisterPresenter> implements RegisterView {


    public BecomeAnAuthorPresenter(AuthorRegisterPresenter view) {
        super(view);
    }

    /**
     * Receives both network failures and the ApiException raised for a failed registration, and
     * shows the message in either case.
     */
    private void onRegisterError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.showMessage(throwable.getMessage());
    }

    /**
     * Here response is the profile response, so a non-zero code means registration passed but the
     * profile load did not.
     */
    private void onRegisterResponse(HttpResponse response) throws Exception {
        if (response.getCode() == 0) {
            AuthorProfileStore.getInstance().saveAuthorProfile((AuthorProfile) response.getData());
            view.onAuthorRegister();
        } else {
            view.showMessage(response.getMsg());
        }
    }

    @Override
    public void submitRegister(String avatarUrl, String authorName, int sex, String idCard, String intro) {
        JsonObject params = new JsonObject();
        // The idCard argument is sent under the key email, and sex under gender.
        params.addProperty("avatar", avatarUrl);
        params.addProperty("authorName", authorName);
        params.addProperty("gender", sex);
        params.addProperty("email", idCard);
        params.addProperty("desc", intro);

        // On successful registration, load the new author profile
        Disposable disposable = ApiManager.getInstance().getService().registerAuthor(params)
                .flatMap(response -> {
                    // Throwing inside flatMap ends the chain, so getAuthorProfile is never called
                    // after a failed registration.
                    if (response.getCode() != 0) {
                        throw new ApiException(response.getCode(), response.getMsg());
                    }
                    return ApiManager.getInstance().getService().getAuthorProfile();
                })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> onRegisterResponse(response), throwable -> onRegisterError(throwable));
        disposables.add(disposable);
    }


}
