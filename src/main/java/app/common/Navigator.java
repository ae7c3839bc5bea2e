/*
 * Static helpers for opening screens and URLs and for gating visitors behind a force-login dialog.
 * launch builds an explicit Intent, and openUrl picks the target screen from the URL. The
 * force-login helpers read two preference flags and show ForceLoginDialog on the top activity only
 * when both flags are true. A static timestamp backs the isFastClick debounce.
 */
package app.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.teltavik.manga.page.h5.H5Activity;
import com.teltavik.manga.page.mine.dialog.ForceLoginDialog;
import com.teltavik.manga.page.rewards.RewardsActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class Navigator {

    public static void start(Context ctx, Class<?> cls) {
        launch(ctx, cls, null);
    }


    public static void launch(Context ctx, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(ctx, cls);
        // An Application context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added in
        // that case.
        if (ctx instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        ctx.startActivity(intent);
    }

    public static void openUrl(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) return;
        Bundle extras = new Bundle();
        // Both target screens receive the URL under the "url" extra.
        extras.putString("url", url);
        // A URL containing #/welfarePage opens RewardsActivity; anything else opens H5Activity.
        if (url.contains("#/welfarePage")) {
            launch(ctx, RewardsActivity.class, extras);
        } else {
            launch(ctx, H5Activity.class, extras);
        }
    }

    /**
     * 统一检查并显示强制登录弹框
     * @return true 如果已显示弹框，false 否则
     */
    public static Boolean showForceLogin() {
        boolean isOpenForceLogin = SpUtils.getBoolean("is_open_force_login", false);
        boolean isVisitorLogin = SpUtils.getBoolean("is_visitor_login", false);

        // Both flags must be set: force login switched on, and the user signed in as a visitor.
        if (isOpenForceLogin && isVisitorLogin) {
            ForceLoginDialog dialog = new ForceLoginDialog();
            // Requires the top activity to be a FragmentActivity, because the dialog needs its
            // fragment manager.
            dialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "ForceLoginDialog");
            return true;
        }
        return false;
    }

    /**
     * 统一检查并显示强制登录弹框
     * @param canceledOnTouchOutside 创建弹框时传入
     */
    public static Boolean showForceLoginDialog(boolean canceledOnTouchOutside) {
        boolean isOpenForceLogin = SpUtils.getBoolean("is_open_force_login", false);
        boolean isVisitorLogin = SpUtils.getBoolean("is_visitor_login", false);

        if (isOpenForceLogin && isVisitorLogin) {
            // Same check as showForceLogin, but the dialog is built through newInstance with the
            // touch-outside option.
            ForceLoginDialog dialog = ForceLoginDialog.newInstance(canceledOnTouchOutside);
            dialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "ForceLoginDialog");
            return true;
        }
        return false;
    }

    public static Boolean showForceLoginForPage(Context ctx, String url_string) {
        boolean isOpenForceLogin = SpUtils.getBoolean("is_open_force_login", false);
        boolean isVisitorLogin = SpUtils.getBoolean("is_visitor_login", false);
        // Only URLs containing topUp, becomeAuthor or welfare are gated: a topUp link is blocked
        // for a visitor, while other links pass. url_string must not be null.
        if (isOpenForceLogin && isVisitorLogin && (url_string.contains("topUp") || url_string.contains("becomeAuthor") || url_string.contains("welfare"))) {
            ForceLoginDialog dialog = new ForceLoginDialog();
            dialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "ForceLoginDialog");
            return true;
        }
        return false;
    }

    /**
     * 检查是否需要拦截当前跳转（不显示弹框）
     * @return true 表示需要拦截
     */
    public static Boolean requiresForceLogin(String url_string) {
        boolean isOpenForceLogin = SpUtils.getBoolean("is_open_force_login", false);
        boolean isVisitorLogin = SpUtils.getBoolean("is_visitor_login", false);
        // Same test as showForceLoginForPage but without a dialog, so callers can block navigation
        // silently.
        return isOpenForceLogin && isVisitorLogin
                && (url_string.contains("topUp")
                || url_string.contains("becomeAuthor")
                || url_string.contains("welfare"));
    }

    /**
     * 检查是否应该显示强制登录
     * @return true 如果强制登录已开启且用户是游客
     */
    public static Boolean isForceLoginActive() {
        boolean isOpenForceLogin = SpUtils.getBoolean("is_open_force_login", false);
        boolean isVisitorLogin = SpUtils.getBoolean("is_visitor_login", false);
        return isOpenForceLogin && isVisitorLogin;
    }

    /**
     * Shared by every caller, so two clicks anywhere in the app count against each other.
     */
    private static long lastClickTime;

    /** True for a second click within half a second of the last one. */
    public static boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. Clicks at 1000 ms and 1300 ms make the
        // second one fast. lastClickTime is updated even on a fast click, so clicks every 400 ms
        // stay fast indefinitely.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static void openExternalLink(Context ctx, String content) {
        Intent marketIntent = new Intent();
        marketIntent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is always set, so any Context works. The string is parsed as a URI and handed
        // to whichever app handles ACTION_VIEW.
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        marketIntent.setData(Uri.parse(content));
        ctx.startActivity(marketIntent);
    }
}
