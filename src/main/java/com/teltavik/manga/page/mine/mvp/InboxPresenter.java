/*
 * Presenter for the inbox notification view that mostly relays lifecycle events. Init, show, hide
 * and release go to MvpHelper with this presenter. The LifecycleOwner callbacks fall through to
 * the contract's default methods, except onCreate, which runs reload. checkNotifySetting asks
 * AppInfoUtil whether the app's notifications are enabled and hands that boolean to the view.
 * addDisposable passes each Rx subscription to Disposables.dispose, keyed by this presenter.
 */
package com.teltavik.manga.page.mine.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.Disposables;
import app.core.main.base.mvp.MvpHelper;
import app.common.AppInfoUtil;
import app.core.main.page.mine.contract.InboxPresenterContract;
import app.notify.NotifyView;

import io.reactivex.disposables.Disposable;

public class InboxPresenter implements InboxPresenterContract {
    /**
     * Set once by the constructor and never null-checked here, so checkNotifySetting needs a
     * non-null view.
     */
    public NotifyView view;

    public InboxPresenter(NotifyView view) {
        this.view = view;
    }

    @Override
    public void checkNotifySetting(Context context) {
        view.checkNotifySetting(AppInfoUtil.isNotificationEnabled(context));
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        reload();
    }

    public void reload() {

    }

    @Override
    public void onInit() {
        MvpHelper.onInit(this);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        InboxPresenterContract.super.onPause(lifecycleOwner);
    }

    @Override
    public void onRelease() {
        MvpHelper.onRelease(this);
    }

    @Override
    public void onShow() {
        MvpHelper.onShow(this);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        InboxPresenterContract.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        InboxPresenterContract.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        InboxPresenterContract.super.onStop(lifecycleOwner);
    }

    @Override
    public void onHide() {
        MvpHelper.onHide(this);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        Disposables.dispose(this, disposable);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        InboxPresenterContract.super.onResume(lifecycleOwner);
    }
}
