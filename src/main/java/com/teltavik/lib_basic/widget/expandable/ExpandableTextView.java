/*
 * Toggles a TextView between three ellipsized lines and an unlimited line count. Each constructor
 * calls initView, which sets end ellipsis, applies the current status as a max-lines limit and
 * installs a click listener that flips status, applies it again and then notifies the listener.
 * setContent resets to folded before setting the text, so new content never opens expanded.
 */
package com.teltavik.lib_basic.widget.expandable;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines folded and its whole content after a tap; another tap folds
 * it again. Each change is reported with the new state to the expand/contract listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Lines shown while folded.
     */
    public static final int CONTRACT_LINES = 3;

    public StatusType status = StatusType.STATUS_CONTRACT;
    public OnExpandOrContractClickListener expandOrContractClickListener;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public ExpandableTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setEllipsize(TextUtils.TruncateAt.END);
        // Applies the initial STATUS_CONTRACT as a three-line cap before any text is set.
        applyStatus();
        // This is the view's only click listener, so a later setOnClickListener call by a caller
        // replaces the toggling.
        setOnClickListener(v -> {
            status = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
            applyStatus();
            // The listener runs after the line limit has changed and receives the new state. With
            // no listener, taps still toggle.
            if (expandOrContractClickListener != null) {
                expandOrContractClickListener.onClick(status);
            }
        });
    }

    private void applyStatus() {
        // Integer.MAX_VALUE removes the cap, so the END ellipsis only appears while the text is
        // folded.
        setMaxLines(status == StatusType.STATUS_CONTRACT ? CONTRACT_LINES : Integer.MAX_VALUE);
    }

    /**
     * Shows new content folded.
     */
    public void setContent(String content) {
        // Status is reset before setText, so the new text is laid out already capped at three
        // lines.
        status = StatusType.STATUS_CONTRACT;
        applyStatus();
        setText(content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.expandOrContractClickListener = listener;
    }
}
