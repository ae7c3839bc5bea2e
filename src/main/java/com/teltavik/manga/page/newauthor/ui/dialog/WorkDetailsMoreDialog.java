/*
 * Shows a full-screen menu with two actions for a work's details. The first text triggers
 * onPrimaryAction and the second triggers onSecondaryAction on the optional listener, and each
 * then dismisses. Tapping the root layout dismisses without calling the listener. initViews wires
 * all three clicks once, right after onCreateView inflates the binding.
 */
package com.teltavik.manga.page.newauthor.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.DialogWorkDetailsMoreBinding;
import app.util.ext.DialogExtKt;

import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

public class WorkDetailsMoreDialog extends BaseDialogFragment {

    public DialogWorkDetailsMoreBinding binding;

    public OnMoreActionListener actionListener;

    /**
     * Implementers must handle both callbacks; exactly one fires per action tap, and none fires
     * when the root layout closes the dialog.
     */
    public interface OnMoreActionListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogWorkDetailsMoreBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    public final void initViews() {
        binding.rootLayout.setOnClickListener(this::onCloseClick);
        binding.secondText.setOnClickListener(this::onSecondaryClick);
        binding.firstText.setOnClickListener(this::onPrimaryClick);
    }

    private void onCloseClick(@NonNull View view) {
        dismiss();
    }

    private void onSecondaryClick(@NonNull View view) {
        if (actionListener != null) {
            actionListener.onSecondaryAction();
        }
        dismiss();
    }

    private void onPrimaryClick(@NonNull View view) {
        if (actionListener != null) {
            actionListener.onPrimaryAction();
        }
        dismiss();
    }

    /**
     * May be null, in which case both action texts only close the dialog.
     */
    public void setActionListener(OnMoreActionListener listener) {
        this.actionListener = listener;
    }
}
