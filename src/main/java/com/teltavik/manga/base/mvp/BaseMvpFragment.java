/*
 * Adds presenter creation to MyBaseFragment's view setup. Each time the view is created, a fresh
 * presenter is made and attached to the view lifecycle, so it is torn down with the view and
 * replaced when the view comes back.
 */
package com.teltavik.manga.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;


/**
 * MyBaseFragment with a presenter: createPresenter runs once the views are bound, before
 * initView, and the presenter follows this fragment's view lifecycle.
 */
public abstract class BaseMvpFragment<P> extends MyBaseFragment {

    /**
     * The presenter made by createPresenter. Null for fragments without one.
     */
    public P presenter;

    protected abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        presenter = createPresenter();
        if (presenter instanceof LifecycleObserver) {
            getViewLifecycleOwner().getLifecycle().addObserver((LifecycleObserver) presenter);
        }
        // Here the owner is the fragment itself, whose lifecycle lasts longer than the view
        // lifecycle the presenter observes above.
        if (presenter instanceof BasePresenterImp && ((BasePresenterImp<?>) presenter).isLifecycleBound()) {
            ((BasePresenterImp<?>) presenter).bindLifecycle(this);
        }
        return root;
    }
}
