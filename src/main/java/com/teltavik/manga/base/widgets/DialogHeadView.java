/*
 * Bottom sheet of three choices, each forwarded to the matching HeadInterface method before the
 * sheet closes. Tapping cancel calls clickCancel, but back or an outside touch closes the sheet
 * without a callback.
 */
package com.teltavik.manga.base.widgets;

import android.content.Context;
import android.os.Bundle;

import com.teltavik.manga.R;

/**
 * 选择头像: take a photo, pick one from the album, or cancel.
 */
public class DialogHeadView extends BottomChoiceDialog {

    private HeadInterface mCallBack;

    public DialogHeadView(Context context) {
        super(context, R.layout.dialog_head_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCallBack must be non-null by the time a choice is tapped.
        //拍摄
        onChoice(R.id.takePhoto, () -> mCallBack.clickPhotograph());
        //相册
        onChoice(R.id.selectAlbum, () -> mCallBack.clickPhotoAlbum());
        //取消
        onChoice(R.id.tvCancel, () -> mCallBack.clickCancel());
    }

    public interface HeadInterface {
        void clickPhotograph();

        void clickPhotoAlbum();

        void clickCancel();
    }

    /**
     * Returns this for chaining; the lambdas read the field when tapped, so replacing it later
     * affects the next tap.
     */
    public DialogHeadView setCallBack(HeadInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }
}
