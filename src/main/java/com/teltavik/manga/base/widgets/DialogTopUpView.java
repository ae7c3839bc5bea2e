/*
 * Holds one process-wide blocking loading dialog and shows it over whichever activity is currently
 * on top. showLoadingDialog closes any dialog it is tracking before it builds a new,
 * non-cancelable, centered one, so only one is tracked at a time. hideLoadingDialog dismisses that
 * dialog and drops the reference, so calling it again does nothing.
 */
package com.teltavik.manga.base.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ActivityUtils;
import com.teltavik.manga.R;

public class DialogTopUpView {

    /**
     * Created lazily by the first getInstance call and reused afterward.
     */
    private static DialogTopUpView instance = null;
    private LoadingDialog mLoadingDlg = null;

    public static DialogTopUpView getInstance() {
        if (instance == null) {
            synchronized (DialogTopUpView.class) {
                if (instance == null) {
                    instance = new DialogTopUpView();
                }
            }
        }
        return instance;
    }

    public boolean hideLoadingDialog() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
            mLoadingDlg = null;
        }
        // Returns true whether or not a dialog was open.
        return true;
    }

    public void showLoadingDialog(String totleMsg) {
        Activity finalActivity = ActivityUtils.getTopActivity();
        // Does nothing when there is no top activity or it is finishing, because a dialog cannot
        // be attached to a window that is going away.
        if (finalActivity != null && !finalActivity.isFinishing()) {
            hideLoadingDialog();
            mLoadingDlg = new LoadingDialog(finalActivity);
            mLoadingDlg.setDialogLayout(R.layout.layout_loading);
            mLoadingDlg.setDialogCanceable(false);
            mLoadingDlg.setCancelable(false);
            mLoadingDlg.setCanceledOnTouchOutside(false);
            // A null or empty message keeps the layout's default tip text.
            if (!TextUtils.isEmpty(totleMsg)) {
                mLoadingDlg.setTipContent(totleMsg);
            }
            mLoadingDlg.getWindow().setGravity(Gravity.CENTER);
            mLoadingDlg.show();
        }
    }
}
