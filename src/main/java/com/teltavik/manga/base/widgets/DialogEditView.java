/*
 * Popup menu with two rows pinned to the window's top-right corner, offset by the dp values given
 * to setX and setY. The first row calls clickOne and the second clickTwo, and each is followed by
 * dismiss. The builders return this for chaining, and because onCreate reads mX and mY once, they
 * must be set before the first show.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.teltavik.manga.R;

import app.lib.utils.display.DensityUtils;

/**
 * 编辑
 */
public class DialogEditView extends Dialog {

    private Context mContext;

    private int mOneImage;
    private String mOneStr;
    private int mTwoImage;
    private String mTwoStr;
    private CatalogViewInterface mCallBack;

    /**
     * Offsets in dp, converted to pixels in onCreate; both default to 0, which pins the popup to
     * the corner.
     */
    private int mX;
    private int mY;

    public DialogEditView(Context context) {
        super(context);
        mContext = context;
        setDialogTheme();
    }


    /**
     * Callback before dismiss; mCallBack has no null check, so setCallBack must precede any tap.
     */
    private void onOneClicked(View view) {
        mCallBack.clickOne();
        this.dismiss();
    }

    private void onTwoClicked(View view) {
        mCallBack.clickTwo();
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
        this.setContentView(R.layout.dialog_library_edit);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With right gravity, x counts from the right edge inward and y from the top edge down.
        attr.gravity = Gravity.TOP | Gravity.RIGHT;
        attr.x = DensityUtils.dpToPx(mX);
        attr.y = DensityUtils.dpToPx(mY);
        // Pushes the edited attributes to the window.
        getWindow().setAttributes(attr);
        // The history row maps to clickOne and the edit row to clickTwo.
        final LinearLayoutCompat llOne = findViewById(R.id.ll_dialog_history);
        final LinearLayoutCompat llTwo = findViewById(R.id.ll_dialog_edit);
        llOne.setOnClickListener(view -> onOneClicked(view));
        llTwo.setOnClickListener(view -> onTwoClicked(view));
    }

    public interface CatalogViewInterface {
        void clickOne();

        void clickTwo();
    }

    public DialogEditView setCallBack(CatalogViewInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }

    public DialogEditView setData(int oneImage, String oneStr, int twoImage, String twoStr) {
        this.mOneImage = oneImage;
        this.mOneStr = oneStr;
        this.mTwoImage = twoImage;
        this.mTwoStr = twoStr;
        return this;
    }

    /**
     * Stores the horizontal dp offset; Dialog has no setX of its own, so this is a new method, not
     * an override.
     */
    public DialogEditView setX(int v){
        this.mX =v;
        return this;
    }

    public DialogEditView setY(int v){
        this.mY =v;
        return this;
    }
}
