/*
 * Email input dialog. setData supplies the tip and button texts and setCallBack the receiver, and
 * both must come before the first show because onCreate reads them once. Submit stays disabled
 * until the field holds text. Either button hides the keyboard, dismisses, then calls the
 * callback; Ok receives the edit field itself, so the receiver reads its text.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.teltavik.manga.R;

/**
 * 作家邮箱输入弹窗
 */
public class DialogAuthorEmailView extends Dialog {

    private Context mContext;

    private String mTitle;
    private String mCancel;
    private String mSubmit;
    private AuthorEmailInterface mCallBack;

    public DialogAuthorEmailView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        setDialogTheme();
    }

    /**
     * mCallBack is used without a null check, so setCallBack must run before any tap.
     */
    private void onCancelClicked(AppCompatEditText input, View view) {
        KeyboardUtils.hideSoftInput(input);
        this.dismiss();
        mCallBack.clickCancel();
    }

    private void onSubmitClicked(AppCompatEditText input, View view) {
        KeyboardUtils.hideSoftInput(input);
        this.dismiss();
        mCallBack.clickOk(input);
    }

    private void setDialogTheme() {
        // Called from the constructor, ahead of setContentView in onCreate, because window
        // features must be requested before content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, leaving only the layout's own drawing visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_author_email);
        this.setCancelable(true);
        // Back cancels the dialog without calling clickCancel; outside taps do nothing.
        this.setCanceledOnTouchOutside(false);
        AppCompatEditText input = findViewById(R.id.etEmail);
        AppCompatTextView tvTip = findViewById(R.id.tvTip);
        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);
        AppCompatTextView tvSubmit = findViewById(R.id.tvSubmit);

        tvTip.setText(mTitle);
        tvCancel.setText(mCancel);
        tvSubmit.setText(mSubmit);

        // The watcher below keeps the enabled state and the text color in step with the field.
        tvSubmit.setEnabled(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a zero-length field counts as empty, so a single space already enables
                // submit.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setTextColor(mContext.getResources().getColor(R.color.author_submit_enable_false_bg, null));
                } else {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setTextColor(mContext.getResources().getColor(R.color.author_submit_enable_true_bg, null));
                }
            }
        });
        tvCancel.setOnClickListener(view -> onCancelClicked(input, view));
        tvSubmit.setOnClickListener(view -> onSubmitClicked(input, view));
    }

    public interface AuthorEmailInterface {
        void clickCancel();

        void clickOk(AppCompatEditText input);
    }

    public DialogAuthorEmailView setCallBack(AuthorEmailInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }

    /**
     * These are read only in onCreate, so calling this after the first show does not change the
     * shown texts.
     */
    public void setData(String title, String cancel, String submit) {
        this.mTitle = title;
        this.mCancel = cancel;
        this.mSubmit = submit;
    }
}
