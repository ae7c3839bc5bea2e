package com.teltavik.manga.page.mine.mvp;

import android.content.Context;

import b.p.c_2;
import b.p.n_2;

import app.core.main.base.mvp.EventHelper;
import app.core.main.base.mvp.MvpHelper;
import app.core.main.base.util.SettingUtils;
import app.core.main.page.mine.contract.InboxPresenterContract;
import app.core.main.page.mine.contract.InboxView;

import e.a.u.b_2;

/**
 * Presenter for the inbox screen. Show, hide, init and release are passed to MvpHelper with this
 * presenter as the target.
 */
public class InboxPresenter implements InboxPresenterContract {
    public InboxView view;

    public InboxPresenter(InboxView view) {
        this.view = view;
    }

    /**
     * Reads the notification setting fresh on every call and hands the result to the view, so
     * nothing is cached here.
     */
    @Override
    public void checkNotifySetting(Context context) {
        view.checkNotifySetting(SettingUtils.isNotificationEnabled(context));
    }

    @Override
    public void B(n_2 lifecycleOwner) {
        reload();
    }

    public void reload() {

    }

    @Override
    public void onInit() {
        MvpHelper.onInit(this);
    }

    @Override
    public void I(n_2 lifecycleOwner) {
        c_2.c(this, lifecycleOwner);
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
    public void onDestroy(n_2 lifecycleOwner) {
        c_2.b(this, lifecycleOwner);
    }

    @Override
    public void onStart(n_2 lifecycleOwner) {
        c_2.e(this, lifecycleOwner);
    }

    @Override
    public void onStop(n_2 lifecycleOwner) {
        c_2.f(this, lifecycleOwner);
    }

    @Override
    public void onHide() {
        MvpHelper.onHide(this);
    }

    /**
     * Disposables are registered through EventHelper against this presenter instead of being held
     * in a field.
     */
    @Override
    public void addDisposable(b_2 disposable) {
        EventHelper.addDisposable(this, disposable);
    }

    @Override
    public void z(n_2 lifecycleOwner) {
        c_2.d(this, lifecycleOwner);
    }
}
