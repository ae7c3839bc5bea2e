/*
 * Base screen for layouts inflated with setContentView and bound with ButterKnife. onCreate pushes
 * the activity onto ActivityStack2, inflates getLayoutId(), binds views and creates an
 * ActivityDelegate only when the layout has status_bar_view. It registers with EventBus when
 * isSupportEventBus() is true, and finally calls initView(). A lazily inflated EmptyErrorView
 * serves as the loading and empty overlay, and the loading flag keeps showLoading from showing it
 * twice. onDestroy releases the helper, unbinds views and unregisters events.
 */
package com.teltavik.manga.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

import app.theme.ActivityDelegate;
import app.common.ActivityStack2;
import app.common.ActivityStack2;
import app.common.SpUtils;
import e.w.b.h.g.model.EmptyAccountModel;
import com.teltavik.common.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：界面跳转Activity基类
 */
public abstract class BaseNoStatusBarActivity extends AppCompatActivity {

    public ActivityDelegate immersionHelper;
    public Unbinder unbinder;
    /**
     * True while the loading overlay is shown; showLoading sets it, and hideLoading and
     * showViewEmpty clear it.
     */
    public boolean loading;

    public EmptyErrorView errorView;
    public View statusBarView;

    /**
     * Preference key under which setAPPScreenBrightness stores its raw brightness argument.
     */
    public String SHARED_NIGHT_MODE_SETTING = "shared_night_mode_settong";

    /**
     * 隐藏加载，显示VIEW
     */
    public void hideLoading() {
        loading = false;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断栈顶Activity是否为当前context
     */
    public boolean isAPPBroughtToBackground(Context context) {
        boolean isBackground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task; with an empty list the result stays false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getClassName().equals(context.getClass().getName())) {
                isBackground = true;
            }
        }
        return isBackground;
    }


    /**
     * 解绑ButterKnife
     */
    public final void unbindButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(); does nothing when no ActivityDelegate was created.
        hideSoftKeyBoard();
    }


    /**
     * 获取布局文件
     *
     * @return 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化界面
     */
    public abstract void initView();

    /**
     * 显示加载loading View
     */
    public void showLoading() {
        if (errorView == null) {
            initErrorView();
        }
        if (errorView == null) {
            return;
        }
        // The loading flag makes repeated calls no-ops until hideLoading or showViewEmpty clears
        // it.
        if (errorView != null && !loading) {
            errorView.setVisibility(View.VISIBLE);
            // Uses the same overlay as showViewEmpty; only the second argument differs ("2" here,
            // "0" there) in what EmptyErrorView is asked to show.
            errorView.showEmptyView("", "2");
            loading = true;
        }
    }


    /**
     * 显示加载空View
     */
    public void showViewEmpty() {
        if (errorView == null) {
            initErrorView();
        }
        if (errorView == null) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.showEmptyView("", "0");
            // Clears loading so that a later showLoading can show the overlay again.
            loading = false;
        }
    }

    public final void initErrorView() {
        // Requires a ViewStub with id err_view_stub in the layout. A ViewStub inflates only once
        // and then leaves the hierarchy, so this must run only while errorView is null, as both
        // callers ensure.
        ViewStub vStub = findViewById(R.id.err_view_stub);
        errorView = (EmptyErrorView) vStub.inflate();
    }


    public void hideSoftKeyBoard() {
        if (immersionHelper == null) {
            return;
        }
        immersionHelper.hideKeyboard();
    }

    /**
     * 配置状态栏
     */
    public void initImmersionBar() {
        // Precondition: immersionHelper is non-null, which onCreate meets by calling this only
        // right after creating it.
        immersionHelper.applyNightMode();
    }

    /**
     * 获取存在Activity
     */
    public boolean isExistActivity(Class<?> className) {
        Intent intent = new Intent(this, className);
        // resolveActivity returns null when no installed activity matches the explicit intent, for
        // example a class not declared in the manifest.
        return getPackageManager().resolveActivity(intent, 0) != null;
    }

    public boolean isImmersionBarEnabled() {
        // Also requires a non-null immersionHelper, so on a layout without status_bar_view this
        // throws NullPointerException.
        return immersionHelper.isSwipeEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack2.getInstance().push(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ActivityStack2.getInstance().push(this);

        setContentView(getLayoutId());

        // Must follow setContentView so ButterKnife finds the annotated views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        statusBarView = findViewById(R.id.status_bar_view);

        if (statusBarView != null) {
            immersionHelper = new ActivityDelegate(this, statusBarView);
            initImmersionBar();
            ToastUtils.setDarkMode(this, false);
        }

        // Registration happens before initView, so a pending sticky EmptyAccountModel is
        // delivered, and finish() called, before the views are set up.
        if (isSupportEventBus()) {
            registerEvent();
        }

        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseImmersionHelper();
        unbindButterKnife();
        unRegisterEvent();
    }

    /*告退*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(EmptyAccountModel emptyAccountModel) {
        // Because the subscription is sticky, the latest EmptyAccountModel posted before
        // registration also reaches this method, finishing any instance that enabled EventBus.
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void releaseImmersionHelper() {
        if (immersionHelper == null) {
            return;
        }
        immersionHelper.release();
        immersionHelper = null;
    }

    public final void registerEvent() {
        //注册事件监听
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
    }


    public final void unRegisterEvent() {
        //注销事件监听
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregisters only when registered, so onDestroy can call this for screens that never
            // enabled EventBus.
            EventBus.getDefault().unregister(this);
        }
    }


    public boolean isSupportEventBus() {
        return false;
    }


    public void disPose(Disposable disposable) {
        // Accepts null and skips subscriptions that are already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setAPPScreenBrightness(int brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (brightness == -1) {
            // A window screenBrightness of -1 removes the override, so the system brightness
            // applies.
            lp.screenBrightness = -1;
        } else {
            int value = brightness;
            // Other values are scaled from 0–255 to 0–1, with zero or negative raised to 1: 128
            // gives 128/255 ≈ 0.502, and 0 gives 1/255 ≈ 0.0039.
            if (value <= 0) {
                value = 1;
            }
            lp.screenBrightness = Float.valueOf(value / 255f);
        }
        getWindow().setAttributes(lp);
        // Stores the original argument, not the raised value, so 0 is saved as 0 and -1 as -1.
        SpUtils.put(Utils.getApp(), SHARED_NIGHT_MODE_SETTING, brightness);
    }
}
