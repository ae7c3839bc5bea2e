/*
 * Presents a full-screen confirmation for applying again. Tapping the root frame or the cancel
 * text only dismisses, while the confirm text first calls the optional apply-again listener and
 * then dismisses. onCreateView calls initViews right after inflating the binding, so the binding
 * exists before any click can arrive.
 */
package com.teltavik.manga.page.newauthor.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.DialogContractApplyAgainBinding;
import app.util.ext.DialogExtKt;

import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

public class ContractApplyAgainDialog extends BaseDialogFragment {
    public DialogContractApplyAgainBinding binding;

    public OnApplyAgainListener applyAgainListener;

    public interface OnApplyAgainListener {
        void onApplyAgain();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DialogContractApplyAgainBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    public final void initViews() {
        binding.frameRoot.setOnClickListener(this::onCancelClick);
        binding.cancelText.setOnClickListener(this::onCloseClick);
        binding.confirmText.setOnClickListener(this::onApplyAgainClick);
    }

    private void onCancelClick(@NonNull View view) {
        dismiss();
    }

    private void onCloseClick(@NonNull View view) {
        dismiss();
    }

    /**
     * A null listener is allowed; the dialog still closes.
     */
    private void onApplyAgainClick(@NonNull View view) {
        if (applyAgainListener != null) {
            applyAgainListener.onApplyAgain();
        }
        dismiss();
    }

    /**
     * Kept in a plain field, so a fragment the system recreates starts with no listener and
     * confirm then only dismisses.
     */
    public void setApplyAgainListener(OnApplyAgainListener listener) {
        this.applyAgainListener = listener;
    }
}
