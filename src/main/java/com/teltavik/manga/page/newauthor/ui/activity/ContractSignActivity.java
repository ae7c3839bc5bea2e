/*
 * Shows a book's contract terms and hosts the signing web page for one book. start passes the book
 * id as an extra, and createPresenter reads it back to build the presenter. initViews wires the
 * back and sign buttons, configures the web view and then makes the screen's first presenter call.
 * onContractConfirmInfo fills in the terms, and onContractUrl loads the signing page into the web
 * view. A sign-success event from the event bus shows a dialog whose confirm returns the user to
 * the author home screen.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.ContractConfirmInfo;
import com.teltavik.manga.page.newauthor.bean.ContractUrl;
import com.teltavik.manga.page.newauthor.mvp.ContractSignPresenter;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.common.Navigator;
import app.mvp.ErrorViewHelper;
import app.schema.SchemeRouter;
import app.databinding.ContractSignBinding;
import app.author.model.AuthorStub;
import app.author.mvp.ContractConfirmCallback;
import app.author.mvp.ContractConfirmView;

import java.net.URLEncoder;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractSignActivity extends BaseMvpActivity<ContractConfirmView> implements ContractConfirmCallback {

    public ContractSignBinding binding;

    private void onBackClicked(View v){
        finish();
    }
    private void onSignClicked(View v){
        mPresenter.submitConfirm();
    }
    /**
     * Launches the screen for a book. The id travels under the "bookId" key that createPresenter
     * reads, so both places must keep the same key.
     */
    public static void start(Context context, int bookId) {
        Bundle data = new Bundle();
        data.putInt("bookId", bookId);
        Navigator.launch(context, ContractSignActivity.class, data);
    }

    @Override
    public void initLayout() {
        binding = ContractSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ContractConfirmView createPresenter() {
        // A missing extra yields 0, which is passed to the presenter as is.
        int bookId = getIntent().getIntExtra("bookId", 0);
        return new ContractSignPresenter(this, bookId);
    }

    public final void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本，允许网页执行javaScript
        webSettings.setAppCacheEnabled(true);//启用Web应用程序缓存
        webSettings.setSupportMultipleWindows(true); // 设置允许在Webview中利用JS打开窗口
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕,这一项和上面一项结合使用可以是网页加载宽度自适应屏幕
        // A cached copy is served whenever one exists, even if stale, and the network is used only
        // otherwise. onContractUrl clears the cache before each load, so a new signing page is not
        // served from an old copy.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true); /* 启用地理定位 */
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            // a secure page loads no plain-http content
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Below API 21 the URL is never read, so null is handed to the router.
                String reloadUrl = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    reloadUrl = request.getUrl().toString();
                }
                // When the router returns true, the "title" extra (if non-empty) replaces the note
                // text, and returning true keeps the web view from navigating. Otherwise the
                // default handling applies.
                if (SchemeRouter.handleUrl(ContractSignActivity.this, reloadUrl, binding.noteText)) {

                    String title = getIntent().getStringExtra("title");
                    if (!TextUtils.isEmpty(title)) {
                        binding.noteText.setText(title);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only full progress counts as loaded. At that point the content frame becomes
                // visible and the shared DialogTopUpView loading dialog is hidden.
                if (newProgress == 100) {
                    binding.frameLayout.setVisibility(View.VISIBLE);
                    DialogTopUpView.getInstance().hideLoadingDialog();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    public final void initData() {


        // This is the only presenter call made on opening; submitConfirm is called only from the
        // sign button.
        mPresenter.cancelConfirm();
    }

    @Override
    public void initViews() {
        binding.imageView.setOnClickListener(this::onBackClicked);
        binding.actionButton.setOnClickListener(this::onSignClicked);
        // The web view is configured before initData runs, so any URL the presenter delivers loads
        // with these settings and clients already in place.
        initWebView();
        initData();
    }

    @Override
    public void onContractConfirmInfo(ContractConfirmInfo info) {
        binding.bookNameText.setText(info.getBookName());
        // The view names don't match the data: timeText gets the author name and contentText the
        // author's real name.
        binding.timeText.setText(info.getAuthorName());
        binding.contentText.setText(info.getAuthorRealName());
        // Contract type 1 is shown as exclusive; every other value, including 0, is shown as
        // non-exclusive.
        if(info.getContractType()==1){
            binding.tipsText.setText("Exclusive");
        }else {
            binding.tipsText.setText("Non-Exclusive");
        }
        // The rate is a fraction scaled to a percent with two decimals, so 0.35 becomes "35.00%".
        // The %% prints the percent sign.
        binding.statusText.setText(String.format(Locale.getDefault(), "%.2f%%", info.getSignProfitRate().doubleValue() * 100));

    }

    @Override
    public void onContractUrl(ContractUrl url) {
        // Any exception from encoding or loading is caught and dropped, leaving the web view
        // showing what it had before.
        try {
            // The sign URL is percent-encoded so it stays a single query value; an & or = inside
            // it cannot split the outer query string.
            String signUrl = "https://author.example/h5ApplyContract?signUrl=" + URLEncoder.encode(url.getSignUrl(), "UTF-8");
            // Clearing history and cache first keeps Back from returning to a previous signing
            // page and stops a cached copy being shown.
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.loadUrl(signUrl);
        }catch (Exception e){

        }

    }

    /**
     * Delivered on the main thread, so the dialog can be shown here whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignSuccessEvent(AuthorStub event) {
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance(getString(R.string.author_contract_signed),
                getString(R.string.author_congrats_success_tips));
        dialog.show(getSupportFragmentManager(),"BookGlossaryDialog");
        dialog.setConfirmListener(()->{
            // Finishes every activity above AuthorHomeActivity while keeping that screen itself;
            // the false argument excludes it.
            ActivityUtils.finishToActivity(AuthorHomeActivity.class,false);
        });

    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String subtitle, String btnTitle) {
        ErrorViewHelper.showErrorView(this, subtitle, btnTitle);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }

    @Override
    public void showMessage(String msg, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, code);
    }

    @Override
    public void showMessage(int msg) {
        ErrorViewHelper.showErrorCode(this, msg);
    }
}
