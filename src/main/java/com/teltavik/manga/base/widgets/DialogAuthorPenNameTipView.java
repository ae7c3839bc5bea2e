/*
 * Shows a title, message and button label that the caller passes to setData, before or after the
 * dialog is created. The texts are held in fields, and showData copies them to the views only once
 * onCreate has found those views. onCreate then calls showData itself, so texts set before the
 * first show are not lost.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.manga.R;

/**
 * A tip about the pen name: a title, a message and one button that closes it.
 */
public class DialogAuthorPenNameTipView extends Dialog {

    /**
     * Held here because setData may run before the views exist.
     */
    private String mTitle;
    private String mMessage;
    private String mOk;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvContent;
    private AppCompatTextView tvGot;

    public DialogAuthorPenNameTipView(Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        // Must come before setContentView, so it runs from the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_author_pen_name_tip_view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvGot = findViewById(R.id.tvGot);
        // Runs after all three views are found, because showData treats a null tvTitle as "not
        // created yet".
        showData();
        tvGot.setOnClickListener(this::onGotClick);
    }

    private void onGotClick(View view) {
        dismiss();
    }

    /**
     * Applied at once when the dialog already exists, otherwise when it is first created.
     */
    public void setData(String title, String message, String ok) {
        this.mTitle = title;
        this.mMessage = message;
        this.mOk = ok;
        showData();
    }

    private void showData() {
        // Only tvTitle is checked because onCreate finds all three views together, so a non-null
        // tvTitle means the other two have been looked up as well.
        if (tvTitle == null) {
            return;
        }
        // A null text leaves the view empty.
        tvTitle.setText(mTitle);
        tvContent.setText(mMessage);
        tvGot.setText(mOk);
    }
}
