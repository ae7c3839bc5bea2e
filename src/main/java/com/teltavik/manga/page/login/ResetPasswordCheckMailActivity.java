/*
 * Screen shown after a password-reset email is sent, with the address passed in the
 * "email_address" intent extra. On entry it starts a 120-second countdown that keeps the resend
 * view disabled. When the countdown ends, the view shows the resend text and can be clicked to
 * call sendResetEmail again. A successful resend restarts the countdown, and a failed one
 * re-enables the view at once. The screen can also open a mail app chooser or move on to
 * ResetPasswordLoginActivity with the same address. The countdown and send subscriptions are held
 * in fields so onDestroy can dispose them.
 */
package com.teltavik.manga.page.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.network.response.HttpResponse;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.image.ImageLoader;
import app.common.LogUtils;
import app.common.Navigator;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.common.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 重置密码 - 检查邮箱/发送邮件提示页
 */
@SuppressLint("NonConstantResourceId")
public class ResetPasswordCheckMailActivity extends BaseMvpActivity<DisposableView> {

    @BindView(R.id.clContent)
    public ConstraintLayout clContent;
    @BindView(R.id.ivBgContent)
    public AppCompatImageView ivBgContent;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;

    @BindView(R.id.tvResendSecond)
    public TextView tvResendBtnSecond;
    @BindView(R.id.tvUserNameTip)
    public TextView tvEmailTip;

    /**
     * Read from the intent in initViews. When it is empty, the tip text is left as in the layout
     * and resend clicks do nothing.
     */
    public String emailAddress;

    /**
     * Seconds left in the countdown. startCountdown does not reset it: resetResendButton and the
     * failure path set it back to 120.
     */
    public int second = 120;

    public Disposable sendDisposable;
    public Disposable resendDisposable;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * No presenter is used: this activity makes its network call directly.
     */
    @Override
    public DisposableView createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_reset_password_check_mail);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.transparentStatusBar();
        configurator.init();

        ImageLoader.loadBackground(this, ivBgContent);
        tvTitle.setText(getString(R.string.app_reset_password));

        // Same key that the tvLogin branch uses to pass the address on.
        emailAddress = getIntent().getStringExtra("email_address");
        if (!TextUtils.isEmpty(emailAddress)) {
            tvEmailTip.setText(getString(R.string.app_reset_password_tips2, emailAddress));
        }
        // throttleFirst lets the first click through and ignores further clicks for the next 2
        // seconds.
        RxView.clicks(tvResendBtnSecond).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> onResendClick(o), throwable -> {

        });
        // Started at once on entry, because an email has just been sent; the first tick disables
        // the resend view.
        startCountdown();
    }

    private void onResendClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(emailAddress)) {
            sendEmailCode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are disposed so no tick or response touches the views after the
        // activity is destroyed.
        if (sendDisposable != null && !sendDisposable.isDisposed()) {
            sendDisposable.dispose();
        }
        if (resendDisposable != null && !resendDisposable.isDisposed()) {
            resendDisposable.dispose();
        }
    }

    public final void startCountdown() {
        // interval(0, 1s) emits at once and then every second. onBackpressureDrop discards ticks
        // that arrive while the subscriber is still busy.
        resendDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
            .subscribe(aLong -> onCountdownTick(aLong), throwable -> throwable.printStackTrace());
    }

    /**
     * Trace: at 120 it shows "120s" in grey, drops to 119 and keeps the view disabled. At 1 it
     * shows "1s" and drops to 0. On the next tick (0) the text is not updated, second becomes -1,
     * and the view is reset and the countdown disposed, so 121 ticks run in all.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        if (second >= 1) {
            tvResendBtnSecond.setText(String.format(Locale.getDefault(), "%ds", second));
            tvResendBtnSecond.setTextColor(Color.parseColor("#C0C0C0"));
        }
        second--;
        if (second < 0) {
            // resetResendButton also puts second back to 120, ready for the next countdown.
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> resetResendButton());
            disPose(resendDisposable);
        } else {
            tvResendBtnSecond.setEnabled(false);
        }
    }

    public final void sendEmailCode() {
        // Any earlier request still in flight is disposed, so only the latest response is handled.
        if (sendDisposable != null && !sendDisposable.isDisposed()) {
            sendDisposable.dispose();
        }
        sendDisposable = ApiManager.getInstance().getService().sendResetEmail(emailAddress)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(httpResponse -> onSendCodeResponse(httpResponse), throwable -> {
                ToastUtils.show(throwable.getMessage());
                // The raw error message is always shown. The network hint is added only when
                // NetworkUtils.isConnected() returns false.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(R.string.app_please_check_network);
                }
            });
    }

    @OnClick({R.id.tvBack, R.id.tvLogin, R.id.tvOpenMailBox})
    public void onViewClicked(View view) {
        // Extra guard against rapid taps, on top of the binding's debouncing listener.
        if (antiShakeUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            // 登录
            case R.id.tvLogin: {
                Bundle bundle = new Bundle();
                // Passes the address on so the next screen can prefill its email field.
                bundle.putString("email_address", emailAddress);
                Navigator.launch(this, ResetPasswordLoginActivity.class, bundle);
                break;
            }
            // 打开邮箱
            case R.id.tvOpenMailBox: {
                openMailBox();
                break;
            }
            case R.id.tvBack: {
                finish();
                break;
            }
        }
    }

    /**
     * 打开系统邮箱选择框
     */
    public final void openMailBox() {
        // An ACTION_SENDTO with a bare mailto: URI matches the apps that can compose email.
        Uri uri = Uri.parse("mailto:");
        /* Check for activities which can handle mail */
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
        List<ResolveInfo> appInfos = getPackageManager()
            .queryIntentActivities(mailIntent, 0);

        List<String> nameList = new ArrayList<>();

        /* Build up a list of 'extra intents' for this activity - list of Emails for users */
        List<Intent> extraIntents = new ArrayList<>();
        // One app can register several mailto handlers. The package list keeps at most one launch
        // intent per app.
        for (ResolveInfo info : appInfos) {
            // 获取邮件的包名
            String packageName = info.activityInfo.packageName;
            // One app can register several mail activities, so packages are deduplicated. A
            // package with no launch intent (null) is left out.
            if (!nameList.contains(packageName)) {
                nameList.add(packageName);
                Intent eIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (eIntent != null) {
                    extraIntents.add(eIntent);
                }
            }
        }
        if (extraIntents.isEmpty()) {
            ToastUtils.show(R.string.app_not_found_email_box);
            return;
        }
        // The first launch intent becomes the chooser's main target and the rest go in as initial
        // intents. For example, three mail apps give one target plus two extra entries.
        Intent first = extraIntents.remove(0);
        Intent chooser = Intent.createChooser(first, "选择邮箱");
        if (null != chooser) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[]{}));
            startActivity(chooser);
        } else {
            ToastUtils.show(R.string.app_not_found_email_box);
        }
    }

    private void onSendCodeResponse(HttpResponse httpResponse) throws Exception {
        LogUtils.log(new Gson().toJson(httpResponse));
        // Code 0 is success: the server message is shown and the countdown starts again from the
        // current value of second.
        if (httpResponse.getCode() == 0) {
            ToastUtils.show(httpResponse.getMsg());
            startCountdown();
        } else {
            ToastUtils.show(httpResponse.getMsg());
            // On failure the countdown is stopped and the view is re-enabled at once, showing
            // "120s" in red instead of the resend text.
            if (resendDisposable != null) {
                second = 120;
                tvResendBtnSecond.setEnabled(true);
                tvResendBtnSecond.setText(String.format(Locale.getDefault(), "%ds", second));
                tvResendBtnSecond.setTextColor(Color.parseColor("#ffff3636"));
                disPose(resendDisposable);
            }
        }
    }

    /**
     * Puts second back to 120 so the next startCountdown covers the full range.
     */
    private void resetResendButton() {
        second = 120;
        tvResendBtnSecond.setEnabled(true);
        tvResendBtnSecond.setText(getString(R.string.app_resend));
        tvResendBtnSecond.setTextColor(Color.parseColor("#ffff3636"));
    }
}
