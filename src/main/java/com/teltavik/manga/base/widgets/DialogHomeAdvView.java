/*
 * Image popup built from one PopBean.ItemsBean. onCreate loads its cover into the image. A tap on
 * the image dismisses and routes its cmd through SchemeRouter, and the close icon sets AppStatus
 * local flag one before dismissing. Both taps then notify the optional OnViewListener. setData
 * must run before the first show, since onCreate dereferences mPopBean.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.main.datasource.PopBean;

import app.schema.SchemeRouter;
import app.common.AppStatus;
import app.image.ImageLoader;

/**
 * 广告
 */
public class DialogHomeAdvView extends Dialog {

    private PopBean.ItemsBean mPopBean;
    private Context mContext;
    private DialogHomeAdvInterface mCallBack;
    private OnViewListener onViewListener;

    public DialogHomeAdvView(Context context) {
        super(context);
        mContext = context;
        setDialogTheme();
    }


    /**
     * Dismisses before routing, then notifies the listener only if one was set.
     */
    private void onAdvClicked(View view) {
        dismiss();
        SchemeRouter.handleUrl(mContext, mPopBean.getCmd());
        if (null != onViewListener) {
            onViewListener.onShowRecommend();
        }
    }

    private void onNeverShowClicked(View view) {
        // The flag is written before dismiss and before the listener runs.
        AppStatus.getInstance().setLocalFlagOne(true);
        dismiss();
        if (null != onViewListener) {
            onViewListener.onShowRecommend();
        }
    }


    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setDimAmount(0.3f);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_home_adv_view);
        this.setCancelable(true);
        // Back and outside taps close the dialog without setting the flag or calling
        // onShowRecommend.
        this.setCanceledOnTouchOutside(true);
        final AppCompatImageView ivImage = findViewById(R.id.ivImage);
        final AppCompatImageView ivClose = findViewById(R.id.ivClose);
        // mPopBean is read here, so if setData was never called this throws on the first show.
        ImageLoader.load(mContext, ivImage, mPopBean.getCover());
        ivImage.setOnClickListener(view -> onAdvClicked(view));
        ivClose.setOnClickListener(view -> onNeverShowClicked(view));
    }

    public interface DialogHomeAdvInterface {
        void clickMale();
    }

    public DialogHomeAdvView setCallBack(DialogHomeAdvInterface mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }


    public DialogHomeAdvView setData(PopBean.ItemsBean mPopBean) {
        this.mPopBean = mPopBean;
        return this;
    }

    public interface OnViewListener {
        void onShowRecommend();
    }

    /**
     * Optional; it returns void, so unlike setData it cannot be chained.
     */
    public void setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }
}
