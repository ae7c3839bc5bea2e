/*
 * Supplies the shared presenter plumbing: it keeps the view and a CompositeDisposable of running
 * requests, and maps the owner's lifecycle events onto the view-state hooks and the screen's load
 * calls. A presenter becomes active only once a base screen or bindLifecycle adds it as a
 * lifecycle observer. From then on, create, start, stop and destroy drive it, and destroy drops
 * all requests.
 */
package com.teltavik.manga.base.mvp;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.DisposableView;
import app.mvp.ViewStateHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: holds the view given to the constructor and the subscriptions made for
 * it. It observes its owner's lifecycle, and onDestroy drops every subscription in disposables.
 */
public abstract class BasePresenterImp<V> implements DisposableView {

    /**
     * The view passed to the constructor. It may be null for screens without a view.
     */
    public V view;

    /**
     * Every request a subclass starts is added here, so that unsubscribe can drop them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenterImp(V view) {
        this.view = view;
    }

    /**
     * Binds this presenter to the owner's lifecycle. The base screens register every presenter as
     * an observer of their lifecycle, and call this right after createPresenter as well when
     * isLifecycleBound returns true.
     */
    public void bindLifecycle(LifecycleOwner owner) {
        // Adding an observer that a registry already holds has no effect, so on the activity,
        // where the presenter is already registered, its callbacks are not doubled.
        owner.getLifecycle().addObserver(this);
    }

    /**
     * True for presenters that want bindLifecycle called with their owner.
     */
    public boolean isLifecycleBound() {
        return false;
    }

    /**
     * Disposes every subscription in disposables. The container stays usable for later requests.
     */
    public void unsubscribe() {
        // Using dispose instead would make every later add dispose its request immediately.
        disposables.clear();
    }

    /**
     * View-state hooks: attachView when the owner is created, onStart and onStop as it starts and
     * stops, detachView when it is destroyed. All four do nothing here.
     */
    public void attachView() {
        ViewStateHelper.attachView(this);
    }

    public void detachView() {
        ViewStateHelper.detachView(this);
    }

    public void onStart() {
        ViewStateHelper.onStart(this);
    }

    public void onStop() {
        ViewStateHelper.onStop(this);
    }

    /**
     * The screen's first load runs in hideLoadingView when the owner is created, and showError
     * reloads each time it starts again (the BaseView hooks that the presenters override).
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        attachView();
        hideLoadingView();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Calls the no-argument onStart overload, the view-state hook, not this method again.
        onStart();
        showError();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        onStop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Requests are dropped before detachView, so no pending reply reaches the view after it is
        // detached.
        unsubscribe();
        detachView();
    }
}
