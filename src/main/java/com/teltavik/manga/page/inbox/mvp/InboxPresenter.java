/*
 * Passes the device's notification-enabled state for a given context to its NotifyView, and starts
 * a data refresh when the lifecycle owner is created.
 */
package com.teltavik.manga.page.inbox.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.common.AppInfoUtil;
import app.notify.NotifyPresenter;
import app.notify.NotifyView;

public class InboxPresenter implements NotifyPresenter {

    private NotifyView view;

    public InboxPresenter(NotifyView view) {
        this.view = view;
    }

    @Override
    public void openNotifySetting(Context activity) {
        // Only the boolean is reported here; the view decides how to react to it.
        view.checkNotifySetting(AppInfoUtil.isNotificationEnabled(activity));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        refreshData();
    }

    public void refreshData() {

    }
}
