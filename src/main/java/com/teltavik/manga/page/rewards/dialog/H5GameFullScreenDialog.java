/*
 * A full-screen dialog fragment holding one WebView. The URL travels in the arguments bundle;
 * onCreateView sets up the WebView and loads the URL, and a progress bar follows the loading.
 * onDismiss runs the caller's Runnable. onDestroyView destroys the WebView and drops the binding,
 * which the progress callback checks before it touches any view.
 */
package com.teltavik.manga.page.rewards.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

import app.databinding.H5GameFullScreenDialogBinding;
import app.misc.model.ThreeStringBean;
import app.util.ext.DialogExtKt;

/**
 * Plays an H5 game full screen over the rewards page. Back closes it; the close listener runs
 * whenever the dialog goes away, so the caller can refresh its page.
 */
public class H5GameFullScreenDialog extends BaseDialogFragment {

    public H5GameFullScreenDialogBinding binding;
    public Runnable onCloseListener;

    public static H5GameFullScreenDialog newInstance(String url) {
        Bundle args = new Bundle();
        // Kept in the arguments, so the URL is still there when the system recreates the fragment.
        args.putString("url", url);
        H5GameFullScreenDialog fragment = new H5GameFullScreenDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A game event from the web page; its first string is the game's address.
     */
    public static H5GameFullScreenDialog newInstance(ThreeStringBean event) {
        return newInstance(event.first);
    }

    public void setOnCloseListener(Runnable listener) {
        this.onCloseListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = H5GameFullScreenDialogBinding.inflate(inflater, container, false);
        // initWebView reads binding, so it must come after the inflate. With no URL, nothing is
        // loaded.
        initWebView();
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) {
            binding.webView.loadUrl(url);
        }
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are on for the page's scripts. Wide viewport with overview
        // mode fits the page to the screen width. Media may play without a tap. Text zoom is fixed
        // at 100, so the system font size doesn't rescale the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setTextZoom(100);
        // A plain WebViewClient keeps the links the page follows inside this view.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // binding is null after onDestroyView, and a late callback must not touch views
                // that are gone.
                if (binding == null) {
                    return;
                }
                // The bar is visible at every value below 100 and hidden at exactly 100; a report
                // of 40 shows it at 40.
                binding.loadingBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                binding.loadingBar.setProgress(progress);
                super.onProgressChanged(webView, progress);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener lives only in this field, so a fragment recreated by the system has none
        // until it is set again.
        if (onCloseListener != null) {
            onCloseListener.run();
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The WebView is destroyed before super and before binding is cleared, while it can
            // still be reached.
            binding.webView.destroy();
            binding = null;
        }
        super.onDestroyView();
    }
}
