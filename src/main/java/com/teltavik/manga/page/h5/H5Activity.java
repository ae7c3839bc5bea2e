package com.teltavik.manga.page.h5;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.blankj.utilcode.util.NetworkUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.CommonTitleView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.h5.mvp.H5Presenter;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.pay.view.PayView;
import app.schema.SchemeRouter;
import app.stub.Toggle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's web page screen. It loads the "url" extra (Navigator.openUrl, the payment pages of
 * TopUpActivity) in an X5 WebView with the account's cookies, titles itself from the "title"
 * extra or else from the page, and hands the page's links to SchemeRouter, so novelmanga:// links
 * open native screens. A payment page that reaches its result closes this screen, and the top-up
 * screen underneath shows the outcome.
 */
public class H5Activity extends BaseMvpActivity<H5Presenter> implements PayView {

    public CommonTitleView titleView;
    public WebView webView;
    public ContentLoadingProgressBar progressBar;
    public EmptyErrorView emptyErrorView;
    public String url;
    public String fixedTitle;
    /**
     * Reset when a load starts and cleared by any error, so onPageFinished knows whether the
     * page came up.
     */
    public boolean loadSuccess = true;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_h5);
    }

    @Override
    protected H5Presenter createPresenter() {
        return new H5Presenter(this);
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.ctv_title);
        webView = findViewById(R.id.wvView);
        progressBar = findViewById(R.id.progressBar);
        emptyErrorView = findViewById(R.id.empty_error_view);

        url = getIntent().getStringExtra("url");
        fixedTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(fixedTitle)) {
            titleView.setTitleName(fixedTitle);
        }
        titleView.setOnCommonTitleClickListener(new CommonTitleView.OnCommonTitleClickListener() {
            @Override
            public void onTitleBackClick() {
                onBackPressed();
            }
        });

        initWebSettings();
        initWebClients();
        loadPage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    private void initWebClients() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                loadSuccess = true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                if (isFinishing()) {
                    return;
                }
                if (!loadSuccess || !NetworkUtils.isConnected()) {
                    showErrorView();
                } else {
                    hideEmptyErrorView();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself failing counts; a missing image or script does not.
                if (request == null || request.isForMainFrame()) {
                    loadSuccess = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String target = request.getUrl() == null ? null : request.getUrl().toString();
                if (SchemeRouter.handleUrl(H5Activity.this, target, "")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title given by the caller stays.
                if (TextUtils.isEmpty(fixedTitle) && !TextUtils.isEmpty(title)) {
                    titleView.setTitleName(title);
                }
            }
        });
    }

    /**
     * Loads the page with the account's cookies set for it. Without a URL there is nothing to
     * show but the error view.
     */
    public final void loadPage() {
        if (TextUtils.isEmpty(url)) {
            showErrorView();
            return;
        }
        mPresenter.syncCookies(this, url, false);
        webView.loadUrl(url);
    }

    public void showErrorView() {
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "1");
        emptyErrorView.getBtnAction().setOnClickListener(v -> {
            hideEmptyErrorView();
            if (webView.getUrl() != null) {
                webView.reload();
            } else {
                loadPage();
            }
        });
    }

    /**
     * A payment page has reached its result (SchemeRouter posts it): this screen closes so the
     * paying screen underneath shows the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(Toggle event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void hideEmptyErrorView() {
        emptyErrorView.setVisibility(View.GONE);
    }

    @Override
    public void refreshImage(String imgUrl) {
    }

    @Override
    public void onGooglePaySuccess(String productId, String receiptData) {
    }

    @Override
    public void onGooglePayCancel() {
    }

    @Override
    public void onVideoReward() {
    }

    @Override
    public void reportNotifySettingSuccess() {
        webView.reload();
    }

    @Override
    public void reportGoogleRateSuccess() {
        webView.reload();
    }
}
