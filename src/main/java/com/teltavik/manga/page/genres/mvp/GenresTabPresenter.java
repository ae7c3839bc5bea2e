/*
 * Presenter of the genres tab. onCreate shows the loading dialog and calls loadGenres. Both its
 * result and its error hide the dialog, then either list the tags or show the network error view.
 * submitFeedback posts a JSON body and passes the server message, or the exception message, to the
 * view. Subscriptions go into the base presenter's disposables.
 */
package com.teltavik.manga.page.genres.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.genres.bean.GenresTagBean;

import com.blankj.utilcode.util.LogUtils;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.discover.contract2.GenresPresenter;
import app.discover.contract2.GenresView;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the genres tab: it loads the genre tags once the screen is created, and sends the
 * "wish" feedback typed into the report dialog.
 */
public class GenresTabPresenter extends BasePresenterImp<GenresView> implements GenresPresenter {

    public GenresTabPresenter(GenresView view) {
        super(view);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // The screen asks again only from its retry button, so the first load starts here.
        view.showLoadingDialog();
        loadGenres();
    }

    @Override
    public void loadGenres() {
        // When called again after onCreate this does not show the loading dialog itself; it only
        // hides it on completion.
        Disposable disposable = ApiManager.getInstance().getService().getGenreTagsList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::onGenresLoaded, this::onGenresError);
        disposables.add(disposable);
    }

    private void onGenresLoaded(CommonBeanWrapper<GenresTagBean> data) throws Exception {
        view.hideLoadingDialog();
        // Cleared before the tags are shown, so an earlier error view does not cover them.
        view.hideEmptyErrorView();
        view.showGenres(data.items);
    }

    private void onGenresError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        view.hideLoadingDialog();
        // Any tag list already shown is left in place under the error view.
        view.showEmptyErrorView(Utils.getApp().getString(R.string.txt_net_is_error), "1");
    }

    /**
     * The feedback body uses the keys "desc" and "type"; type 5 is the book wish, as on the search
     * screen.
     */
    @Override
    public void submitFeedback(String content) {
        JsonObject params = new JsonObject();
        // content is not checked here, so an empty wish is sent as is.
        params.addProperty("desc", content);
        params.addProperty("type", 5);

        Disposable disposable = ApiManager.getInstance().getService().submitFeedback(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onFeedbackResult, this::onFeedbackError);
        disposables.add(disposable);
    }

    private void onFeedbackResult(HttpResponse response) throws Exception {
        // Code 0 is success; the server message is shown in either case.
        if (response.getCode() == 0) {
            view.onFeedbackSuccess();
        }
        view.showMessage(response.getMsg());
    }

    private void onFeedbackError(Throwable throwable) throws Exception {
        LogUtils.e(throwable.getMessage());
        // The exception message goes straight to the user and may be null for an exception created
        // without one.
        view.showMessage(throwable.getMessage());
    }
}
