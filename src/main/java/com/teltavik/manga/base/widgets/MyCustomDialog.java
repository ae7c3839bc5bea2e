/*
 * Builds a dialog from a layout id plus per-id texts and click handlers collected by the Builder.
 * Nothing is inflated until onCreate, which inflates mContentResId, fills the TextViews, wires the
 * clicks and sizes the window from the Builder's width and height. The dialog keeps a reference to
 * the Builder itself, so changes made to the Builder after build but before the first show still
 * take effect.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A dialog built from any layout: the Builder sets the texts of views by id and the click handlers
 * of views by id. A click on such a view dismisses the dialog and then runs its handler, so an empty
 * handler simply closes the dialog.
 */
public class MyCustomDialog extends Dialog {

    /**
     * Holds the Builder by reference, not a copy; onCreate reads its fields when the dialog is
     * created.
     */
    private final Builder mBuilder;

    /**
     * Private, so dialogs are made only through Builder.build.
     */
    private MyCustomDialog(Builder builder) {
        super(builder.mContext, builder.mThemeResId);
        this.mBuilder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's layout parameters are ignored and the window
        // size set below decides the dialog's size.
        View contentView = LayoutInflater.from(getContext()).inflate(mBuilder.mContentResId, null);
        setContentView(contentView);
        for (int i = 0; i < mBuilder.mTexts.size(); i++) {
            // An id that is missing from the layout, or whose view is not a TextView, is skipped.
            View view = contentView.findViewById(mBuilder.mTexts.keyAt(i));
            if (view instanceof TextView) {
                ((TextView) view).setText(mBuilder.mTexts.valueAt(i));
            }
        }
        for (int i = 0; i < mBuilder.mClicks.size(); i++) {
            View view = contentView.findViewById(mBuilder.mClicks.keyAt(i));
            // Copied into a local so that each click lambda captures its own handler.
            OnViewClickListener listener = mBuilder.mClicks.valueAt(i);
            // Ids missing from the layout are skipped; a null handler still closes the dialog,
            // because onViewClick checks for null.
            if (view != null) {
                view.setOnClickListener(v -> onViewClick(listener, v, contentView));
            }
        }
        // 0 keeps the content's own size.
        Window window = getWindow();
        // E.g. setWidth(300) on a density 2.0 screen stores 600px, so the window is 600px wide; a
        // width of 0 wraps the content.
        window.setLayout(mBuilder.mWidthPx > 0 ? mBuilder.mWidthPx : ViewGroup.LayoutParams.WRAP_CONTENT,
                mBuilder.mHeightPx > 0 ? mBuilder.mHeightPx : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * contentView is passed on so a handler can still read other views in the layout after the
     * dialog is dismissed.
     */
    private void onViewClick(OnViewClickListener listener, View view, View contentView) {
        dismiss();
        if (listener != null) {
            listener.onClick(view, contentView);
        }
    }

    /**
     * Receives the clicked view and the dialog's content view.
     */
    public interface OnViewClickListener {
        void onClick(View view, View contentView);
    }

    public static class Builder {
        private final Context mContext;
        private final int mThemeResId;
        /**
         * Required: onCreate inflates this id without checking it.
         */
        private int mContentResId;
        private int mWidthPx;
        private int mHeightPx;
        /**
         * Keyed by view id; setting the same id twice keeps only the last text or handler.
         */
        private final SparseArray<CharSequence> mTexts = new SparseArray<>();
        private final SparseArray<OnViewClickListener> mClicks = new SparseArray<>();

        public Builder(Context context, int themeResId) {
            this.mContext = context;
            this.mThemeResId = themeResId;
        }

        public Builder setContentResId(int layoutResId) {
            this.mContentResId = layoutResId;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            mTexts.put(viewId, text);
            return this;
        }

        public Builder setViewClick(int viewId, OnViewClickListener listener) {
            mClicks.put(viewId, listener);
            return this;
        }

        /**
         * In dp; 0 keeps the content's width.
         */
        public Builder setWidth(int widthDp) {
            this.mWidthPx = ConvertUtils.dp2px(widthDp);
            return this;
        }

        /**
         * Raw pixels for sizes already measured; the height has no pixel setter.
         */
        public Builder setWidthPx(int widthPx) {
            this.mWidthPx = widthPx;
            return this;
        }

        /**
         * In dp; 0 keeps the content's height.
         */
        public Builder setHeight(int heightDp) {
            this.mHeightPx = ConvertUtils.dp2px(heightDp);
            return this;
        }

        public MyCustomDialog build() {
            return new MyCustomDialog(this);
        }
    }
}
