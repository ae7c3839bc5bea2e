/*
 * Structures a fragment's setup around its view. The layout is inflated and bound in onCreateView;
 * EventBus registration, initView, initData and the non-lazy first load follow in onViewCreated;
 * everything is undone in onDestroyView. The lazyLoaded flag makes the first load run once per
 * view. The isHidden checks make onVisible and onFragmentHide fire once per real change, whether
 * visibility comes from resume and pause or from hide and show.
 */
package com.teltavik.manga.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment: inflates getLayoutId, binds the ButterKnife views, then runs initView and
 * initData once the view exists. lazyLoad runs once: at the first onResume when isLazy returns
 * true, otherwise right after initData. onVisible and onFragmentHide follow the fragment being
 * shown or left (resume and pause, or hide and show).
 */
public abstract class MyBaseFragment extends Fragment {

    public Unbinder unbinder;
    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    /**
     * Runs in onViewCreated with the inflated root.
     */
    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected boolean isLazy() {
        return false;
    }

    /**
     * The first load of the page; see the class comment for when it runs.
     */
    protected void lazyLoad() {
    }

    protected boolean isSupportEventBus() {
        return false;
    }

    protected void onVisible() {
    }

    protected void onFragmentHide() {
    }

    /**
     * True while the fragment is attached to an activity that is not finishing.
     */
    protected boolean isAlive() {
        // Lets callbacks that return later check that the fragment still has a live activity
        // before touching it.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isSupportEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initData();
        if (!isLazy()) {
            runLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazy()) {
            runLazyLoad();
        }
        // A fragment hidden with hide() already got onFragmentHide from onHiddenChanged; skipping
        // it here keeps a later resume from reporting it visible.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // For example, hide() calls onHiddenChanged(true) and onFragmentHide; when the activity
        // then pauses, isHidden is true, so onFragmentHide is not called again.
        if (!isHidden()) {
            onFragmentHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHide();
        } else {
            onVisible();
        }
    }

    private void runLazyLoad() {
        if (!lazyLoaded) {
            // The flag is set first, so every later resume skips the load until onDestroyView
            // clears it.
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A recreated view loads again.
        lazyLoaded = false;
    }
}
