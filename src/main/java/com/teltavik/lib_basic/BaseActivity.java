/*
 * Abstract activity base that runs a fixed startup sequence in onCreate and offers loading, empty
 * and network-error overlays. onCreate records the root view; unless isBindingActivity returns
 * true, it then optionally requests full screen, starts ImmersionBar, calls beforeInit, sets the
 * layout from setLayoutRes, registers with EventBus if isSupportEventBus says so, and finally
 * calls init and then initData. The overlay methods create an ErrorFrameView on first use, attach
 * it to the root view and switch its state. onPause and onResume keep the visibility flag current.
 */
package com.teltavik.lib_basic;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.basic.common.util.ErrorViewHelper;

import androidx.lifecycle.ViewModelProvider;

import com.teltavik.lib_basic.widget.ErrorFrameView;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    /** 页面是否可见 */
    public boolean visibility;

    /** 页面根视图 */
    public View decorView;

    /** 页面等状态布局容器 */
    public ErrorFrameView errorFrameLayout;

    /**
     * 设置布局资源id
     *
     * @return layout id
     */
    public abstract int setLayoutRes();

    /**
     * 设置是否全屏
     *
     * @return Boolean
     */
    public boolean fullScreenSetting() {
        return false;
    }

    /**
     * 是否关联布局对应的dataBinding
     *
     * @return Boolean
     */
    public boolean isBindingActivity() {
        return false;
    }

    /**
     * 是否使用EventBus
     *
     * @return Boolean
     */
    public boolean isSupportEventBus() {
        return false;
    }

    /** 在View初始化之前 */
    public void beforeInit() {}

    /** View初始化 */
    public abstract void init();

    /** 初始化 */
    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the binding check, so the overlay methods can attach to this root in
        // binding subclasses too.
        decorView = getWindow().getDecorView().getRootView();
        // For binding subclasses onCreate stops here, so none of the steps below run for them.
        if (isBindingActivity()) {
            return;
        }
        // requestWindowFeature must be called before content is set, which is why full screen is
        // requested ahead of setContentView.
        if (fullScreenSetting()) {
            requestFullScreen();
        }
        initImmersionBar();
        beforeInit();
        // The layout is set before init runs, so subclasses can look up views in init.
        setContentView(setLayoutRes());
        if (isSupportEventBus()) {
            registerEvent();
        }
        init();
        initData();
    }

    /** 沉浸式初始化 */
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, even when registerEvent never ran. The isRegistered check guards the unregister
        // call.
        unRegisterEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // visibility is true only between onResume and onPause; getVisibility reads this flag.
        visibility = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibility = true;
    }

    public final boolean getVisibility() {
        return visibility;
    }

    /** 设置全屏 */
    public final void requestFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public ViewModelProvider getViewModelProvider(AppCompatActivity activity) {
        return new ViewModelProvider(activity, activity.getDefaultViewModelProviderFactory());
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

    public final View getDecorView() {
        return decorView;
    }

    public final void setDecorView(View decorView) {
        this.decorView = decorView;
    }

    public final ErrorFrameView getErrorFrameLayout() {
        return errorFrameLayout;
    }


    public final void setErrorFrameLayout(ErrorFrameView errorFrameLayout) {
        this.errorFrameLayout = errorFrameLayout;
    }

    public final void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    /**
     * Creates the overlay with this activity as its context only once; callers attach it to a view
     * themselves.
     */
    public final ErrorFrameView ensureErrorFrameLayout() {
        if (errorFrameLayout == null) {
            errorFrameLayout = new ErrorFrameView(this);
        }
        return errorFrameLayout;
    }

    /** 全屏加载视图 */
    public void showLoadingView() {
        // On the first call a new overlay is attached to decorView and later calls reuse it; if
        // decorView is null, nothing is created and the method does nothing.
        if (errorFrameLayout == null && decorView != null) {
            ErrorViewHelper.INSTANCE.attach(decorView, ensureErrorFrameLayout());
        }
        if (errorFrameLayout != null) {
            errorFrameLayout.showLoading();
        }
    }

    /** 隐藏全屏加载视图 */
    public void hideLoadingView() {
        if (errorFrameLayout != null) {
            // hideAll leaves the overlay attached, so a later show call reuses the same view.
            errorFrameLayout.hideAll();
        }
    }

    /** 网络错误视图 */
    public void showNetErrorView() {
        if (errorFrameLayout == null && decorView != null) {
            ErrorViewHelper.INSTANCE.attach(decorView, ensureErrorFrameLayout());
        }
        if (errorFrameLayout != null) {
            errorFrameLayout.showReload();
        }
    }

    /** 空视图 */
    public void showEmptyView() {
        if (errorFrameLayout == null && decorView != null) {
            ErrorViewHelper.INSTANCE.attach(decorView, ensureErrorFrameLayout());
        }
        if (errorFrameLayout != null) errorFrameLayout.showEmpty();
    }

}
