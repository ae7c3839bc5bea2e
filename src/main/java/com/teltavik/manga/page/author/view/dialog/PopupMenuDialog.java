/*
 * Shows a caller-supplied view as an undimmed, content-sized dialog anchored to the top end
 * corner. Callers set the view and the offset on Builder and then call build. onCreate reads both
 * from the builder when the dialog is first created, so the content view must be set before the
 * dialog is shown.
 */
package com.teltavik.manga.page.author.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teltavik.manga.R;

/**
 * A small menu shown in the top end corner of the screen, moved in by the offset (x from the end
 * edge, y from the top). A touch outside closes it.
 */
public class PopupMenuDialog extends Dialog {

    private final Builder mBuilder;

    /**
     * Private so that instances come only from Builder.build.
     */
    private PopupMenuDialog(Builder builder) {
        super(builder.mContext, R.style.translate_no_tittle_dialog);
        this.mBuilder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mBuilder.mContentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Wrap content makes the window only as large as the menu view.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP | Gravity.END);
        // Zero dim keeps the screen behind at full brightness.
        window.setDimAmount(0f);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = mBuilder.mOffset.x;
        attributes.y = mBuilder.mOffset.y;
        window.setAttributes(attributes);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Defaults to (0, 0), which places the menu flush in the corner.
         */
        private Point mOffset = new Point();
        private View mContentView;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setOffset(Point offset) {
            this.mOffset = offset;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.mContentView = contentView;
            return this;
        }

        public PopupMenuDialog build() {
            return new PopupMenuDialog(this);
        }
    }
}
