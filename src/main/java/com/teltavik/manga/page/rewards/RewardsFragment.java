/*
 * Hosts a web-based rewards page in a WebView and connects it to native login, ads, store rating,
 * notification settings and profile screens. The page sends requests as MethodEvent objects over
 * EventBus, and onEventMethod handles each one by calling the presenter, starting an activity or
 * showing a dialog. Results go back to the page by loading "javascript:" URLs, either a named
 * callback built by buildCallbackScript or getData to refresh the page. The flags pageLoaded,
 * forceLoginPending and googleRatePending, set by the WebView clients, login events and the rating
 * flow, decide in onVisible whether the page is reloaded, refreshed or left alone. initView must
 * run first, because it sets up the binding, clients and listeners that every later method uses.
 */
package com.teltavik.manga.page.rewards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.CommonTitleView;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.h5.mvp.H5Presenter;
import com.teltavik.manga.page.login.LoginActivity;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.mine.ProfileActivity;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.rewards.dialog.H5GameFullScreenDialog;
import com.teltavik.manga.page.topon.TopOnAdManager;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;
import com.teltavik.manga.page.welcome.mvp.WelcomePresenter;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.teltavik.common.utils.ToastUtils;
import app.config.AppConstants;
import api.service.ApiManager;
import app.common.AppInfoUtil;
import app.common.AppInstallChecker;
import com.blankj.utilcode.util.NetworkUtils;
import app.common.Navigator;
import app.common.SpUtils;
import app.databinding.FragmentRewardsBinding;
import app.navigation.rx.RxUtils;
import analytics.EventLogger;
import analytics.ShopConfig;
import app.schema.SchemeRouter;
import app.schema.event.MethodEvent;
import app.pay.view.PayView;
import app.core.main.page.account.event.LoginSuccessEvent;
import app.misc.model.ThreeStringBean;
import com.app.reader.ads.listener.RewardAdListener;
import app.main.feature.account.ui.dialog.VerifyEmailDialog;
import app.login.contract.LoginCallback;
import e.w.b.h.h.flag.ButtonTag;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose H5Presenter reports task progress to the server and calls back through PayView
 * methods such as onVideoReward, reportGoogleRateSuccess and reportNotifySettingSuccess.
 */
public class RewardsFragment extends BaseMvpFragment<H5Presenter> implements PayView {

    /**
     * Created lazily on the first Facebook login and fed every activity result in
     * onActivityResult, so the Facebook SDK can finish its login flow.
     */
    private CallbackManager facebookCallbackManager;
    /**
     * Method name, parameter and JS callback name of the most recent MethodEvent, each overwritten
     * by the next event.
     */
    private String eventAction;
    private String eventData;
    /**
     * Copy of eventData taken when a rewarded video is requested; onReward and onVideoReward both
     * read it.
     */
    private String rewardTaskData;
    private FragmentRewardsBinding binding;
    private String callbackName;
    /**
     * Set from loadSuccess in onPageFinished; while false, onVisible reloads the whole page
     * instead of only refreshing its data.
     */
    private boolean pageLoaded = false;
    /**
     * Reset to true when a page starts and set to false by any network, HTTP or SSL error that
     * follows.
     */
    private boolean loadSuccess = true;
    /**
     * True from a LoginSuccessEvent until retryForcedLoginLoad runs 500 ms later; while true,
     * onVisible skips the data refresh.
     */
    private boolean forceLoginPending = false;
    /**
     * Set after the store rating screen opens and cleared by reportGoogleRateSuccess, so the
     * rating is reported on each visible return until the server confirms it.
     */
    private boolean googleRatePending = false;
    /**
     * URL the page asked to open after a forced login; it is saved only when the forced login
     * dialog is shown, and emptied at the start of every checkForcedLogin request.
     */
    private String pendingUrl = "";
    /**
     * When not empty, replaces the whole default rewards URL in loadWelfarePage.
     */
    private String customUrl = "";
    private RewardAdListener rewardListener;
    private VerifyEmailDialog verifyEmailDialog;
    private WelcomePresenter welcomePresenter;

    @Override
    public void initView(View rootView) {
        binding = FragmentRewardsBinding.bind(rootView);

        initWebSettings();
        initListeners();
        initWebClients();
        registerEventBus();

        binding.titleView.setOnCommonTitleClickListener(new CommonTitleView.OnCommonTitleClickListener() {
            @Override
            public void onTitleBackClick() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    requireActivity().finish();
                }
            }
        });
    }

    @Override
    public void onVisible() {
        // The checks below read frameLayout's visibility from the previous visit, because it is
        // updated only at the end of this method.
        super.onVisible();
        if (binding.frameLayout.getVisibility() == View.VISIBLE) {
            // A loaded page only needs getData, unless a forced login reload is pending, since
            // that reload brings fresh data itself.
            if (pageLoaded) {
                if (!forceLoginPending) {
                    refreshWebData();
                }
                if (googleRatePending) {
                    presenter.reportGoogleRate();
                }
            } else {
                loadWelfarePage();
            }
        }

        // frameLayout covers the page with the login buttons only while a forced login is active.
        if (Navigator.isForceLoginActive()) {
            binding.frameLayout.setVisibility(View.VISIBLE);
        } else {
            binding.frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the rewards URL and loads it with a fresh cache and cookies. Example: from
     * MainActivity the base URL gets "#/welfarePage?hideNav=1&&isHome=true", with the doubled "&"
     * because the base part already ends with one.
     */
    private void loadWelfarePage() {
        String url = AppConstants.WEB_BASE_URL + "#/welfarePage?hideNav=1&";
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof MainActivity) {
            url = url + "&isHome=true";
        }

        if (!TextUtils.isEmpty(customUrl)) {
            url = customUrl;
        }
        "loadUrl: ".concat(url);

        // The default URL always carries hideNav=1, so this frame can only appear when customUrl
        // asks for hideNav=0.
        if (url.contains("hideNav=0")) {
            binding.forceLoginFrame.setVisibility(View.VISIBLE);
        }

        Map<String, String> extraHeaders = new HashMap<>(2);
        extraHeaders.put("Pragma", "public");
        // max-age is 60*60*24*365 = 31,536,000 seconds, one year.
        extraHeaders.put("Cache-Control", "public, max-age=" + 60 * 60 * 24 * 365);
        // History and cache are cleared before the cookies are synced and the URL loaded, so the
        // page starts without stale entries.
        binding.webView.clearHistory();
        binding.webView.clearCache(true);
        presenter.syncCookies(requireContext(), url, false);
        binding.webView.loadUrl(url, extraHeaders);
        // A second load of the same page 500 ms after the first.
        binding.webView.postDelayed(() -> reloadWebView(), 500);
    }

    /**
     * Takes effect on the next loadWelfarePage call, which happens on the first visible visit or
     * on retry.
     */
    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    @Override
    public EmptyErrorView getErrorView() {
        return binding.emptyErrorView;
    }

    /**
     * Shows the empty/error view and binds its action button to a full page reload.
     */
    public void showErrorView() {
        binding.emptyErrorView.setVisibility(View.VISIBLE);
        binding.emptyErrorView.showEmptyView("", "1");
        binding.emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        loadWelfarePage();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ResourceAsColor"})
    private void initWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true); //调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); //设置是否缩放至屏幕大小
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have expired, and goes to
        // the network only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // A fixed 100% text zoom keeps the system font scale from changing the page layout.
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTP content is blocked inside HTTPS pages on API 21 and above.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The keyboard listener is attached to the host activity, so every keyboard height change
        // is forwarded to the page.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), absoluteHeight -> evaluateKeyboardHide(absoluteHeight));
    }

    /**
     * Tells the page the keyboard height. Example: a height of 840 becomes
     * "javascript:keyboardHide('840');". The load is posted to the UI thread because WebView calls
     * must run on the main thread.
     */
    private void evaluateKeyboardHide(int absoluteHeight) {
        String url = String.format("javascript:keyboardHide('%d');", absoluteHeight);
        System.out.println("-------->" + url);
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> loadUrlIfPresent(url));
    }

    private void loadUrlIfPresent(String url) {
        if (binding.webView != null) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Binds the three login buttons on the login frame and builds the WelcomePresenter whose
     * callback closes that frame after a login.
     */
    private void initListeners() {

        //未登录点击
        binding.rewardButton.setOnClickListener(view -> onGuestLoginClick(view));

        binding.shareButton.setOnClickListener(view -> onFacebookClick(view));

        binding.googleButton.setOnClickListener(view -> onGoogleClick(view));

        //初始化登录操作工具
        welcomePresenter = new WelcomePresenter(new LoginCallback() {
            @Override
            public void onLoginSuccess(LoginResultBean data, int loginType) {
                DialogTopUpView.getInstance().hideLoadingDialog();

                binding.frameLayout.setVisibility(View.GONE);

                // The loginType values match those passed to showLoginError: 0 is guest, 4 is
                // Google (from onActivityResult), and any other value, such as 2 from Facebook, is
                // logged as Facebook.
                if (loginType == 0) {
                    EventLogger.logEventWithFlag("logging", "guest");
                } else if (loginType == 4) {
                    EventLogger.logEventWithFlag("logging", "google_logging");
                } else {
                    EventLogger.logEventWithFlag("logging", "facebook_logging");
                }

                // This fragment also receives the event in onForceLogin, which then reopens any
                // pendingUrl.
                EventBus.getDefault().post(new LoginSuccessEvent());
            }

            @Override
            public void onLoginFail() {
                DialogTopUpView.getInstance().hideLoadingDialog();
            }
        });
    }

    private void initWebClients() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                try {
                    binding.webView.getOriginalUrl();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Callbacks can arrive after the fragment is gone, so each handler stops before
                // touching views or flags.
                if (!isAlive()) {
                    return;
                }
                // pageLoaded ends up equal to loadSuccess; a page with any error reported during
                // its load is treated as not loaded.
                if (loadSuccess) {
                    pageLoaded = true;
                } else {
                    pageLoaded = false;
                }

                // onReceivedError turns these tracking flags off, so a failed load is never also
                // logged here as a success.
                if (ShopConfig.isPageLoadTracking()) {
                    EventLogger.logPageLoad("success");
                }
                if (ShopConfig.isPageRenderTracking()) {
                    EventLogger.logPageRender("success");
                }
                if (ShopConfig.isPageDisplayTracking()) {
                    EventLogger.logPageDisplay("success");
                }

                // An offline device shows the error view even when onPageFinished fires, for
                // example for a cached page.
                if (!NetworkUtils.isConnected()) {//当前无网络异常
                    showErrorView();
                } else {
                    hideEmptyErrorView();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (!isAlive()) {
                    return;
                }
                // Each new page starts optimistic; any error callback before onPageFinished turns
                // this back to false.
                loadSuccess = true;

                // 打点
                ShopConfig.startPageLoadTracking(s);
                ShopConfig.startPageRenderTracking(s);
                ShopConfig.startPageDisplayTracking(s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (!isAlive()) {
                    return;
                }
                loadSuccess = false;

                // 打点
                EventLogger.logPageLoad("fail");

                EventLogger.logPageRender("failed");

                EventLogger.logPageDisplay("failed");

                ShopConfig.setPageLoadTracking(false);
                ShopConfig.setPageRenderTracking(false);
                ShopConfig.setPageDisplayTracking(false);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // HTTP and SSL errors only mark the load as failed; they do not log failures or
                // stop the tracking flags.
                loadSuccess = false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                loadSuccess = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // With no context (the fragment is detached) the navigation is swallowed, because
                // the router and intents below need a context.
                if (getContext() == null) {
                    return true;
                }
                String url = null;
                // Below API 21 the URL stays null and is passed to SchemeRouter as null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = webResourceRequest.getUrl().toString();
                }
                "shouldOverrideUrlLoading: ".concat(String.valueOf(url));
                // URLs the app's scheme router handles never load in the WebView; the host
                // activity's "title" extra then becomes the title, if present.
                if (SchemeRouter.handleUrl(requireContext(), url, "")) {
                    String title = requireActivity().getIntent().getStringExtra("title");
                    if (!TextUtils.isEmpty(title)) {
                        binding.titleView.setTitleName(title);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (binding.progressBar == null) {
                    return;
                }
                // While progress is below 100 the WebView is INVISIBLE, which keeps its layout but
                // hides partial rendering; at 100 it is shown 100 ms later.
                if (i == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.postDelayed(() -> showWebView(), 100);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(i);
                    if (binding.webView != null) {
                        binding.webView.setVisibility(View.INVISIBLE);
                    }
                }
                super.onProgressChanged(webView, i);
            }

            private void showWebView() {
                if (binding.webView != null) {
                    binding.webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (s == null) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    "onReceivedTitle: ".concat(s);
                    binding.titleView.setTitleName(s);
                }
            }
        });
    }

    /**
     * Sends the verification email and closes the dialog; the request's result arrives later in
     * handleVerifyEmailResponse.
     */
    private void onVerifyClick(View v) {
        sendVerifyEmail();
        verifyEmailDialog.dismiss();
    }

    private void onVerifyLaterClick(View v) {
        verifyEmailDialog.dismiss();
    }

    private void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so a repeated initView is
        // checked first.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Opens the login screen with "to_main" false.
     */
    private void onGuestLoginClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("to_main", false);
        Navigator.launch(requireContext(), LoginActivity.class, bundle);
    }

    private void onGoogleClick(View view) {
        loginWithGoogle();
    }

    private void onFacebookClick(View view) {
        loginWithFacebook();
    }

    /**
     * Checks for the Facebook app, registers the callback on the shared LoginManager and starts a
     * read-permission login for public_profile and email; the result comes back through
     * onActivityResult into facebookCallbackManager.
     */
    private void loginWithFacebook() {
        if (!AppInstallChecker.isFacebookInstalled()) {
            ToastUtils.showLong(getString(R.string.you_have_not_install_the_app));
            return;
        }
        if (facebookCallbackManager == null) {
            facebookCallbackManager = CallbackManager.Factory.create();
        }
        EventLogger.logLoginEvent("Facebook");
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                DialogTopUpView.getInstance().showLoadingDialog("");
                String accessToken = loginResult.getAccessToken().getToken();
                //调用登录接口
                welcomePresenter.showLoginError(accessToken, 2);
            }

            @Override
            public void onCancel() {
                LogUtils.e("facebook callback cancel");
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.e("facebook callback error " + error.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Starts Google sign-in for an ID token and email; the result arrives in onActivityResult
     * under request code 2457.
     */
    private void loginWithGoogle() {
        if (!AppInstallChecker.isGoogleInstalled()) {
            ToastUtils.showLong(getString(R.string.you_have_not_install_the_app));
            return;
        }
        EventLogger.logLoginEvent("Google");
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        Intent signInIntent = GoogleSignIn.getClient(requireContext(), googleSignInOptions).getSignInIntent();
        startActivityForResult(signInIntent, 2457);
    }

    /**
     * Opens the store rating page through the store app, and if that start throws, through a web
     * store page; googleRatePending is set either way, even if both starts fail.
     */
    private void openAppStoreRating() {
        final String appPackageName = requireContext().getPackageName(); // 应用程序的包名
        try {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage("com.android.vending");
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } finally {
            googleRatePending = true;
        }
    }

    @Override
    public H5Presenter createPresenter() {
        return new H5Presenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rewards;
    }

    @Override
    public void onGooglePaySuccess(String productId, String receiptData) {

    }

    @Override
    public void onGooglePayCancel() {

    }

    @Override
    public void refreshImage(String imgUrl) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            try {
                DialogTopUpView.getInstance().showLoadingDialog("");
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch below then only hides the loading dialog.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String idToken = account.getIdToken();
                String email = account.getEmail();

                //调用登录接口
                welcomePresenter.showLoginError(idToken, 4);

            } catch (ApiException e) {
                String message = e.getMessage() + "| Statuscode :" + e.getStatusCode() + "  | Status :" + e.getStatus();
                DialogTopUpView.getInstance().hideLoadingDialog();
            }
        }
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * H5触发事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMethod(MethodEvent event) {
        if (!isAlive()) {
            return;
        }
        // These fields keep only the latest event. The rewarded video's task is kept apart in
        // rewardTaskData when the ad is shown, so a newer event does not change what it reports.
        this.eventAction = event.methodName;
        this.eventData = event.methodParam;
        this.callbackName = event.callback;
        // Only "setting" and "checkForcedLogin" are matched case-sensitively; every other action
        // name ignores case.
        if ("turnOnNotify".equalsIgnoreCase(eventAction)) {
            Context context = requireContext();
            // Opens the system notification settings when notifications are off; when they are
            // already on, the step is reported, and reportNotifySettingSuccess then refreshes the
            // page.
            if (!AppInfoUtil.isNotificationEnabled(context)) {
                AppInfoUtil.openNotificationSettings(context, Utils.getApp().getApplicationInfo());
            } else {
                showMessage("Notification turn on already");
                presenter.reportNotifySetting();
            }
        } else if ("joinFacebook".equalsIgnoreCase(eventAction)) {
            presenter.reportJoinFacebook();
            // eventData holds the link to open; the intent starts only if some activity can
            // resolve it, which avoids ActivityNotFoundException.
            Intent intent = SchemeRouter.buildViewIntent(eventData);
            if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if ("focusFacebook".equalsIgnoreCase(eventAction)) {
            presenter.reportFocusFacebook();
            Intent intent = SchemeRouter.buildViewIntent(eventData);
            if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if ("fruitSort".equalsIgnoreCase(eventAction)) {
            // showForceLoginDialog returning true means the login dialog took over, so the game
            // does not open.
            if (Navigator.showForceLoginDialog(false)) {
                return;
            }
            String url = "https://games.example/games/liberty_bell2/index.html?istory=true";
            H5GameFullScreenDialog h5GameFullScreenDialog = H5GameFullScreenDialog.newInstance(url);
            h5GameFullScreenDialog.show(getChildFragmentManager(), "H5GameFullScreenDialog");
            // Closing the game refreshes the page's data, since the game may have changed the
            // rewards.
            h5GameFullScreenDialog.setOnCloseListener(() -> refreshWebData());

        } else if ("lucky77".equalsIgnoreCase(eventAction)) {
            if (Navigator.showForceLoginDialog(false)) {
                return;
            }
            String url = "https://games.example/games/luck77/index.html?istory=true";
            H5GameFullScreenDialog h5GameFullScreenDialog = H5GameFullScreenDialog.newInstance(url);
            h5GameFullScreenDialog.show(getChildFragmentManager(), "H5GameFullScreenDialog");
            h5GameFullScreenDialog.setOnCloseListener(() -> refreshWebData());
        } else if ("unlockNovelChapters".equalsIgnoreCase(eventAction)) {
            // The three chapter and share tasks all open MainActivity with the argument 1.
            MainActivity.start(requireContext(), 1);
        } else if ("unlock15Chapters".equalsIgnoreCase(eventAction)) {
            MainActivity.start(requireContext(), 1);
        } else if ("shareBook".equalsIgnoreCase(eventAction)) {
            MainActivity.start(requireContext(), 1);
        } else if ("setting".equals(eventAction)) {
            loadProfile();
        } else if ("fiveStarReviews".equalsIgnoreCase(eventAction)) {
            openAppStoreRating();
        } else if ("checkForcedLogin".equals(eventAction)) {
            // Cleared first so a URL from an earlier check is not reopened after this login.
            pendingUrl = "";
            boolean open = SpUtils.getBoolean("is_open_force_login", false);
            boolean isVisitor = SpUtils.getBoolean("is_visitor_login", false);
            Boolean flag = true;
            // The callback gets "true" unless forced login is on and the user is a visitor, in
            // which case the page receives no answer.
            if (open && !isVisitor) {
                try {
                    String statusUrl = buildCallbackScript(String.valueOf(flag));
                    if (statusUrl != null) {
                        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> runForcedLoginJs(statusUrl));
                    }
                } catch (Exception ignored) {
                }
            }
            if (!open) {
                try {
                    String statusUrl = buildCallbackScript(String.valueOf(flag));
                    if (statusUrl != null) {
                        "onEventMethod: ".concat(statusUrl);
                        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> runLoginCheckJs(statusUrl));
                    }
                } catch (Exception ignored) {
                }
            }
            // When the forced login dialog appears, eventData is kept so retryForcedLoginLoad can
            // open it after a LoginSuccessEvent.
            if (Navigator.showForceLoginDialog(false)) {
                pendingUrl = eventData;
                return;
            }
        } else if (eventAction.equalsIgnoreCase("watchVideo")) {
            // eventData must be a decimal integer; otherwise parseInt throws here, before any ad
            // is shown.
            presenter.reportWatchVideo(Integer.parseInt(eventData));//进行流水打点
            // A false result from showRewardedAd means no ad was ready; a toast says an ad is
            // still loading.
            if (!showRewardedAd()) {
                ToastUtils.show(R.string.ad_is_loading);
            }
        }
    }

    private void reloadWebView() {
        binding.webView.reload();
    }

    /**
     * Returns null unless callbackName is a plain or dotted JS identifier. Example: "app.done"
     * with "true" gives "javascript:app.done('true');", while "done()" gives null and the caller
     * does nothing.
     */
    private String buildCallbackScript(String argument) {
        if (callbackName == null
                || !callbackName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            return null;
        }
        return "javascript:" + callbackName + "('" + escapeJsString(argument) + "');";
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',' || c == ':') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void runForcedLoginJs(String statusUrl) {
        binding.webView.loadUrl(statusUrl);
    }

    private void runLoginCheckJs(String statusUrl) {
        binding.webView.loadUrl(statusUrl);
    }

    /**
     * Runs 500 ms after a LoginSuccessEvent and reloads pendingUrl with a fresh cache and synced
     * cookies, as loadWelfarePage does.
     */
    private void retryForcedLoginLoad() {
        if (!isAlive()) {
            return;
        }
        if (!TextUtils.isEmpty(pendingUrl)) {
            Map<String, String> loadUrlUrl = new HashMap<>(2);
            loadUrlUrl.put("Pragma", "public");
            loadUrlUrl.put("Cache-Control", "public, max-age=" + 60 * 60 * 24 * 365);
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            presenter.syncCookies(requireContext(), pendingUrl, false);
            binding.webView.loadUrl(pendingUrl, loadUrlUrl);
        }
        // Cleared whether or not a URL was pending, so later visits refresh the page's data again.
        forceLoginPending = false;
    }

    /**
     * 切换禮券分頁
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardsChangeActiveTabEvent(ButtonTag event) {
        if (!isAlive()) {
            return;
        }
        try {
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> activateRewardsTab());
        } catch (Exception ignored) {
        }
    }

    private void activateRewardsTab() {
        String statusUrl = "javascript:window.changeActiveTab()";
        binding.webView.loadUrl(statusUrl);
    }

    /**
     * 打开H5游戏全屏弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameEventMethod(ThreeStringBean event) {
        if (!isAlive()) {
            return;
        }
        H5GameFullScreenDialog h5GameFullScreenDialog = H5GameFullScreenDialog.newInstance(event);
        h5GameFullScreenDialog.show(getChildFragmentManager(), "H5GameFullScreenDialog");
        h5GameFullScreenDialog.setOnCloseListener(() -> refreshWebData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceLogin(LoginSuccessEvent event) {
        forceLoginPending = true;
        binding.webView.postDelayed(() -> retryForcedLoginLoad(), 500);
    }

    @Override
    public void onVideoReward() {
        if (!isAlive()) {
            return;
        }
        EventLogger.logEventWithFlag("EarnBonus_Click", "WatchVideo_Action");
        // Sends the rewarded video's task as the argument.
        String statusUrl = buildCallbackScript(String.valueOf(rewardTaskData));
        if (statusUrl == null) {
            return;
        }
        System.out.println("-------->" + statusUrl);
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> runVideoRewardJs(statusUrl));
    }

    @Override
    public void reportGoogleRateSuccess() {
        // The pending rating report is cleared only on server success, so a failed report is sent
        // again on a later visit.
        googleRatePending = false;
        refreshWebData();
    }

    @Override
    public void reportNotifySettingSuccess() {
        refreshWebData();
    }

    private void runVideoRewardJs(String statusUrl) {
        binding.webView.loadUrl(statusUrl);
    }

    /**
     * Fetches the profile behind a loading dialog; on error the dialog is hidden and nothing else
     * happens.
     */
    private void loadProfile() {
        if (!isAlive()) {
            return;
        }
        DialogTopUpView.getInstance().showLoadingDialog("");
        ApiManager.getInstance().getService()
                .getProfile()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(profileBean -> handleProfile(profileBean), throwable -> DialogTopUpView.getInstance().hideLoadingDialog());
    }

    /**
     * Visitors go to the welcome login screen with login_start_type 2; accounts without an email
     * go to ProfileActivity with H5_TO_PROFILE 1; accounts with an email get the verify email
     * dialog.
     */
    private void handleProfile(ProfileBean profileBean) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (SpUtils.getBoolean("is_visitor_login", false)) {//访客账号登录
            Bundle bundle = new Bundle();
            bundle.putInt("login_start_type", 2);
            Navigator.launch(requireActivity(), LoginWelcomeActivity.class, bundle);
        } else {
            if (TextUtils.isEmpty(profileBean.getEmail())) {
                Bundle bundle = new Bundle();
                bundle.putInt("H5_TO_PROFILE", 1);
                Navigator.launch(requireContext(), ProfileActivity.class, bundle);
            } else {
                showVerifyEmailDialog();
            }
        }
    }

    private void showVerifyEmailDialog() {
        // The dialog is built once and reused on later calls.
        if (null == verifyEmailDialog) {
            VerifyEmailDialog.Builder builder = new VerifyEmailDialog.Builder(requireContext());
            builder.setTitle("Verify Email Address");
            builder.setMessage("After verifying the email,you can get new \nbenefits and for password recovery");
            builder.setNegativeButton("Not now", this::onVerifyLaterClick);
            builder.setPositiveButton("Verify", this::onVerifyClick);
            verifyEmailDialog = builder.create();
        }
        verifyEmailDialog.show();
    }

    private void sendVerifyEmail() {
        ApiManager.getInstance().getService().sendVerifyEmail()
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(httpResponse -> handleVerifyEmailResponse(httpResponse), throwable -> ToastUtils.show(throwable.getMessage()));
    }

    private void handleVerifyEmailResponse(HttpResponse httpResponse) throws Exception {
        // Code 0 confirms sending, and 1008009 sends the user to ProfileActivity; any other code
        // shows nothing.
        if (httpResponse.getCode() == 0) {
            ToastUtils.show("Email sent successfully,please go to confirm");
        } else if (httpResponse.getCode() == 1008009) {
            Navigator.start(requireContext(), ProfileActivity.class);
        }
    }

    /**
     * Asks the page to reload its data by calling its global getData function on the UI thread.
     */
    private void refreshWebData() {
        try {
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> requestWebData());
        } catch (Exception ignored) {
        }
    }

    private void requestWebData() {
        String pStart = "javascript:getData()";
        binding.webView.loadUrl(pStart);
    }

    /**
     * 展示激励视频广告
     *
     * @return <code>true</code> 成功展示广告
     */
    private boolean showRewardedAd() {
        // Created once. It reads the task kept here when the ad was requested.
        rewardTaskData = eventData;
        // Each show reuses the listener, and showRewardVideo's return value tells the caller
        // whether an ad was shown.
        if (rewardListener == null) {
            rewardListener = new RewardAdListener() {
                @Override
                public void onReward(ATAdInfo newAdInfo) {
                    if (RewardsFragment.this.presenter != null) {
                        // The task parsed as an integer already in reportWatchVideo.
                        RewardsFragment.this.presenter.reportVideoReward(Integer.parseInt(rewardTaskData));//进行流水打点
                        EventLogger.logEventWithFlag("EarnBonus_Click", "WatchVideos_task");
                    }
                }
            };
        }
        return TopOnAdManager.getInstance().showRewardVideo(requireActivity(), rewardListener);
    }

    /**
     * Exposes the WebView; it is valid only between initView and the destruction of the view.
     */
    public WebView getWebView() {
        return binding.webView;
    }
}
