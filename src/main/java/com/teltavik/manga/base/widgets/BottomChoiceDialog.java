/*
 * Base for bottom choice sheets: the constructor sets up the window, onCreate inflates the
 * subclass's layout and pins the window to the bottom at full width, and subclasses call onChoice
 * after super.onCreate to wire each choice. Each callback runs before dismiss, so it runs while
 * the sheet is still showing.
 */
package com.teltavik.manga.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A full-width sheet of choices attached to the bottom of the screen, with no title and a dimmed
 * background. Each choice runs its callback, then closes the sheet.
 */
public abstract class BottomChoiceDialog extends Dialog {

    private final int layoutId;

    protected BottomChoiceDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        // requestWindowFeature must come before any content is set, which is why it is called in
        // the constructor and not in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(layoutId);
        this.setCancelable(true);
        // Cancelling by a touch outside or by back never reaches a choice's callback. Only the
        // choices do.
        this.setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * The view with this id runs the callback before the sheet is dismissed.
     */
    protected void onChoice(int viewId, Runnable callback) {
        // findViewById works only after setContentView, so this must be called after
        // super.onCreate; an id that is not in the layout makes this line throw a
        // NullPointerException.
        findViewById(viewId).setOnClickListener(view -> {
            callback.run();
            this.dismiss();
        });
    }
}
