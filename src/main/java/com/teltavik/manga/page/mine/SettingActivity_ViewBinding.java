/*
 * Connects SettingActivity's seven @BindView fields and sends clicks from eight views to its
 * onViewClicked, matching the ids in its @OnClick list. tv_clear and tv_delete_account are each
 * looked up once and used for both a field and a click. The other click-only views are kept solely
 * in this object's fields, so unbind can detach their listeners. unbind nulls the activity's
 * fields, removes every listener and drops all held references.
 */
package com.teltavik.manga.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.teltavik.manga.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a repeated unbind is detected.
     */
    public SettingActivity target;

    /**
     * These hold each clickable view only so that unbind can remove its listener.
     */
    public View clearButton;
    public View deleteAccountButton;
    public View notificationButton;
    public View autoUnlockButton;
    public View termsOfServiceButton;
    public View privacyPolicyButton;
    public View versionUpgradeButton;
    public View verifyEmailButton;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleBar'", TitleBar.class);
        target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_version, "field 'tvNowVersion'", TextView.class);
        target.tbNotification = Utils.findRequiredViewAsType(source, R.id.tb_notification, "field 'tbNotification'", ImageView.class);
        // v_red_dot is declared as a plain View, so it is fetched without a type cast.
        target.v_red_dot = Utils.findRequiredView(source, R.id.v_red_dot, "field 'v_red_dot'");

        // The description string names both the field and the method, so a missing-view error
        // points to both uses.
        View clearTv = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(clearTv, R.id.tv_clear, "field 'tvClear'", TextView.class);
        clearButton = clearTv;
        // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so
        // a quick double tap calls onViewClicked once.
        clearTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cache is bound as a field only and gets no click listener.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);

        View deleteTv = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tvDeleteAccount' and method 'onViewClicked'");
        target.tvDeleteAccount = Utils.castView(deleteTv, R.id.tv_delete_account, "field 'tvDeleteAccount'", TextView.class);
        deleteAccountButton = deleteTv;
        deleteTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // ll_notification has no field, only a click route into onViewClicked's notification case.
        View pushLayout = Utils.findRequiredView(source, R.id.ll_notification, "method 'onViewClicked'");
        notificationButton = pushLayout;
        pushLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View unlockTv = Utils.findRequiredView(source, R.id.tv_auto_unlock, "method 'onViewClicked'");
        autoUnlockButton = unlockTv;
        unlockTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View serviceTv = Utils.findRequiredView(source, R.id.tv_terms_of_service, "method 'onViewClicked'");
        termsOfServiceButton = serviceTv;
        serviceTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View policyTv = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        privacyPolicyButton = policyTv;
        policyTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View upgradeTv = Utils.findRequiredView(source, R.id.tv_version_upgrade, "method 'onViewClicked'");
        versionUpgradeButton = upgradeTv;
        upgradeTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View emailTv = Utils.findRequiredView(source, R.id.tv_verify_email, "method 'onViewClicked'");
        verifyEmailButton = emailTv;
        emailTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tvNowVersion = null;
        target.tbNotification = null;
        target.v_red_dot = null;
        target.tvClear = null;
        target.tvCache = null;
        target.tvDeleteAccount = null;

        // Each listener captures the activity, so removing them releases it from these views.
        clearButton.setOnClickListener(null);
        clearButton = null;
        deleteAccountButton.setOnClickListener(null);
        deleteAccountButton = null;
        notificationButton.setOnClickListener(null);
        notificationButton = null;
        autoUnlockButton.setOnClickListener(null);
        autoUnlockButton = null;
        termsOfServiceButton.setOnClickListener(null);
        termsOfServiceButton = null;
        privacyPolicyButton.setOnClickListener(null);
        privacyPolicyButton = null;
        versionUpgradeButton.setOnClickListener(null);
        versionUpgradeButton = null;
        verifyEmailButton.setOnClickListener(null);
        verifyEmailButton = null;
    }
}
