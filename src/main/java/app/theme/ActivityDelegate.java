/*
 * Per-activity helper that sets up an ImmersionBar and an input method manager for one activity,
 * hides the soft keyboard, and styles the status bar from the current skin. The constructor
 * creates both helpers, applyNightMode uses the bar and the optional content view, and release
 * hides the keyboard before dropping the input manager.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

public class ActivityDelegate {

    /**
     * Weak handle used by hideKeyboard; the activity field below holds the same object strongly.
     */
    public WeakReference<Activity> activityRef;
    public ImmersionBar swipeBack;
    public View contentView;
    /**
     * Second argument to statusBarDarkFont in day mode; night mode passes 1.0 instead.
     */
    public float nightAlpha = 0.2F;

    public InputMethodManager inputMethodManager;

    public Activity activity;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity);

        swipeBack = ImmersionBar.with(activity);

        if (this.inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }


    /**
     * sub活动需要释放掉一些资源
     */
    public void release() {
        this.hideKeyboard();
        // A later hideKeyboard call fetches the input manager again from the activity.
        inputMethodManager = null;
    }

    public ImmersionBar getSwipeBack() {
        return swipeBack;
    }

    public void hideKeyboard() {
        // Does nothing once the weakly held activity is gone, and hides nothing when no view has
        // focus.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        View currentFocus = activityRef.get().getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activityRef.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (currentFocus != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Registers contentView as the title bar first, then picks the status bar font from the skin:
     * light text with 1.0 at night, dark text with nightAlpha by day, with init applying each
     * choice. Without bar params no styling is applied.
     */
    public void applyNightMode() {
        if (contentView != null) {
            this.swipeBack.titleBar(this.contentView);
        }
        if (swipeBack != null && swipeBack.getBarParams() != null) {
            if (NightModeUtils.isNightMode()) {
                this.swipeBack.statusBarDarkFont(false, 1.0F);
                this.swipeBack.init();
            } else {
                this.swipeBack.statusBarDarkFont(true, this.nightAlpha);
                this.swipeBack.init();
            }
        }

    }

    public ActivityDelegate(Activity activity, View contentView) {
        this(activity);
        this.contentView = contentView;
    }

    /**
     * Returns a constant true; no state of the delegate affects it.
     */
    public boolean isSwipeEnabled() {
        return true;
    }

}
