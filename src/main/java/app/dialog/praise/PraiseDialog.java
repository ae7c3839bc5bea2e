/*
 * Shows a star rating bar with two buttons and reports a single outcome to the listener: the
 * rating on submit, or onCancel on any other close. The submitted flag tells the dismiss handler
 * that the rating has already been reported.
 */
package app.dialog.praise;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.teltavik.manga.R;

import app.base.BaseDialog;

/**
 * Asks the user to rate the app with stars. Submit reports the rating, and cancel (the button,
 * back or a touch outside) reports onCancel; either way the dialog closes.
 */
public class PraiseDialog extends BaseDialog {

    public RatingBar ratingBar;
    public PraiseDialogListener listener;
    /**
     * Set before dismiss in submit, because dismissing reaches onDismissed, which would otherwise
     * also report onCancel.
     */
    private boolean submitted;

    public PraiseDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_praise);
        window.setLayout(ConvertUtils.dp2px(305), ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingBar = findViewById(R.id.rating_bar);
        TextView cancelView = findViewById(R.id.tv_left);
        TextView submitView = findViewById(R.id.tv_right);
        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> submit());
        // Registered here so that every way of closing reaches onDismissed; a later call to
        // setOnDismissListener would replace it.
        setOnDismissListener(dialog -> onDismissed());
    }

    private void submit() {
        submitted = true;
        dismiss();
        if (listener != null) {
            // The rating is read after dismiss; the RatingBar still holds the value the user
            // chose.
            listener.onRatingSubmitted(ratingBar.getRating());
        }
    }

    private void onDismissed() {
        // Runs the same way for the cancel button, back and a touch outside, since each of them
        // ends in a dismissal.
        if (!submitted && listener != null) {
            listener.onCancel();
        }
    }

    public void setCallback(PraiseDialogListener listener) {
        this.listener = listener;
    }

    public interface PraiseDialogListener {
        void onRatingSubmitted(float rating);

        void onCancel();
    }
}
