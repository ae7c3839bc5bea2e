/*
 * Confirmation dialog with one button. Back and outside touches are turned off, so the button is
 * the only way to close it. Its handler dismisses first and then runs the optional callback. The
 * callback is read at tap time, so it may be set at any point before the tap.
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
 * Shown when the author registration has been submitted. Its only button closes the dialog and
 * then runs the callback.
 */
public class DialogAuthorSubmitView extends Dialog {

    private AuthorSubmitInterface mCallBack;

    public DialogAuthorSubmitView(Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_author_submit_view);
        // Only the button leaves the dialog, so the callback always runs.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        AppCompatTextView tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * dismiss comes first, so anything the callback opens appears with this dialog already
     * closing.
     */
    private void onSubmitClick(View view) {
        dismiss();
        if (mCallBack != null) {
            mCallBack.clickOk();
        }
    }

    /**
     * Returns this for chaining, e.g. new DialogAuthorSubmitView(ctx).setCallBack(cb).show().
     */
    public DialogAuthorSubmitView setCallBack(AuthorSubmitInterface callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public interface AuthorSubmitInterface {
        void clickOk();
    }
}
