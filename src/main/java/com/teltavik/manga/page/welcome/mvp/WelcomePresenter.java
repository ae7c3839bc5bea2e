/*
 * Handles the login requests behind the welcome flow. showLoginError posts an authorization code
 * and source to loginByToken, and onStateChanged calls guestLogin. A response with code 0 saves
 * the account through AccountHelper (marked as guest or not), passes on the server message and
 * calls onLoginSuccess with the source value. Any other code only shows the message. Every
 * subscription is added to the inherited disposables.
 */
package com.teltavik.manga.page.welcome.mvp;

import com.blankj.utilcode.util.NetworkUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltavik.common.utils.ToastUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import analytics.EventLogger;
import app.common.LogUtils;
import app.account.AccountService;
import app.account.AccountHelper;
import app.login.contract.LoginView;
import app.login.contract.LoginCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WelcomePresenter extends BasePresenterImp<LoginCallback> implements LoginView, AccountService {

    public WelcomePresenter(LoginCallback mView) {
        super(mView);
    }

    @Override
    public void onStart() {
    }

    /**
     * Logs in with the given authorization code.
     *
     * @param code    authorization code sent as "code"
     * @param logging login source sent as "source"
     */
    @Override
    public void showLoginError(String code, int logging) {
        // The request body is a JSON object such as {"code": "abc", "source": 2}, built from the
        // two arguments.
        JsonObject params = new JsonObject();
        params.addProperty("code", code);
        params.addProperty("source", logging);
        Disposable disposable = ApiManager.getInstance().getService().loginByToken(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(httpResponse -> onLoginResponse(logging, httpResponse), throwable -> onLoginError(throwable));
        disposables.add(disposable);
    }

    @Override
    public void onStop() {

    }

    /**
     * Tells the view about the failure first. It then checks connectivity on the io scheduler and
     * decides on the toast from that result on the main thread.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        view.onLoginFail();
        Disposable disposable = Single.<Boolean>create(emitter -> emitter.onSuccess(NetworkUtils.isConnected())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                ToastUtils.show(R.string.app_please_check_network);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Logs the whole response as JSON, then saves the account as a non-guest before notifying the
     * view; a non-zero code only shows the message and does not call onLoginFail.
     */
    private void onLoginResponse(int logging, HttpResponse<LoginResultBean> httpResponse) throws Exception {
        Gson serializer = new Gson();
        LogUtils.log(serializer.toJson(httpResponse));
        // code 0: 为服务器登录成功
        if (httpResponse.getCode() == 0) {
            saveAccountInfo(httpResponse.getData(), false);
            view.showMessage(httpResponse.getMsg());
            view.onLoginSuccess(httpResponse.getData(), logging);
        } else {
            view.showMessage(httpResponse.getMsg());
        }
    }

    @Override
    public void onStateChanged(int logging) {
        // Guest login sends no parameters; logging is used only for the success callback.
        Disposable disposable = ApiManager.getInstance().getService().guestLogin()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(httpResponse -> onGuestLoginResponse(logging, httpResponse), throwable -> onGuestLoginError(throwable));
        disposables.add(disposable);
    }

    /**
     * Same flow as onLoginResponse, except the account is saved as a guest and a guest login event
     * is logged after the view is notified.
     */
    private void onGuestLoginResponse(int logging, HttpResponse<LoginResultBean> httpResponse) throws Exception {
        Gson serializer = new Gson();
        LogUtils.log(serializer.toJson(httpResponse));
        // code 0: 为服务器登录成功
        if (httpResponse.getCode() == 0) {
            saveAccountInfo(httpResponse.getData(), true);
            view.showMessage(httpResponse.getMsg());
            view.onLoginSuccess(httpResponse.getData(), logging);
            EventLogger.logEventWithFlag("logging", "guest");
        } else {
            view.showMessage(httpResponse.getMsg());
        }
    }

    /**
     * Unlike onLoginError, the network toast is shown every time, without a connectivity check.
     */
    private void onGuestLoginError(Throwable throwable) throws Exception {
        com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
        view.onLoginFail();
        ToastUtils.show(R.string.app_please_check_network);
    }

    @Override
    public String getUserToken() {
        // Both account methods delegate to AccountHelper and pass this presenter as the service.
        return AccountHelper.getUserToken(this);
    }

    @Override
    public void saveAccountInfo(LoginResultBean result, boolean isGuest) {
        AccountHelper.saveAccountInfo(this, result, isGuest);
    }
}
