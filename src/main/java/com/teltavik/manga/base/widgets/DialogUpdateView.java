/*
 * Shows the app-update prompt and reports the user's choice to the caller's Handler as a Message
 * whose what is CANCEL or OK. The body text comes from the stored "config_change_log" preference,
 * and the layout's text stays when that preference is empty. A forced update hides the cancel
 * button and its divider and blocks the Back key. OK then posts its message but leaves the dialog
 * open. A non-forced update can be closed with Back or with either button, but never by tapping
 * outside.
 */
package com.teltavik.manga.base.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teltavik.manga.R;

import app.common.SpUtils;

public class DialogUpdateView {

  /**
   * Values placed in Message.what; the handler tells the two buttons apart by them.
   */
  public final static int CANCEL = 100;
  public final static int OK = 101;
  private static DialogUpdateView instance = null;

  public static DialogUpdateView getInstance() {
    if (instance == null) {
      synchronized (DialogUpdateView.class) {
        if (instance == null) {
          instance = new DialogUpdateView();
        }
      }
    }
    return instance;
  }


  public void showUpDateVersionDlg(Activity activity, final Handler handler,
      boolean bIsForceUpdate) {
    if (activity == null || activity.isFinishing() || (activity == null)) {
      return;
    }

    Dialog updateDlg;
    updateDlg = new Dialog(activity);
    updateDlg.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    updateDlg.setCanceledOnTouchOutside(false);
    updateDlg.setCancelable(false);
    // Only the Back-key cancel depends on bIsForceUpdate; outside taps stay disabled in both
    // cases.
    if (bIsForceUpdate) {
      updateDlg.setCancelable(false);
    } else {
      updateDlg.setCancelable(true);
    }
    updateDlg.show();
    LayoutInflater inflaterDl = (LayoutInflater) activity
        .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    View layout = inflaterDl.inflate(R.layout.layout_update_dialog, null, false);
    updateDlg.getWindow().setContentView(layout);

    final TextView tvContent = (TextView) layout.findViewById(R.id.tv_message_dialog);
    final TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel_dialog);
    final TextView tvOk = (TextView) layout.findViewById(R.id.tv_submit_dialog);
    final View viewLine = (View) layout.findViewById(R.id.viewLine);

    if (bIsForceUpdate) {
      tvCancel.setVisibility(View.GONE);
      viewLine.setVisibility(View.GONE);
    } else {
      tvCancel.setVisibility(View.VISIBLE);
      viewLine.setVisibility(View.VISIBLE);
    }
    // The preference is read twice, once to test for emptiness and once to set the text.
    if (!TextUtils.isEmpty(SpUtils.getString("config_change_log", ""))) {
      tvContent.setText(SpUtils.getString("config_change_log", ""));
    }
    // Lets a long change log scroll inside the TextView.
    tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    // Closing with Back posts nothing; only the two buttons send messages, and each tap builds a
    // fresh Message.
    tvCancel.setOnClickListener(v -> {
      final Message message = new Message();
      message.what = CANCEL;
      handler.sendMessage(message);
      if (updateDlg != null) {
        updateDlg.dismiss();
        updateDlg.cancel();
      }
    });
    tvOk.setOnClickListener(v -> {
      Message message = new Message();
      message.what = OK;
      handler.sendMessage(message);
      // In a forced update the dialog stays open, so every tap on OK posts another OK message.
      if (updateDlg != null && !bIsForceUpdate) {
        updateDlg.dismiss();
        updateDlg.cancel();
      }
    });
  }
}
