/*
 * syncCookies puts the signed-in user into the X5 CookieManager before a URL loads, and each
 * report method builds a request body through report and posts it. A success code runs the
 * optional callback, which calls into the PayView; any other code, or an error, is only logged.
 * Subscriptions are added to the base presenter's disposables.
 */
package com.teltavik.manga.page.h5.mvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.teltavik.manga.base.mvp.BasePresenterImp;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.tencent.smtt.sdk.CookieManager;

import com.blankj.utilcode.util.LogUtils;
import api.service.ApiManager;
import app.common.SpUtils;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.mvp.DisposableView;
import app.pay.view.PayView;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the web pages (H5 screen and rewards page): it hands the signed-in user to the
 * WebView as cookies, and reports the page's tasks to the server.
 *
 * Every report is one request body {"action": the page's event name, "data": the page's id when
 * there is one}; only code 0 or 200 counts as done.
 */
public class H5Presenter extends BasePresenterImp<PayView> implements DisposableView {

    public H5Presenter(PayView view) {
        super(view);
    }

    /**
     * Sets the cookies for url before it loads: the same user fields the app appends to web links
     * (token, userId, device). With clearFirst, every earlier cookie is removed first.
     */
    public void syncCookies(Context context, String url, boolean clearFirst) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Turned on so the WebView sends and stores cookies.
        cookieManager.setAcceptCookie(true);
        if (clearFirst) {
            cookieManager.removeAllCookie();
        }
        // When nothing is stored, token and device default to empty strings and userId to -1.
        cookieManager.setCookie(url, "token=" + SpUtils.getString(context, "user_token", ""));
        cookieManager.setCookie(url, "userId=" + SpUtils.getInt(context, "user_id", -1));
        cookieManager.setCookie(url, "device=" + SpUtils.getString(context, "gp_device_id", ""));
        // flush stores the cookies now rather than on the manager's own schedule, ahead of the
        // caller's loadUrl.
        cookieManager.flush();
    }

    /**
     * The user came back from rating the app in the store.
     */
    public void reportGoogleRate() {
        // On success this reaches reportGoogleRateSuccess on the view.
        report("fiveStarReviews", null, this::onGoogleRateReported);
    }

    /**
     * Notifications are turned on.
     */
    public void reportNotifySetting() {
        report("turnOnNotify", null, this::onNotifySettingReported);
    }

    public void reportJoinFacebook() {
        // No callback is given, so success is not passed on to the view.
        report("joinFacebook", null, null);
    }

    public void reportFocusFacebook() {
        report("focusFacebook", null, null);
    }

    /**
     * A reward video for the page's task id is about to be shown.
     */
    public void reportWatchVideo(int id) {
        // The id goes out as "data"; the reply is only looked at to log a failure.
        report("watchVideo", id, null);
    }

    /**
     * The reward video for the page's task id paid out.
     */
    public void reportVideoReward(int id) {
        report("videoReward", id, this::onVideoRewardReported);
    }

    private void onGoogleRateReported() {
        view.reportGoogleRateSuccess();
    }

    private void onNotifySettingReported() {
        view.reportNotifySettingSuccess();
    }

    private void onVideoRewardReported() {
        view.onVideoReward();
    }

    /**
     * onDone, when given, runs once the server accepted the report; a failure is only logged.
     */
    private void report(String action, Integer data, Runnable onDone) {
        JsonObject params = new JsonObject();
        params.addProperty("action", action);
        // Left out for tasks without an id, so the body then holds only "action".
        if (data != null) {
            params.addProperty("data", data);
        }
        // The success lambda carries onDone through; errors are only logged, so the view never
        // hears of a failed report.
        Disposable disposable = ApiManager.getInstance().getService().submitBody(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> onReported(response, onDone), throwable -> LogUtils.e(throwable.getMessage()));
        disposables.add(disposable);
    }

    private void onReported(HttpResponse response, Runnable onDone) throws Exception {
        // Both 0 and 200 count as success; any other code logs the server message and skips
        // onDone.
        if (response.getCode() == 0 || response.getCode() == 200) {
            if (onDone != null) {
                onDone.run();
            }
        } else {
            LogUtils.e(response.getMsg());
        }
    }
}
