/*
 * Bottom-anchored, full-width dialog offering four choices: cover template, camera, album and
 * cancel. Each tap calls the matching CoverInterface method first and then dismisses, so
 * setCallBack must be called before the dialog is shown.
 */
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
 * 选择上传封面
 */
public class DialogChooseBookCover extends Dialog {

    private CoverInterface mCallBack;

    public DialogChooseBookCover(Context context) {
        super(context);
        setDialogTheme();
    }


    /**
     * The callback runs before dismiss, so it sees the dialog still showing; mCallBack has no null
     * check.
     */
    private void onCoverTemplatesClicked(View view) {
        mCallBack.clickCoverTemplates();
        this.dismiss();
    }

    private void onTakePhotoClicked(View view) {
        mCallBack.clickTakePhoto();
        this.dismiss();
    }

    private void onSelectAlbumClicked(View view) {
        mCallBack.clickSelectAlbum();
        this.dismiss();
    }

    private void onCancelClicked(View view) {
        mCallBack.clickCancel();
        this.dismiss();
    }


    /**
     * Runs from the constructor so the no-title request comes before onCreate sets the content;
     * ColorDrawable(0) makes the window background transparent.
     */
    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_choose_book_cover);
        this.setCancelable(true);
        // Back and outside taps close the dialog without calling clickCancel, which only the
        // cancel row triggers.
        this.setCanceledOnTouchOutside(true);
        // attr is the window's live attribute object; setGravity below pushes it back to the
        // window, carrying the width and height along.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        //封面模板
        AppCompatTextView tvCoverTemplate = findViewById(R.id.coverTemplates);
        //拍摄
        AppCompatTextView tvCamera = findViewById(R.id.takePhoto);
        //相册
        AppCompatTextView tvAlbum = findViewById(R.id.selectAlbum);
        //取消
        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);

        tvCoverTemplate.setOnClickListener(view -> onCoverTemplatesClicked(view));
        tvCamera.setOnClickListener(view -> onTakePhotoClicked(view));
        tvAlbum.setOnClickListener(view -> onSelectAlbumClicked(view));
        tvCancel.setOnClickListener(view -> onCancelClicked(view));
    }

    public interface CoverInterface {
        void clickCoverTemplates();

        void clickTakePhoto();

        void clickSelectAlbum();

        void clickCancel();
    }

    /**
     * Returns this so the call can be chained onto the constructor before show.
     */
    public DialogChooseBookCover setCallBack(CoverInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }
}
