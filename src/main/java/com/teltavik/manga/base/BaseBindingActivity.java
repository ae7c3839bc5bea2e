/*
 * Base screen for data-binding layouts. onCreate applies the app theme, may request full screen,
 * inflates the subclass layout through DataBindingUtil and stores the result in binding. It then
 * attaches a status-bar helper before handing off to the subclass hooks init and initData. The
 * helper exists only when the layout has a status_bar_view and fullScreenNoStatusBar() returns
 * false, and onDestroy releases it before the superclass teardown.
 */
package com.teltavik.manga.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.lib_basic.BaseActivity;
import com.teltavik.manga.R;

import app.theme.ActivityDelegate;
import com.teltavik.common.utils.ToastUtils;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    /**
     * Null until onCreate inflates the layout; beforeInit runs before that, so it must not read
     * this field.
     */
    public T binding;

    public ActivityDelegate immersiveHelper;

    @Override
    public boolean isBindingActivity() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before the layout is inflated, because views take their styling from
        // the theme in force when they are inflated.
        setTheme(R.style.AppMainTheme);

        if (fullScreenSetting()) {
            requestFullScreen();
        }

        beforeInit();

        binding = DataBindingUtil.setContentView(this, setLayoutRes());
        // Must follow setContentView, because it looks up status_bar_view in the inflated layout.
        initImmersiveHelper();

        // Lets LiveData used in layout expressions update the views while this activity's
        // lifecycle is active.
        binding.setLifecycleOwner(this);

        init();

        initData();
    }

    public final void initImmersiveHelper() {
        if (!fullScreenNoStatusBar()) {
            View statusBarView = findViewById(R.id.status_bar_view);
            if (statusBarView != null) {
                immersiveHelper = new ActivityDelegate(this, statusBarView);
                if (immersiveHelper != null) {
                    immersiveHelper.applyNightMode();
                }
                ToastUtils.setDarkMode(this, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        releaseImmersiveHelper();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void releaseImmersiveHelper() {
        if (immersiveHelper == null) {
            return;
        }
        immersiveHelper.release();
        // Nulling the field makes a second call return early instead of releasing the same helper
        // again.
        immersiveHelper = null;
    }

    public final T getBinding() {
        return binding;
    }

    public final void setBinding(T binding) {
        this.binding = binding;
    }

    public final ActivityDelegate getImmersiveHelper() {
        return immersiveHelper;
    }

    public final void setImmersiveHelper(ActivityDelegate immersiveHelper) {
        this.immersiveHelper = immersiveHelper;
    }

    /**
     * 是否全屏且不修改虚拟按键
     */
    public boolean fullScreenNoStatusBar() {
        return false;
    }
}
