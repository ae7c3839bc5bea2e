/*
 * Dialog that shows a coin amount with one OK button and reports its closing through a Runnable;
 * the amount must be set before the dialog is first shown, which showCoins does.
 */
package core.shared.app.feature.mine.dialog;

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
 * Shows the coins a member received (the daily coins of a coin membership). showCoins sets the
 * amount and shows the dialog; the close listener runs whenever it goes away.
 */
public class DayCoinsDialog extends BaseDialog {

    public String coins;
    public Runnable onCloseListener;

    public DayCoinsDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        // A tap outside closes the dialog as well as the OK button does.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_coin_award);
        // 305dp wide, converted to pixels; the height follows the content.
        window.setLayout(ConvertUtils.dp2px(305), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titleView = findViewById(R.id.tv_title);
        TextView okView = findViewById(R.id.tv_understand);
        // The layout's second button is not used here.
        findViewById(R.id.tv_left).setVisibility(View.GONE);
        // coins is read only here, during creation, so changing it after the first show does not
        // update the text.
        titleView.setText("You got " + coins + " Coins");
        okView.setText(R.string.ok);
        okView.setOnClickListener(v -> dismiss());
        // Listening for dismissal instead of the button alone means the close listener runs for
        // the OK button, a tap outside and the back key alike.
        setOnDismissListener(dialog -> onDismissed());
    }

    private void onDismissed() {
        // With no listener set, closing only dismisses the dialog.
        if (onCloseListener != null) {
            onCloseListener.run();
        }
    }

    /**
     * Call once per dialog: the amount is read when the dialog is first created.
     */
    public void showCoins(String coins) {
        this.coins = coins;
        show();
    }

    public void setOnCloseListener(Runnable listener) {
        // Set this before the dialog closes; the listener is read at dismissal, not at creation.
        this.onCloseListener = listener;
    }
}
