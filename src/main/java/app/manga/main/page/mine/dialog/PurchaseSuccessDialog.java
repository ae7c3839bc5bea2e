/*
 * A one-button notice built on the coin-award layout. It shows a message from a string resource
 * and an OK button, with an optional dark look. The confirm listener runs only on OK. The close
 * listener runs on every dismissal, so an OK tap runs both.
 */
package app.manga.main.page.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.teltavik.manga.R;

import app.base.BaseDialog;

/**
 * Tells the user a purchase went through. The OK button runs the confirm listener; the close
 * listener runs whenever the dialog goes away (OK, back or a touch outside).
 */
public class PurchaseSuccessDialog extends BaseDialog {

    public final boolean nightMode;
    /**
     * A string resource id passed to setText, so it must name a string resource.
     */
    public final int messageRes;
    public Runnable onConfirmListener;
    public Runnable onCloseListener;

    public PurchaseSuccessDialog(Context context, int messageRes) {
        this(context, false, messageRes);
    }

    public PurchaseSuccessDialog(Context context, boolean nightMode, int messageRes) {
        super(context);
        this.nightMode = nightMode;
        this.messageRes = messageRes;
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_coin_award);
        window.setLayout(ConvertUtils.dp2px(305), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView messageView = findViewById(R.id.tv_title);
        TextView okView = findViewById(R.id.tv_understand);
        // The layout's second button is not used here.
        findViewById(R.id.tv_left).setVisibility(View.GONE);
        messageView.setText(messageRes);
        okView.setText(R.string.ok);
        // Night mode darkens the message's parent view and turns the text white; the OK button
        // keeps the layout's colours.
        if (nightMode) {
            ((View) messageView.getParent()).setBackgroundColor(0xFF2B2B2B);
            messageView.setTextColor(0xFFFFFFFF);
        }
        okView.setOnClickListener(this::onConfirmClick);
        setOnDismissListener(dialog -> onDismissed());
    }

    private void onConfirmClick(View view) {
        // The dialog is dismissed before the listener runs, so the listener can open another
        // dialog or close the screen without this one still showing.
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.run();
        }
    }

    private void onDismissed() {
        // Also runs after OK, so work that must happen once whenever the dialog closes belongs
        // here rather than in the confirm listener.
        if (onCloseListener != null) {
            onCloseListener.run();
        }
    }

    public void setOnConfirmListener(Runnable listener) {
        this.onConfirmListener = listener;
    }

    public void setOnCloseListener(Runnable listener) {
        this.onCloseListener = listener;
    }
}
