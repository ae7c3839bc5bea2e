/*
 * Progress dialog whose layout, cancel behaviour and tip text can all be set before it is shown.
 * onCreate inflates mLayoutRes once and looks up tvTip. setTipContent stores the text and applies
 * it only once tvTip exists, so it works both before and while the dialog is showing.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teltavik.manga.R;

/**
 * A blocking progress dialog. The layout is given with setDialogLayout before the first show(); its
 * tip text view (tvTip), if any, shows the text set with setTipContent.
 */
public class LoadingDialog extends Dialog {

    /**
     * Default layout; setDialogLayout changes it only until onCreate has run, because the content
     * is set there just once.
     */
    private int mLayoutRes = R.layout.layout_loading;
    private String mTipContent;
    private TextView tvTip;

    public LoadingDialog(Context context) {
        super(context, R.style.translate_no_tittle_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutRes);
        // Null when the chosen layout has no tvTip; then showTipContent does nothing and the tip
        // is never shown.
        tvTip = findViewById(R.id.tvTip);
        showTipContent();
    }

    public void setDialogLayout(int layoutRes) {
        this.mLayoutRes = layoutRes;
    }

    /**
     * Both back and a touch outside follow this flag.
     */
    public void setDialogCanceable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Takes effect at once when the dialog is already showing, otherwise when it is created.
     */
    public void setTipContent(String tipContent) {
        this.mTipContent = tipContent;
        showTipContent();
    }

    private void showTipContent() {
        if (tvTip != null) {
            tvTip.setText(mTipContent);
            // A null or empty text hides the tip view, leaving the rest of the layout.
            tvTip.setVisibility(TextUtils.isEmpty(mTipContent) ? View.GONE : View.VISIBLE);
        }
    }
}
