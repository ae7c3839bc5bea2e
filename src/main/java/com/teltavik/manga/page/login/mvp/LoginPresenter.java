/*
 * Builds a JSON body with emailCode, email and password, then sends it through ApiManager's login
 * call. On the response, code 0 saves the returned LoginResultBean, shows the server message and
 * calls onLoginSuccess; any other code goes to onLoginFailed with that code and message. Transport
 * errors toast a network notice when offline and otherwise pass the throwable message to
 * showMessage. onCreate runs init, which does nothing, and onDestroy hands the latest request to
 * addDisposable.
 */
package com.teltavik.manga.page.login.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.network.response.HttpResponse;

import com.teltavik.common.utils.ToastUtils;
import app.account.AccountService;
import analytics.EventLogger;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import e.w.b.h.g.auth.LoginCallbacks;
import e.w.b.h.g.auth.LoginView;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * Submits email logins and reports the outcome to view. AccountService supplies saveAccountInfo
 * and DisposableView addDisposable.
 */
public class LoginPresenter implements LoginView, AccountService {
    public final LoginCallbacks view;

    /**
     * Latest login request; each onLoginSubmit overwrites it, so only the most recent one reaches
     * addDisposable.
     */
    public Disposable disposable;

    public LoginPresenter(LoginCallbacks view) {
        this.view = view;
    }

    /**
     * Only the Disposable currently in the field is passed; earlier requests that were replaced
     * are not.
     */
    public void disposeRequest() {
        addDisposable(disposable);
    }

    @Override
    public void onLoginSubmit(String email, String emailCode, String password) {
        JsonObject params = new JsonObject();
        params.addProperty("emailCode", emailCode);
        params.addProperty("email", email);
        params.addProperty("password", password);
        disposable = ApiManager.getInstance().getService().login(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleLoginResponse, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.show(R.string.app_please_check_network);
                    } else {
                        // When the device is online, errors are only shown as a message, and
                        // onLoginFailed is not called.
                        view.showMessage(throwable.getMessage());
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

    private void handleLoginResponse(HttpResponse response) throws Exception {
        // The login event is logged for every server response, failures included, but not for
        // transport errors.
        EventLogger.logLoginEvent("Email");
        int code = response.getCode();
        if (code == 0) {
            // getData is cast to LoginResultBean only on code 0, and the account is saved before
            // the view hears of success.
            saveAccountInfo((LoginResultBean) response.getData(),false);
            view.showMessage(response.getMsg());
            view.onLoginSuccess();
        } else {
            view.onLoginFailed(code, response.getMsg());
        }

    }
}
