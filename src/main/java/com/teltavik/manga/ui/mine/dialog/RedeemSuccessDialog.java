/*
 * Dialog that shows how much bonus a redeem granted and closes from its receive button. The amount
 * travels in the fragment arguments and is read back when the view is created, so it is still
 * there after the framework re-creates the fragment.
 */
package com.teltavik.manga.ui.mine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.RedeemSuccessDialogBaseBinding;
import app.util.ext.DialogExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RedeemSuccessDialog extends BaseDialogFragment {

    /**
     * The bonus comes from the constructor, kept in the arguments so that a restored dialog shows
     * it too, and is shown as received, including 0.
     */
    public RedeemSuccessDialog(int bonus) {
        super();
        Bundle arguments = new Bundle();
        arguments.putInt("bonus", bonus);
        setArguments(arguments);
    }

    /**
     * Needed so the framework can re-create the fragment and restore its saved arguments. A dialog
     * built this way by hand has no arguments, so requireArguments throws in onViewCreated.
     */
    public RedeemSuccessDialog() {
        super();
    }

    public Map<Integer, View> viewCache3 = new LinkedHashMap<Integer,View>();
    public RedeemSuccessDialogBaseBinding binding;
    /**
     * Copy of the argument value, set in onViewCreated; it stays 0 until then.
     */
    public int bonus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window layout is applied only if the dialog already exists at this point.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DialogExtKt.setupCenterDialog(dialog, 0.85f);
        }
        RedeemSuccessDialogBaseBinding binding = RedeemSuccessDialogBaseBinding.inflate(getLayoutInflater());
        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RedeemSuccessDialogBaseBinding binding = this.binding;
        binding.tvReceive.setOnClickListener((it) ->
        {
            this.dismiss();
        });
        // Example: a dialog built with 120 stores 120 in its arguments, and the count view shows
        // 120.
        bonus = requireArguments().getInt("bonus");
        binding.tvBonusCount.setText(String.valueOf(bonus));
    }

    @Override
    public void clearViews() {
        viewCache3.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
