/*
 * Thin static wrappers: toasts go to the utility library's short and long toasts, showDialog
 * guards Dialog.show against a screen that is finishing or gone, and setDarkMode passes the status
 * bar icon mode through to BarUtils.
 */
package com.teltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * Short and long toasts, dialogs shown only while their screen is alive, and the status bar's
 * icon mode.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    /** A string resource. */
    public static void show(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }

    public static void showLong(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }

    /** Shows the dialog unless it is showing or its screen is finishing or gone. */
    public static void showDialog(Dialog dialog) {
        // A null dialog, or one already showing, is left as it is.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        // When the dialog's context gives no activity, both checks are skipped and the dialog is
        // shown.
        Activity activity = ActivityUtils.getActivityByContext(dialog.getContext());
        // Showing a dialog over a finishing or destroyed activity would fail, so the call is
        // dropped instead.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
    }

    /**
     * @param lightMode true for dark status bar icons on a light bar, false for light icons
     */
    public static void setDarkMode(Activity activity, boolean lightMode) {
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }
}
