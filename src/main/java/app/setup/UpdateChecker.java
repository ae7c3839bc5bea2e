/*
 * Decides whether to prompt for an app update from values kept in SpUtils: config_version,
 * config_update, config_download_url and config_time. checkVersion stores a callback, tests the
 * stored version against the built-in 2.6.2, and either shows DialogUpdateView or ends the check
 * through finishCheck. The dialog gets the main-thread handler, whose messages 101 and 100 open
 * the store and end the check. forceUpdate is shared state written by the check methods and read
 * by the dialog methods. openStore writes config_time so that showUpdateDialogIfDue can hold back
 * an optional prompt for 24 hours.
 */
package app.setup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.teltavik.manga.application.MyApplication;
import com.teltavik.manga.base.widgets.DialogUpdateView;

import com.blankj.utilcode.util.ActivityUtils;
import com.teltavik.common.utils.ToastUtils;
import app.common.DateFormatter;
import app.common.DeviceUtils;
import app.common.SpUtils;

public class UpdateChecker {

    /**
     * Created lazily in getInstance; the lock is taken only while instance is still null.
     */
    public static UpdateChecker instance;

    public boolean forceUpdate = false;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends;
     * other what values are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                openStore();
                finishCheck();
            }
            if (msg.what == 100) {
                finishCheck();
            }
        }
    };

    /**
     * Set by checkVersion and cleared by finishCheck; recheckVersion never sets it.
     */
    public UpdateCallback callback;

    public static UpdateChecker getInstance() {
        if (null == instance) {
            synchronized (UpdateChecker.class) {
                if (null == instance) {
                    instance = new UpdateChecker();
                }
            }
        }
        return instance;
    }

    public void checkVersion(UpdateCallback callback) {
        this.callback = callback;
        String localVersion = SpUtils.getString("config_version", "");
        // An empty stored version ends the check at once with no dialog.
        if (TextUtils.isEmpty(localVersion)) {
            finishCheck();
            return;
        }
        checkNormal: {
            if (DeviceUtils.isNewerVersion(localVersion, "2.6.2")) {
                // config_update 2 gives the forced dialog, 1 the optional one subject to the
                // 24-hour rule, anything else ends the check.
                if (SpUtils.getInt("config_update", 0) == 2) {
                    forceUpdate = true;
                    showUpdateDialogIfDue();
                } else if (SpUtils.getInt("config_update", 0) == 1) {
                    forceUpdate = false;
                    showUpdateDialogIfDue();
                } else {
                    forceUpdate = false;
                    finishCheck();
                }
            } else {
                finishCheck();
            }
            break checkNormal;
        }
    }

    /**
     * User-triggered: it sets no callback and uses showUpdateDialog, so the optional prompt
     * ignores the 24-hour rule. config_update 0 toasts before any version test, while an empty
     * stored version does nothing at all.
     */
    public void recheckVersion() {
        if (SpUtils.getInt("config_update", 0) == 0) {
            ToastUtils.show("Newest Version");
            return;
        }
        String localVersion = SpUtils.getString("config_version", "");
        checkNormal: {
            if (TextUtils.isEmpty(localVersion)) {
                break checkNormal;
            }
            if (DeviceUtils.isNewerVersion(localVersion, "2.6.2")) {
                if (SpUtils.getInt("config_update", 0) == 2) {
                    forceUpdate = true;
                    showUpdateDialog();
                } else if (SpUtils.getInt("config_update", 0) == 1) {
                    forceUpdate = false;
                    showUpdateDialog();
                } else {
                    forceUpdate = false;
                    ToastUtils.show("Newest Version");
                }
            } else {
                ToastUtils.show("Newest Version");
            }
            break checkNormal;
        }
    }

    /**
     * Clearing the callback means it runs at most once per checkVersion; later calls, such as a
     * second handler message, do nothing.
     */
    public final void finishCheck() {
        if (callback != null) {
            callback.onFinished();
        }
        callback = null;
    }

    public interface UpdateCallback {
        void onFinished();
    }

    /**
     * Play installs (installer com.android.vending) open config_download_url in the Play app, and
     * nothing opens if that URL is empty. Other or null installers get the Play web page for this
     * package with no target app. Any exception, such as ActivityNotFoundException from
     * startActivity, falls back to that web page.
     */
    public void openStore() {
        String URL = SpUtils.getString("config_download_url", "");
        openGooglePlay: {
            Uri uri;
            boolean installWithoutGp = false;
            try {
                String installStore = MyApplication.getAppContext().getPackageManager()
                    .getInstallerPackageName(MyApplication.getAppContext().getPackageName());
                if (installStore != null && installStore.equals("com.android.vending")) {
                    if (!TextUtils.isEmpty(URL)
                        && MyApplication.getAppContext().getPackageName() != null) {
                        uri = Uri.parse(URL);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.android.vending");
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the
                        // application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getAppContext().startActivity(intent);
                        // Only optional updates record the visit time read later by
                        // showUpdateDialogIfDue.
                        if (SpUtils.getInt("config_update", 0) == 1) {
                            SpUtils.put("config_time", System.currentTimeMillis());
                        }
                    }
                } else {
                    uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + MyApplication.getAppContext().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                    if (SpUtils.getInt("config_update", 0) == 1) {
                        SpUtils.put("config_time", System.currentTimeMillis());
                    }
                }
            } catch (Exception e) {
                installWithoutGp = true;
                e.printStackTrace();
            }
            if (installWithoutGp) {
                uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + MyApplication.getAppContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
                if (SpUtils.getInt("config_update", 0) == 1) {
                    SpUtils.put("config_time", System.currentTimeMillis());
                }
            }
            break openGooglePlay;
        }
    }

    public final void showUpdateDialogIfDue() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no live top activity it returns without calling finishCheck.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        ViewGroup v = activity.findViewById(android.R.id.content);
        v.getChildAt(0);
        if (forceUpdate) {
            DialogUpdateView.getInstance().showUpDateVersionDlg(activity, handler, true);
        } else if (SpUtils.getLong(MyApplication.getAppContext(), "config_time", 0L) == 0L) {
            DialogUpdateView.getInstance().showUpDateVersionDlg(activity, handler, false);
        } else {
            long hours = DateFormatter.hoursBetween(System.currentTimeMillis(),
                SpUtils.getLong(MyApplication.getAppContext(), "config_time", 0L));
            if (hours > 24) {
                DialogUpdateView.getInstance().showUpDateVersionDlg(activity, handler, false);
                return;
            }
            finishCheck();
        }
    }

    /**
     * force to show
     */
    public final void showUpdateDialog() {
        // Same activity guard, but no time check: the dialog shows whenever an activity is
        // available.
        Activity activity = ActivityUtils.getTopActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }
        if (forceUpdate) {
            DialogUpdateView.getInstance().showUpDateVersionDlg(activity, handler, true);
        } else {
            DialogUpdateView.getInstance().showUpDateVersionDlg(activity, handler, false);
        }
    }

}
