/*
 * Screen where the user enters an email address to request a password-reset mail, then moves on to
 * ResetPasswordCheckMailActivity. Each edit runs updateLoginButton through textWatcher, which
 * enables or disables the go button and can hide the error tip. A tvLogin click goes through
 * validateAndSubmit to requestResetEmail, which keeps one disposable that is replaced on each
 * request and disposed in onDestroy. On a zero response code the next screen opens with the
 * trimmed address under EMAIL; any other code shows the server message in tvEmailErrorTip.
 */
package com.teltavik.manga.page.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.network.response.HttpResponse;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.DeviceUtils;
import app.image.ImageLoader;
import app.common.LogUtils;
import app.common.Navigator;
import app.common.SoftKeyboardFixer;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.Disposable;

public class ResetPasswordSendMailActivity extends BaseMvpActivity<DisposableView> {

    /**
     * Bundle key under which handleSendResult passes the trimmed address to
     * ResetPasswordCheckMailActivity.
     */
    public static final String EMAIL = "email_address";

    @BindView(R.id.clContent)
    public ConstraintLayout clContent;

    @BindView(R.id.ivBgContent)
    public AppCompatImageView ivBgContent;

    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;

    @BindView(R.id.etUserName)
    public AppCompatEditText etUserName;

    @BindView(R.id.tvEmailErrorTip)
    public AppCompatTextView tvEmailErrorTip;

    @BindView(R.id.tvLogin)
    public AppCompatImageView tvLogin;

    /**
     * The current send request; requestResetEmail disposes any unfinished one first, so at most
     * one is live.
     */
    public Disposable disposable;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_reset_password_send_email);
    }

    @Override
    public DisposableView createPresenter() {
        // Returns no presenter; the reset request is made directly from this activity in
        // requestResetEmail.
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.init();
        ImageLoader.loadBackground(this, ivBgContent);
        tvTitle.setText(getString(R.string.app_reset_password));
        // The watcher is attached before the prefill below, so setText triggers updateLoginButton
        // and the button state matches the prefilled address.
        etUserName.addTextChangedListener(textWatcher);
        // Prefills the field from the "Email" intent extra only when that extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Email"))){
            etUserName.setText(getIntent().getStringExtra("Email"));
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftKeyboardFixer.attach(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (etUserName != null) {
            etUserName.removeTextChangedListener(textWatcher);
        }

        // Disposing stops a pending response from reaching handleSendResult after the activity is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };

    /**
     * The button is enabled for any non-empty text, even an invalid address; full validation waits
     * for the click in validateAndSubmit. This method only hides the error tip and never shows it.
     * For example, typing "a@" enables the button and leaves the tip as it was. Typing a full
     * address that DeviceUtils accepts also hides the tip.
     */
    public final void updateLoginButton() {
        // Trimming makes whitespace-only input count as empty, so the button stays disabled.
        String account = etUserName.getText().toString().trim();
        if (!TextUtils.isEmpty(account) && DeviceUtils.isValidEmail(account)) {
            tvEmailErrorTip.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(account)) {
            tvLogin.setBackgroundResource(R.drawable.ic_go_unenabled);
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setBackgroundResource(R.drawable.ic_go_enabled);
            tvLogin.setEnabled(true);
        }
    }

    public final void requestResetEmail() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The trimmed address is the only request argument, and each call replaces disposable with
        // the new subscription.
        disposable = ApiManager.getInstance().getService().sendResetEmail(etUserName.getText().toString().trim())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::handleSendResult, throwable -> {
                    // When the device is offline, the user sees a fixed network string. Otherwise
                    // the throwable's own message is toasted.
                    com.blankj.utilcode.util.LogUtils.e(throwable.getMessage());
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.show(R.string.app_please_check_network);
                    } else {
                        ToastUtils.show(throwable.getMessage());
                    }
                });
    }

    private void handleSendResult(HttpResponse response) throws Exception {
        LogUtils.logJson(new Gson().toJson(response));
        int code = response.getCode();
        // Code 0 is the only code treated as success.
        if (code == 0) {
            Bundle bundle = new Bundle();
            // The address is read again from the field when the response arrives, so it reflects
            // any edit made while the request was pending.
            bundle.putString(EMAIL, etUserName.getText().toString().trim());
            Navigator.launch(this, ResetPasswordCheckMailActivity.class, bundle);
        } else {
            tvEmailErrorTip.setVisibility(View.VISIBLE);
            tvEmailErrorTip.setText(response.getMsg());
        }

    }

    @OnClick({R.id.tvBack, R.id.tvLogin})
    public void onViewClicked(View view) {
        // Clicks that antiShakeUtils judges too fast are dropped, on top of the debouncing in the
        // binding.
        if (antiShakeUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvLogin: {
                validateAndSubmit();
                break;
            }
        }
    }

    /**
     * An empty or invalid address shows the "incorrect" message and returns without a request.
     * Otherwise requestResetEmail sends the current text.
     */
    public final void validateAndSubmit() {
        String email = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !DeviceUtils.isValidEmail(email)) {
            tvEmailErrorTip.setVisibility(View.VISIBLE);
            tvEmailErrorTip.setText(getString(R.string.app_email_is_incorrect));
            return;
        }
        requestResetEmail();
    }

}
