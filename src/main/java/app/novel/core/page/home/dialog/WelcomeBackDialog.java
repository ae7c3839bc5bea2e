/*
 * Dialog showing the bonus a returning user got. initDialog builds the coin-award layout, puts
 * bonus into the title and makes OK dismiss. Every way of closing ends in the dismiss listener,
 * which runs the close callback. Set bonus through showBonus, before the dialog is first built.
 */
package app.novel.core.page.home.dialog;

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
 * Welcomes a returning user with the bonus they were awarded. showBonus sets the amount and shows
 * the dialog; the close callback runs whenever it goes away.
 */
public class WelcomeBackDialog extends BaseDialog {

    public int bonus;
    public Runnable onCloseCallback;

    public WelcomeBackDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        // A tap outside cancels, which also dismisses, so the close callback still runs.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_coin_award);
        // Fixed 305 dp width; the height follows the content.
        window.setLayout(ConvertUtils.dp2px(305), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titleView = findViewById(R.id.tv_title);
        TextView okView = findViewById(R.id.tv_understand);
        // The layout's second button is not used here.
        findViewById(R.id.tv_left).setVisibility(View.GONE);
        titleView.setText(getContext().getString(R.string.congratulations_on_getting_n_bonus, bonus));
        okView.setText(R.string.ok);
        okView.setOnClickListener(v -> dismiss());
        // Set here, this listener replaces any listener set on the dialog earlier.
        setOnDismissListener(dialog -> onDismissed());
    }

    private void onDismissed() {
        if (onCloseCallback != null) {
            onCloseCallback.run();
        }
    }

    /**
     * Call once per dialog: the amount is read when the dialog is first created.
     */
    public void showBonus(int bonus) {
        this.bonus = bonus;
        show();
    }

    /**
     * The callback is read at dismissal, so it may also be set after showBonus.
     */
    public void setOnCloseCallback(Runnable callback) {
        this.onCloseCallback = callback;
    }
}
