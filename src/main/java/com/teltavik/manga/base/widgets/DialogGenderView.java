package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.manga.R;

/**
 * 选择性别: male, female, or cancel.
 */
public class DialogGenderView extends Dialog {

    private GenderInterface mCallBack;

    public DialogGenderView(Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * The callback runs before dismiss. mCallBack must be non-null.
     */
    private void onMaleClicked(View view) {
        mCallBack.clickMale();
        this.dismiss();
    }

    private void onFemaleClicked(View view) {
        mCallBack.clickFemale();
        this.dismiss();
    }

    private void onCancelClicked(View view) {
        mCallBack.clickCancel();
        this.dismiss();
    }

    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_gender_view);
        this.setCancelable(true);
        // Cancelling by a touch outside or by back never reaches clickCancel. Only the cancel
        // button does.
        this.setCanceledOnTouchOutside(true);
        // A full-width sheet attached to the bottom of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        AppCompatTextView tvMale = findViewById(R.id.tvMale);
        AppCompatTextView tvFemale = findViewById(R.id.tvFemale);
        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);

        tvMale.setOnClickListener(view -> onMaleClicked(view));
        tvFemale.setOnClickListener(view -> onFemaleClicked(view));
        tvCancel.setOnClickListener(view -> onCancelClicked(view));
    }

    public interface GenderInterface {
        void clickMale();

        void clickFemale();

        void clickCancel();
    }

    public DialogGenderView setCallBack(GenderInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }
}
