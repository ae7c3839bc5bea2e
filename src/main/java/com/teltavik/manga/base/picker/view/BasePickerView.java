/*
 * Builds the picker frame in code in the constructor: a full-window FrameLayout with a vertical
 * panel at its bottom. The panel holds a title bar with cancel, title and submit, and an empty
 * wheelsLayout that subclasses fill. Cancel only closes, while submit calls the subclass's
 * onSubmit and then closes. show, dismiss and isShowing each branch on isDialog, using the Dialog
 * in dialog mode and otherwise adding or removing rootView on the activity's decor view.
 */
package com.teltavik.manga.base.picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The frame shared by the pickers: a bar with cancel, title and submit, above a row of wheels.
 * In dialog mode the frame is shown in a Dialog at the bottom of the screen; otherwise it is laid
 * over the activity's content and a tap on the dimmed area outside closes it when that is
 * allowed.
 */
public abstract class BasePickerView {

    public final Context context;
    /**
     * Covers the whole window; holds dialogContainer at the bottom.
     */
    public final FrameLayout rootView;
    /**
     * The picker's own panel: the bar and the wheels.
     */
    public final LinearLayout dialogContainer;
    public final LinearLayout titleBar;
    public final TextView cancelView;
    public final TextView titleView;
    public final TextView submitView;
    public final LinearLayout wheelsLayout;
    public final boolean isDialog;
    public final boolean outSideCancelable;
    /**
     * Created in the constructor only in dialog mode and null otherwise; the dialog-mode branches
     * below rely on it being set.
     */
    public Dialog dialog;

    public BasePickerView(Context context, boolean isDialog, boolean cancelable, boolean outSideCancelable) {
        this.context = context;
        this.isDialog = isDialog;
        this.outSideCancelable = outSideCancelable;
        rootView = new FrameLayout(context);
        dialogContainer = new LinearLayout(context);
        dialogContainer.setOrientation(LinearLayout.VERTICAL);
        // Clickable so that taps on the panel are consumed there and never reach rootView's
        // listener, which would close the picker.
        dialogContainer.setClickable(true);
        rootView.addView(dialogContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = barText("Cancel");
        titleView = barText("");
        titleView.setGravity(Gravity.CENTER);
        submitView = barText("Submit");
        titleBar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // Width 0 with weight 1 lets the title take all the space left between cancel and submit.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, dp(44), 1));
        titleBar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        dialogContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setGravity(Gravity.CENTER);
        dialogContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> {
            // onSubmit runs before dismiss so that the subclass reads the wheels and reports while
            // the picker is still open.
            onSubmit(v);
            dismiss();
        });

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // cancelable only affects the Dialog; the overlay mode does not use it.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            rootView.setOnClickListener(v -> {
                if (outSideCancelable) {
                    dismiss();
                }
            });
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background, full width and bottom gravity make the window show
                // only the panel against the screen's lower edge.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        } else {
            // Dims the activity behind the panel; this is the area whose taps close the picker.
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> {
                if (outSideCancelable) {
                    dismiss();
                }
            });
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.WHITE);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    public final int dp(float value) {
        // The cast truncates toward zero: for example, 44dp at density 2.625 is 115.5 pixels and
        // gives 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Called with the submit button when the user confirms, before the picker closes.
     */
    public abstract void onSubmit(View submit);

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainer;
    }

    public boolean isShowing() {
        if (isDialog) {
            return dialog.isShowing();
        }
        // In overlay mode the picker counts as shown while rootView has a parent, that is, while
        // it is still attached to the decor view.
        return rootView.getParent() != null;
    }

    public void show() {
        if (isDialog) {
            dialog.show();
            return;
        }
        // Skips when rootView is already attached, since adding a view that has a parent throws;
        // with a non-Activity context nothing is shown.
        if (!isShowing() && context instanceof Activity) {
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (isDialog) {
            dialog.dismiss();
            return;
        }
        // Removes rootView from whatever parent holds it; when it is not attached, the call does
        // nothing.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
