/*
 * A fixed-size exit confirmation for one book: initDialog inflates the layout, wires its two text
 * buttons to the ConfirmListener and reports the shown event to ReaderTracker with bookId. Neither
 * button dismisses the dialog itself, so closing it is left to the listener.
 */
package app.reader.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.teltavik.manga.R;

import com.blankj.utilcode.util.SizeUtils;
import app.base.BaseDialog;
import app.databinding.TipsBaseBinding;
import app.reader.tracker.ReaderTracker;

/**
 * description ：退出确认
 */
public class ConfirmDialog extends BaseDialog {
    /**
     * Defaults to -1, but the single constructor always overwrites it; the value is only passed to
     * the tracker.
     */
    public int bookId = -1;
    public ConfirmListener listener;
    public TipsBaseBinding binding;

    public ConfirmDialog(Context context, int bookId) {
        super(context);
        this.bookId = bookId;
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        setCanceledOnTouchOutside(false);
        // The size is fixed in dp (305 by 136) and converted to pixels for the current screen
        // density.
        window.setLayout(SizeUtils.dp2px(305),
                SizeUtils.dp2px(136));

        // load views
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(window.getContext()),
                R.layout.dialog_read_back_confirm, null, false);
        setContentView(binding.getRoot());

        bindClicks();
        ReaderTracker.getInstance().onBackConfirmShown(bookId);
    }

    /**
     * Must run after the binding is inflated, since it reads the binding's views; tvSecondary
     * confirms and tvPrimary cancels.
     */
    public final void bindClicks() {
        binding.tvSecondary.setOnClickListener(this::onConfirmClick);

        binding.tvPrimary.setOnClickListener(this::onCancelClick);
    }

    public void setListener(ConfirmListener l) {
        listener = l;
    }

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }
}
