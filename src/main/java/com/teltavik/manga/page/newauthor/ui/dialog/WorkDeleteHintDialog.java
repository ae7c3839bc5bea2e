/*
 * Asks the user to confirm deleting a work. A tap on the root frame or the cancel text just
 * dismisses, while the delete text calls the optional delete listener before dismissing.
 * onCreateView inflates the binding and immediately wires these three clicks through initViews.
 */
package com.teltavik.manga.page.newauthor.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.DialogWorkDeleteHintBinding;
import app.util.ext.DialogExtKt;

import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

public class WorkDeleteHintDialog extends BaseDialogFragment {
    public DialogWorkDeleteHintBinding binding;

    public OnDeleteConfirmListener deleteListener;

    public interface OnDeleteConfirmListener {
        void onDeleteConfirmed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogWorkDeleteHintBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    public final void initViews() {
        binding.frameRoot.setOnClickListener(this::onCancelClick);
        binding.cancelText.setOnClickListener(this::onCloseClick);
        binding.deleteText.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(@NonNull View view) {
        dismiss();
    }

    private void onCloseClick(@NonNull View view) {
        dismiss();
    }

    private void onConfirmClick(@NonNull View view) {
        // The listener is notified before dismiss; with no listener set, the tap only closes the
        // dialog.
        if (deleteListener != null) {
            deleteListener.onDeleteConfirmed();
        }
        dismiss();
    }

    /**
     * Kept in a plain field, so a fragment the system recreates starts with no listener and delete
     * then only dismisses.
     */
    public void setDeleteListener(OnDeleteConfirmListener listener) {
        this.deleteListener = listener;
    }
}
