/*
 * Runs the launch splash screen: it hides the system bars, shows a static splash image and records
 * any incoming deep link. It then gets a device identifier and requests the app configuration. The
 * config response is copied field by field into SpUtils preferences. After that the screen either
 * moves on at once, stays put while a proxy filter applies, or shows a splash ad with a
 * three-second countdown and a skip control. navigateNext is the exit path: it opens MainActivity
 * when the stored "is_login" flag is true and LoginWelcomeActivity otherwise, then finishes. The
 * countdown timer and the stopped and pendingNavigate flags are shared by onStop, onResume and the
 * click handler, and together they decide whether a resume restarts the countdown or moves on.
 */
package com.teltavik.manga.page.welcome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.gyf.immersionbar.BarHide;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.ConfigBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.page.main.MainActivity;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.mvp.DisposableView;
import api.service.ApiClient;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.SpUtils;
import lib.app.core.base.utils.DeviceIdUtils;
import app.image.ImageLoader;
import app.common.Navigator;
import com.teltavik.manga.base.common.EncryptUtils;
import app.attribution.Web2AppTracker;
import app.attribution.PendingLinkHolder;
import app.schema.SchemeRouter;
import app.inbox.InboxManager;
import analytics.AdjustTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Locale;

import me.jessyan.autosize.internal.CancelAdapt;

public class WelcomeActivity extends BaseMvpActivity<DisposableView> implements CancelAdapt {

    @BindView(R.id.splashImage)
    public AppCompatImageView splashImage;
    @BindView(R.id.clSkip)
    public ConstraintLayout clSkip;
    @BindView(R.id.splashImageAd)
    public AppCompatImageView splashImageAd;
    @BindView(R.id.tvCountTime)
    public AppCompatTextView tvCountTime;

    public ImmersionBar immersionBar;
    /**
     * Splash ad config from the last config response, kept so the click handler can read its
     * command, skip flag and id.
     */
    public ConfigBean.Splash splash;
    /**
     * Built in the constructor; the ad click handler cancels it and sets it to null, which is why
     * every use checks for null first.
     */
    public CountDownTimer countDownTimer;
    /**
     * True from onStop until the next onResume; while true, showSplashAd does not start the
     * countdown, so a response that arrives in the background cannot navigate.
     */
    private boolean stopped = false;

    /**
     * Set when a click on the splash ad opened its target; the next resume then
     * continues to the main or login page.
     */
    public boolean pendingNavigate = false;

    public WelcomeActivity() {
        // Counts down 3000 ms with a tick every 1000 ms, and navigates when it finishes.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up for display: about 2990 ms left shows "3S", and
                // 1500 ms shows "2S".
                tvCountTime.setText(String.format(Locale.getDefault(), "%dS", millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                navigateNext();
            }
        };
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_welcome);
    }

    /**
     * Shows only the static splash image and hides the skip and countdown group until the config
     * response decides to show an ad.
     */
    public final void showSplashOnly() {
        splashImage.setVisibility(View.VISIBLE);
        clSkip.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    public final void reportSplashClick(String splashId) {
        // Fire-and-forget report: a success result is ignored and a failure is only logged, so a
        // click never waits on it.
        ApiManager.getInstance().getService().reportSplash(splashId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseResponse -> {

                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });
    }

    /**
     * Chooses the next screen from the stored login flag; finish() removes the splash so Back does
     * not return to it.
     */
    public final void navigateNext() {
        if (SpUtils.getBoolean(Utils.getApp(), "is_login", false)) {
            Navigator.launch(this, MainActivity.class, new Bundle());
        } else {
            Navigator.launch(this, LoginWelcomeActivity.class, new Bundle());
        }
        SpUtils.flush();
        finish();
    }

    /**
     * clSkip is made visible before this call, so if the screen is stopped here, onResume finds it
     * visible and starts the countdown then.
     */
    public final void showSplashAd(ConfigBean.Splash splash) {
        ImageLoader.load(this, splashImageAd, splash.getImg());
        if (countDownTimer != null && !stopped) {
            countDownTimer.start();
        }
    }

    @SuppressLint("CheckResult")
    public final void requestDeviceId() {
        // A cached "gp_device_id" skips the advertising-ID lookup entirely and goes straight to
        // the config request.
        String deviceId = SpUtils.getString("gp_device_id", "");
        if (!TextUtils.isEmpty(deviceId)) {
            requestAppConfig();
            return;
        }
        // The advertising-ID lookup runs on the io scheduler, and its result is handled on the
        // main thread.
        Observable.create(this::fetchAdvertisingId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDeviceIdLoaded, this::onDeviceIdError);
    }

    private void fetchAdvertisingId(ObservableEmitter<String> s) throws Exception {
        // A blocking call, which is why it runs off the main thread; a thrown exception reaches
        // onDeviceIdError.
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
        s.onNext(info.getId());
    }

    private void onDeviceIdLoaded(String deviceId) throws Exception {
        // An empty advertising ID falls back to DeviceIdUtils; the value is cached so later
        // launches skip the lookup.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIdUtils.getDeviceId(getApplicationContext());
        }
        SpUtils.put("gp_device_id", deviceId);
        requestAppConfig();
    }

    private void onDeviceIdError(Throwable throwable) throws Exception {
        // Any lookup failure also falls back to DeviceIdUtils, so the config request still goes
        // ahead.
        String deviceId = DeviceIdUtils.getDeviceId(getApplicationContext());
        SpUtils.put("gp_device_id", deviceId);
        requestAppConfig();
    }

    @SuppressLint("CheckResult")
    public final void requestAppConfig() {
        // Starts the inbox state fetch alongside the config request; nothing here waits on it.
        InboxManager.getInstance().fetchInboxState();
        ApiManager.getInstance().getService().init()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(configBean -> {
                    // A null response goes straight to navigateNext.
                    if (configBean != null) {
                        ConfigBean.AdConfig adConfig = configBean.getAdConfig();
                        // Ad switches and gap values are stored for other screens to read; a
                        // missing adConfig leaves the earlier stored values untouched.
                        if (adConfig != null) {
                            SpUtils.put("bannerShow", adConfig.isBannerShow());
                            SpUtils.put("nativeShow", adConfig.isNativeShow());
                            SpUtils.put("interShow", adConfig.isInterShow());
                            SpUtils.put("splashShow", adConfig.isSplashShow());
                            SpUtils.put("interAdGap", adConfig.getInterAdGap());
                            SpUtils.put("nativeAdGap", adConfig.getNativeAdGap());
                            SpUtils.put("adGapSeconds", adConfig.getAdGapSeconds());
                        }
                        ConfigBean.Config config = configBean.getConfig();
                        if (config != null) {
                            SpUtils.put("config_change_log", config.getChangeLog());
                            SpUtils.put("config_download_url", config.getDownloadUrl());
                            SpUtils.put("config_profile_url", config.getProfileUrl());
                            SpUtils.put("config_update", config.getUpdate());
                            SpUtils.put("config_version", config.getVersion());
                            SpUtils.put("config_vest", config.isVest());
                            SpUtils.put("service_email", config.getServiceEmail());
                            SpUtils.put("service_facebook_homepage", config.getFacebookHomepage());
                            SpUtils.put("is_open_force_login", config.getIsOpenForceLogin());
                            SpUtils.put("is_proxy_filter", config.getProxyFilter());
                            SpUtils.put("isPreferencePageOpen", config.isPreferencePageOpen());
                            SpUtils.put("isFirstRecommendPageOpen", config.isFirstRecommendPageOpen());
                            // Missing welfare values are stored as defaults: state 1 and an empty
                            // string for each icon.
                            SpUtils.put("config_welfare_state", (null == config.getWelfareState()) ? 1 : config.getWelfareState().intValue());
                            SpUtils.put("config_welfare_icon", (null == config.getWelfareIcon()) ? "" : config.getWelfareIcon());
                            SpUtils.put("config_welfare_gif_icon", (null == config.getWelfareGifIcon()) ? "" : config.getWelfareGifIcon());
                            SpUtils.put("config_welfare_svg_icon", (null == config.getWelfareSvgIcon()) ? "" : config.getWelfareSvgIcon());
                            SpUtils.put("config_welfare_select_icon", (null == config.getWelfareSelectedIcon()) ? "" : config.getWelfareSelectedIcon());
                            SpUtils.put("config_signed_in", config.isSignedIn());
                            SpUtils.put("config_signed_open", config.isSignOpen());
                            SpUtils.put("withdrawalLimit", config.getWithdrawalLimit());
                            // The sign value is stored decrypted under "config_sign".
                            String sign = EncryptUtils.decryptKey(config.getSign(),
                                    "AES_KEY_PLACEHOLDER");
                            SpUtils.put("config_sign", sign);
                            // Stay on the splash while the proxy filter is on and a proxy is in use
                            if (config.getProxyFilter() && ApiClient.getInstance().isWifiProxy()) {
                                return;
                            }
                        } else {
                            // Without a config block, the proxy decision uses the previously
                            // stored "is_proxy_filter", which is true when it was never stored.
                            boolean proxyFilter = SpUtils.getBoolean("is_proxy_filter", true);
                            boolean wifiProxy = ApiClient.getInstance().isWifiProxy();
                            if (proxyFilter && wifiProxy) {
                                return;
                            }

                        }
                        ConfigBean.Splash splash = configBean.getSplash();
                        // A missing splash, or splash turned off locally, skips the ad step.
                        if (splash == null || SpUtils.isSplashDisabled()) {
                            navigateNext();
                        } else {
                            this.splash = splash;
                            // An ad with an empty image URL is treated like no ad and navigates at
                            // once.
                            if (!TextUtils.isEmpty(splash.getImg())) {
                                clSkip.setVisibility(View.VISIBLE);
                                splashImage.setVisibility(View.GONE);
                                showSplashAd(splash);
                            } else {
                                navigateNext();
                            }
                        }
                    } else {
                        navigateNext();
                    }
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    // On a request error, the same stored-flag proxy check applies, so with a
                    // proxy in use the user stays on the splash.
                    boolean proxyFilter = SpUtils.getBoolean("is_proxy_filter", true);
                    boolean wifiProxy = ApiClient.getInstance().isWifiProxy();
                    if (proxyFilter && wifiProxy) {
                        return;
                    }
                    navigateNext();
                });
    }

    public final void postDeferredInit() {
        // Posting to the decor view delays the tracker start until the main thread handles the
        // queued message, after initViews has returned.
        getWindow().getDecorView().post(() -> {
            Web2AppTracker.getInstance().start();
        });
    }

    public final void handleDeepLink() {
        try {
            Intent emailIntent = getIntent();
            Uri url = null;
            // A missing or empty intent data URI leaves url null, and the concatenation then
            // stores the text "null".
            if (emailIntent.getData() != null && !TextUtils.isEmpty(emailIntent.getData().toString())) {
                url = emailIntent.getData();
            }
            PendingLinkHolder.getInstance().setLink(url + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DisposableView createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Hides the status and navigation bars for a full-screen splash.
        immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();

        //显示闪屏图片
        showSplashOnly();
        // The deep link is stored before the config flow starts, so it is in place before any
        // navigation.
        handleDeepLink();
        requestDeviceId();
        postDeferredInit();
        AdjustTracker.trackAdjustEvent("pu29ab");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by an ad click that opened its target; coming back from it moves on instead of
        // restarting the countdown.
        if (pendingNavigate) {
            pendingNavigate = false;
            navigateNext();
        } else if (stopped && countDownTimer != null && clSkip.getVisibility() == View.VISIBLE) {
            // The countdown cancelled in onStop starts again from the top.
            countDownTimer.start();
        }
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling the timer means leaving the screen never triggers navigateNext
        // from the background; onResume starts it again.
        stopped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * llSkip always navigates. An ad click does nothing when requiresForceLogin accepts the
     * command. Otherwise, when the ad is skippable, it discards the timer so it can neither finish
     * nor restart, routes the command and sets pendingNavigate. In both of those last cases the
     * click is reported. A non-skippable ad only reports the click and leaves the countdown
     * running.
     */
    @OnClick({R.id.llSkip, R.id.splashImageAd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSkip:
                navigateNext();
                break;
            case R.id.splashImageAd:
                if (Navigator.requiresForceLogin(splash.getCmd())) {
                    break;
                }
                if (splash.isSkip()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (splash != null && !TextUtils.isEmpty(splash.getCmd())) {
                        pendingNavigate = true;
                        SchemeRouter.handleUrl(this, splash.getCmd());
                    }
                }
                if (splash != null) {
                    reportSplashClick(String.valueOf(splash.getId()));
                }
                break;
            default:
                break;
        }
    }
}
