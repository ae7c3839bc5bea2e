/*
 * A settings screen with no presenter. It shows the version and cache size, reflects whether
 * notifications are enabled, and routes each row tap through onViewClicked's switch: cache
 * clearing, account deletion, auto-unlock, legal pages, update check or email verification.
 * Network calls go straight through ApiManager with Rx transformers bound to this activity. Email
 * verification runs in order: a profile fetch, then onProfileLoaded branches on visitor login, a
 * missing email, or else the confirm dialog, then sendVerifyEmail. Both result handlers store
 * "setting_click" as 1, which keeps the red dot hidden from the next initViews on.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;

import com.teltavik.common.utils.ToastUtils;
import app.config.AppConstants;
import core.app.main.base.mvp.BasePresenter;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.setup.UpdateChecker;
import app.common.AppInfoUtil;
import app.novel.module.base.util.CacheSizeUtil;
import app.novel.module.base.util.GlideCacheUtil;
import app.common.Navigator;
import app.common.SpUtils;
import app.navigation.rx.RxUtils;
import app.main.feature.account.ui.dialog.VerifyEmailDialog;
import app.novel.module.page.record.sync.ReadRecordSyncer;
import e.w.b.h.g.account.AccountManager;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;

@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseMvpActivity<BasePresenter> {

    @BindView(R.id.tvTitle)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_now_version)
    public TextView tvNowVersion;
    @BindView(R.id.tb_notification)
    public ImageView tbNotification;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_cache)
    public TextView tvCache;
    @BindView(R.id.tv_delete_account)
    public TextView tvDeleteAccount;
    @BindView(R.id.v_red_dot)
    public View v_red_dot;
    public File externalCacheDir;
    public File internalCacheDir;
    public long externalCacheSize;//sdcard缓存数据大小
    public long internalCacheSize;//手机缓存数据大小
    public long bookCacheSize;//默认书籍缓存路径中的文件大小。
    /**
     * Built lazily on the first showVerifyEmailDialog call and reused afterwards.
     */
    public VerifyEmailDialog verifyEmailDialog;


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public BasePresenter createPresenter() {
        // With no presenter, this screen makes every request itself.
        return null;
    }


    /**
     * Of the three listener callbacks, only onLeftClick finishes the screen. The other two do nothing.
     */
    public final void initTitleBar() {
        mTitleBar.setTitleColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        super.initViews();

        tvNowVersion.setText("Version2.6.2");

        initTitleBar();

        // The red dot shows until "setting_click" is stored as 1, which happens only in the
        // send-email result handlers.
        if (SPUtils.getInstance().getInt("setting_click") != 1) {
            v_red_dot.setVisibility(View.VISIBLE);
        }

        // Four utility cache stores are cleared every time the views are set up, before the
        // folders are measured.
        CacheDiskStaticUtils.clear();

        CacheDiskUtils.getInstance().clear();

        CacheDoubleStaticUtils.clear();

        CacheDoubleUtils.getInstance().clear();

        // Both paths are built by putting the app's package name into a fixed template.
        externalCacheDir = new File("/sdcard/Android/data/{pkg}/cache".replace
                ("{pkg}", Utils.getApp().getPackageName()));
        internalCacheDir = new File("/data/data/{pkg}/cache".replace
                ("{pkg}", Utils.getApp().getPackageName()));


        externalCacheSize = CacheSizeUtil.getInstance().getFolderSize(externalCacheDir);
        internalCacheSize = CacheSizeUtil.getInstance().getFolderSize(internalCacheDir);
        bookCacheSize = CacheSizeUtil.getInstance().getFolderSize(new File(CacheSizeUtil.getInstance().getCachePath(Utils.getApp())));

        // The label counts only book and internal cache; for example, 3,145,728 + 1,048,576 bytes
        // passes 4,194,304 to formatSize.
        long totalSize = bookCacheSize + internalCacheSize;

        tvCache.setText(CacheSizeUtil.getInstance().formatSize
                (totalSize));

    }

    @Override
    public void onResume() {
        super.onResume();

        // This is re-read on each resume, so the indicator updates after the user returns from
        // system notification settings.
        tbNotification.setSelected(AppInfoUtil.isNotificationEnabled(this));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_notification,
            R.id.tv_clear,
            R.id.tv_terms_of_service,
            R.id.tv_delete_account,
            R.id.tv_auto_unlock,
            R.id.tv_verify_email,
            R.id.tv_version_upgrade,
            R.id.tv_privacy_policy})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 系统通知设置
            case R.id.ll_notification:
                // When notifications are already enabled, the tap does nothing.
                if (!AppInfoUtil.isNotificationEnabled(this)) {
                    AppInfoUtil.openNotificationSettings(this, getApplicationInfo());
                }
                break;
            case R.id.tv_auto_unlock:
                AutoUnlockListActivity.start(this);
                break;
            // 清除缓存
            case R.id.tv_clear:
                // Each folder is deleted by path, then cleaned again through CleanUtils, together
                // with Glide's image cache and the current user's read records.
                CacheSizeUtil.getInstance().deleteFolder(externalCacheDir.toString(),
                        true);
                CacheSizeUtil.getInstance().deleteFolder(internalCacheDir.toString(),
                        true);
                CacheSizeUtil.getInstance().deleteFolder(CacheSizeUtil.getInstance().getCachePath(Utils.getApp()),
                        true);
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanCustomDir(CacheSizeUtil.getInstance().getCachePath(Utils.getApp()));
                GlideCacheUtil.getInstance().clearImageCache(Utils.getApp());
                ReadRecordSyncer.getInstance().clearRecords(AccountManager.getInstance().getUserId());
                // The label is set to a fixed zero, not measured again.
                tvCache.setText("0.00MB");
                break;
            case R.id.tv_delete_account:
                startActivity(new Intent(this, DeleteAccountActivity.class));
                break;
            case R.id.tv_privacy_policy:
                // Both legal pages open the web base URL with a hash route appended.
                Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/privacyPolicy");
                break;
            case R.id.tv_terms_of_service:
                Navigator.openUrl(this, AppConstants.WEB_BASE_URL + "#/termsOfService");
                break;
            case R.id.tv_verify_email:
                // The loading dialog is hidden either in onProfileLoaded or in the error lambda,
                // so it does not stay up on failure.
                DialogTopUpView.getInstance().showLoadingDialog("");
                // The scheduler transformers run first; then wrapRequest ties the subscription to
                // this activity.
                ApiManager.getInstance().getService().getProfile().compose(SchedulerProvider.getInstance().applySchedulers())
                        .compose(MainThreadSchedulers.transformer())
                        .as(RxUtils.wrapRequest(this))
                        .subscribe(this::onProfileLoaded
                                , throwable -> DialogTopUpView.getInstance().hideLoadingDialog());
                break;
            case R.id.tv_version_upgrade:
                UpdateChecker.getInstance().recheckVersion();
                break;
            default:
                break;
        }
    }

    private void onProfileLoaded(ProfileBean profileBean) throws Exception {
        DialogTopUpView.getInstance().hideLoadingDialog();
        // The visitor-login flag is checked before the profile's email and takes priority over it.
        if (SpUtils.getBoolean("is_visitor_login", false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("login_start_type", 2);
            Navigator.launch(this, LoginWelcomeActivity.class,bundle);
        } else if (TextUtils.isEmpty(profileBean.getEmail())) {
            Bundle bundle = new Bundle();
            bundle.putInt("H5_TO_PROFILE", 1);
            Navigator.launch(this, ProfileActivity.class, bundle);
            finish();
        } else {
            showVerifyEmailDialog();
        }
    }

    public final void showVerifyEmailDialog() {
        // Only the first call builds the dialog; later calls show the same instance again.
        if (verifyEmailDialog == null) {
            VerifyEmailDialog.Builder builder = new VerifyEmailDialog.Builder(this);
            builder.setTitle("Verify Email Address");
            builder.setMessage("After verifying the email," + "you can get new \nbenefits and for password recovery");
            builder.setNegativeButton("Not now", this::onVerifyCancelClick);
            builder.setPositiveButton("Verify", this::onVerifyConfirmClick);
            verifyEmailDialog = builder.create();
        }
        verifyEmailDialog.show();
    }

    private void onVerifyCancelClick(View view) {
        verifyEmailDialog.dismiss();
    }

    private void onVerifyConfirmClick(View view) {
        // The request is started before the dismiss and continues on its own.
        sendVerifyEmail();
        verifyEmailDialog.dismiss();
    }

    public final void sendVerifyEmail() {
        ApiManager.getInstance().getService().sendVerifyEmail().compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::onSendEmailSuccess, this::onSendEmailError);
    }

    private void onSendEmailError(Throwable throwable) throws Exception {
        // A failed send still marks the setting as clicked, so the red dot disappears either way.
        v_red_dot.setVisibility(View.GONE);
        SPUtils.getInstance().put("setting_click", 1);
        ToastUtils.show(throwable.getMessage());
    }

    private void onSendEmailSuccess(HttpResponse response) throws Exception {
        SPUtils.getInstance().put("setting_click", 1);
        v_red_dot.setVisibility(View.GONE);
        // Code 0 confirms the send, and 1008009 opens the profile screen and closes this one; any
        // other code shows nothing.
        if (response.getCode() == 0) {
            ToastUtils.show("Email sent successfully,please go to confirm");
        } else if (response.getCode() == 1008009) {
            Navigator.start(this, ProfileActivity.class);
            finish();
        }
    }
}
