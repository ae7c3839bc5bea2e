/*
 * Keeps one boolean in a single shared instance: whether any fetched author message is unread.
 * Because the instance is shared, the listener and the running request belong to whichever caller
 * set them last. A destroy from any observed owner clears both and unregisters only from that
 * owner. Each successful answer updates the flag first and then notifies the listener.
 */
package com.teltavik.manga.page.newauthor.provider;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * Whether the author inbox holds unread messages (the red dot on the author home's Write title
 * bar). Observing a lifecycle, it asks for the latest messages (the first 100, as the author inbox
 * does) on every resume and tells the listener; it lets go of the request and the listener when
 * that lifecycle is destroyed. Errors keep the last state.
 */
public class AuthorMessageProvider implements DefaultLifecycleObserver {

    public interface OnUnreadChangeListener {
        void onUnreadChange(boolean hasUnreadMessage);
    }

    /**
     * Created eagerly when the class loads; every caller shares its flag, listener and request.
     */
    private static final AuthorMessageProvider INSTANCE = new AuthorMessageProvider();

    /**
     * Starts false and changes only when a request succeeds.
     */
    private boolean hasUnread;
    private OnUnreadChangeListener listener;
    private Disposable disposable;

    public static AuthorMessageProvider getInstance() {
        return INSTANCE;
    }

    public boolean hasUnreadMessages() {
        return hasUnread;
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public void setListener(OnUnreadChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        refresh();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        listener = null;
        // After this an owner must call addObserver again to get refreshes on resume.
        owner.getLifecycle().removeObserver(this);
    }

    public void refresh() {
        // Disposing the earlier request keeps an older answer from overwriting a newer one.
        if (disposable != null) {
            disposable.dispose();
        }
        JsonObject body = new JsonObject();
        body.addProperty("limit", 100);
        body.addProperty("offset", 0);
        disposable = ApiManager.getInstance().getService().getAuthorMessage(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(wrapper -> {
                    boolean unread = false;
                    // A null items list counts as no unread messages.
                    if (wrapper.items != null) {
                        for (AuthorMessageBean bean : wrapper.items) {
                            // Stops at the first unread message; for read, unread, read, the loop
                            // returns true after two checks.
                            if (!bean.getRead()) {
                                unread = true;
                                break;
                            }
                        }
                    }
                    // The flag is stored before the listener runs, so hasUnreadMessages already
                    // agrees inside the callback.
                    hasUnread = unread;
                    if (listener != null) {
                        listener.onUnreadChange(unread);
                    }
                }, throwable -> {
                });
    }
}
