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
 * 选择头像: take a photo, pick one from the album, or cancel.
 */
public class DialogHeadView extends Dialog {

    private HeadInterface mCallBack;

    public DialogHeadView(Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * The callback runs before dismiss. mCallBack must be non-null.
     */
    private void onTakePhotoClicked(View view) {
        mCallBack.clickPhotograph();
        this.dismiss();
    }

    private void onSelectAlbumClicked(View view) {
        mCallBack.clickPhotoAlbum();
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
        this.setContentView(R.layout.dialog_head_view);
        this.setCancelable(true);
        // Cancelling by a touch outside or by back never reaches clickCancel. Only the cancel
        // button does.
        this.setCanceledOnTouchOutside(true);
        // A full-width sheet attached to the bottom of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        //拍摄
        AppCompatTextView tvCamera = findViewById(R.id.takePhoto);
        //相册
        AppCompatTextView tvAlbum = findViewById(R.id.selectAlbum);
        //取消
        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);

        tvCamera.setOnClickListener(view -> onTakePhotoClicked(view));
        tvAlbum.setOnClickListener(view -> onSelectAlbumClicked(view));
        tvCancel.setOnClickListener(view -> onCancelClicked(view));
    }

    public interface HeadInterface {
        void clickPhotograph();

        void clickPhotoAlbum();

        void clickCancel();
    }

    public DialogHeadView setCallBack(HeadInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }
}
