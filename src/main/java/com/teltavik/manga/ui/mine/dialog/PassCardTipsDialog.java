/*
 * Full-screen tip dialog with no background dimming that closes when its button or any part of its
 * container is tapped.
 */
package com.teltavik.manga.ui.mine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding.DialogPassCardTipsBinding;
import app.util.ext.DialogExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PassCardTipsDialog extends BaseDialogFragment {
    public Map<Integer, View> viewCache2 = new LinkedHashMap<Integer,View>();
    public DialogPassCardTipsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared full-screen helper runs first; if no dialog exists yet at this point, the
        // method returns and the dim amount is left unchanged.
        DialogExtKt.setupFullScreenDialog(this);

        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();
        window.setDimAmount(0f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no parent; the root becomes the dialog's
        // content.
        DialogPassCardTipsBinding binding = DialogPassCardTipsBinding.inflate(getLayoutInflater());
        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DialogPassCardTipsBinding binding = this.binding;
        binding.tvGotIt.setOnClickListener((it) ->
        {
            this.dismiss();
        });
        // Tapping the container, not only the button, also closes the tip.
        binding.dialogContainer.setOnClickListener((it) ->
        {
            this.dismiss();
        });
    }

    @Override
    public void clearViews() {
        viewCache2.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }
}
