/*
 * A bottom sheet of reader actions for one book: feedback, share, customer service, close, and a
 * hidden auto-unlock toggle. Each action dismisses the sheet. Feedback and share then tell
 * MoreListener, while customer service opens CustomerServiceHelper directly. The auto-unlock state
 * is stored under the same "is_auto_unlock_" + bookId key that PayDialog reads, so the two dialogs
 * share it.
 */
package app.reader.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavik.manga.R;

import com.blankj.utilcode.util.ClickUtils;
import app.base.BaseDialog;
import app.common.SpUtils;
import app.service.CustomerServiceHelper;

/**
 * description ：更多弹窗
 */
public class MoreDialog extends BaseDialog {
    public final int bookId;
    public ImageView autoUnlockIcon;
    public TextView feedbackView;
    public MoreListener listener;
    /**
     * Must be set before initViews runs; it is read only there, to enable the feedback entry or
     * grey it out.
     */
    public boolean feedbackEnabled = true;

    public MoreDialog(Context context, int bookId, boolean nightMode) {
        super(context);
        this.bookId = bookId;
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        // Full width at the bottom of the screen, with height from the content, animated by the
        // bottom sheet style.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // load views
        setContentView(R.layout.dialog_book_more_night);

        initViews();
    }

    public final void initViews() {
        feedbackView = findViewById(R.id.tv_feedback);
        feedbackView.setEnabled(feedbackEnabled);
        if (!feedbackEnabled) {
            feedbackView.setTextColor(Color.parseColor("#2E818181"));
        }
        feedbackView.setOnClickListener(this::onClick);
        findViewById(R.id.iv_dismiss).setOnClickListener(this::onClick);
        findViewById(R.id.tv_share).setOnClickListener(this::onClick);
        findViewById(R.id.tv_customer_service).setOnClickListener(this::onClick);

        autoUnlockIcon = findViewById(R.id.iv_auto_unlock);
        // 隐藏自动解锁入口
        ((View) autoUnlockIcon.getParent()).setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(autoUnlockIcon, this::onClick);
    }

    public void setListener(MoreListener l) {
        listener = l;
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_feedback:
                dismiss();
                if (listener != null) {
                    listener.onFeedbackClick();
                }
                break;
            case R.id.tv_share:
                dismiss();
                if (listener != null) {
                    listener.onShareClick();
                }
                break;
            case R.id.tv_customer_service:
                dismiss();
                CustomerServiceHelper.getInstance().open();
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.iv_auto_unlock:
                // Only turns the option on; once the icon is selected, further taps do nothing.
                // The new value is saved before the listener hears about it, for example under
                // "is_auto_unlock_42" for bookId 42.
                if (!autoUnlockIcon.isSelected()) {
                    autoUnlockIcon.setSelected(!autoUnlockIcon.isSelected());
                    SpUtils.put("is_auto_unlock_" + bookId, autoUnlockIcon.isSelected());
                    if (listener != null) {
                        listener.onAutoUnlockChanged(autoUnlockIcon.isSelected());
                    }
                }
                break;
        }
    }

    public interface MoreListener {

        void onFeedbackClick();

        void onShareClick();

        void onAutoUnlockChanged(boolean selected);
    }
}
