/*
 * Generic fragment base that inflates its layout through data binding, calls init and initData
 * once the view exists, and provides loading, empty and network-error overlays. onCreateView
 * optionally registers with EventBus, inflates getLayoutRes into binding and makes this fragment
 * its lifecycle owner. onViewCreated then calls init and initData, and onDestroyView unregisters
 * and clears viewCache. The overlay methods need binding to be set, because they attach the
 * ErrorFrameView to the binding root on first use.
 */
package com.teltavik.lib_basic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.basic.common.util.ErrorViewHelper;

import androidx.databinding.DataBindingUtil;

import com.teltavik.lib_basic.widget.ErrorFrameView;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 具备一般操作
 */
public abstract class BaseFragment<DB extends ViewDataBinding> extends Fragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DB binding;

    public ErrorFrameView errorFrameView;

    public abstract int getLayoutRes();

    public abstract void init();

    public abstract void initData();

    public boolean isSupportEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isSupportEventBus()) {
            registerEvent();
        }
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = (DB) DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        // Lets LiveData used in binding expressions refresh the layout while this fragment's
        // lifecycle is active.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onCreateView, so unregistering here pairs with each view
        // creation; the isRegistered check makes this a no-op when registration never happened.
        unRegisterEvent();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
    }

    public final DB getBinding() {
        return binding;
    }

    /** 注册事件 */
    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** 注销事件 */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public final void setBinding(DB db) {
        binding = db;
    }

    public final ErrorFrameView ensureErrorFrameView() {
        if (errorFrameView == null) {
            // The overlay takes the binding root's context, so binding must already be set by
            // onCreateView.
            Context context = this.getBinding().getRoot().getContext();
            errorFrameView = new ErrorFrameView(context);
        }
        return errorFrameView;
    }

    /** 全屏加载视图 */
    public void showLoadingView() {
        if (errorFrameView == null) {
            DB db = this.getBinding();
            View view = db.getRoot();
            ErrorViewHelper.INSTANCE.attach(view, ensureErrorFrameView());
        }
        if (errorFrameView != null) {
            errorFrameView.showLoading();
        }
    }

    public void hideLoadingView() {
        if (errorFrameView != null) {
            errorFrameView.hideAll();
        }
    }

    /** 空视图 */
    public void showEmptyView() {
        if (errorFrameView == null) {
            DB db = this.getBinding();
            View view = db.getRoot();
            ErrorViewHelper.INSTANCE.attach(view, ensureErrorFrameView());
        }
        if (errorFrameView != null) {
            errorFrameView.showEmpty();
        }
    }

    /**
     * 网络错误视图
     * 
     * @param action 重试事件
     */
    public void showNetErrorView(Function0<kotlin.Unit> action) {
        if (errorFrameView == null) {
            DB db = this.getBinding();
            View view = db.getRoot();
            ErrorViewHelper.INSTANCE.attach(view, ensureErrorFrameView());
        }
        // The retry action is set before showReload, so the reload state carries the action passed
        // to this call.
        if (errorFrameView != null) errorFrameView.setOnActionReload(action);
        if (errorFrameView != null) errorFrameView.showReload();
    }
}
