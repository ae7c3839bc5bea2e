/*
 * Builds a JSON body with emailCode, email and password, then sends it through ApiManager's
 * register call. Code 0 saves the returned LoginResultBean, shows the server message and passes
 * the same bean to onRegisterSuccess; any other code goes to onRegisterFailed. Transport errors
 * toast a network notice when offline, and otherwise reach onRegisterFailed with code -1. onCreate
 * runs the empty init, and onDestroy hands the latest request to addDisposable.
 */
package com.teltavik.manga.page.login.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.network.response.HttpResponse;

import com.teltavik.common.utils.ToastUtils;
import app.account.AccountService;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.LogUtils;
import e.w.b.h.g.auth.RegisterCallbacks;
import e.w.b.h.g.auth.RegisterView;


import io.reactivex.disposables.Disposable;

/**
 * Submits registrations and reports the outcome to view. AccountService supplies saveAccountInfo
 * and DisposableView addDisposable.
 */
public class RegisterPresenter implements RegisterView, AccountService {
    public final RegisterCallbacks view;

    /**
     * Latest registration request; each onRegisterSubmit replaces it, so only the newest one is
     * passed to addDisposable.
     */
    public Disposable disposable;

    public RegisterPresenter(RegisterCallbacks view) {
        this.view = view;
    }

    /**
     * Hands only the Disposable currently in the field to addDisposable.
     */
    public void disposeRequest() {
        addDisposable(disposable);
    }

    @Override
    public void onRegisterSubmit(String email, String emailCode, String password) {
        JsonObject params = new JsonObject();
        params.addProperty("emailCode", emailCode);
        params.addProperty("email", email);
        params.addProperty("password", password);
        disposable = ApiManager.getInstance().getService().register(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleRegisterResponse, throwable -> {
                    com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.show(R.string.app_please_check_network);
                    } else {
                        // -1 stands in for a server code, so onRegisterFailed handles both server
                        // rejections and online transport errors.
                        view.onRegisterFailed(-1, throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        disposeRequest();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        init();
    }

    // Called when the lifecycle owner is created; nothing to set up here.
    public void init() {}

    private void handleRegisterResponse(HttpResponse response) throws Exception {
        // The whole response is serialized to JSON and logged before its code is checked.
        LogUtils.logJson(new Gson().toJson(response));

        int code = response.getCode();
        if (code == 0) {
            // The account is saved first, so it is already stored when onRegisterSuccess runs with
            // the same bean.
            saveAccountInfo((LoginResultBean) response.getData(),false);
            view.showMessage(response.getMsg());
            view.onRegisterSuccess((LoginResultBean) response.getData());
        } else {
            view.onRegisterFailed(code, response.getMsg());
        }

    }
}
