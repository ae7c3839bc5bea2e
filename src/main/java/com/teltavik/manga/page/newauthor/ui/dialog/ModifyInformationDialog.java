/*
 * Edits one text value, either an email address or a pen name depending on the "type" argument,
 * prefilled from the "value" argument that newInstance stores. onCreateView inflates the binding
 * and then calls initViews, which sets the field text and picks the button label and hint for the
 * type. initViews also keeps the hintText view enabled only while the trimmed input is non-blank.
 * Tapping hintText dismisses the dialog and hands the trimmed text to the listener; cancel just
 * dismisses.
 */
package com.teltavik.manga.page.newauthor.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.DialogModifyInformationBinding;
import app.util.ext.DialogExtKt;

import com.teltavik.manga.R;
import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

public class ModifyInformationDialog extends BaseDialogFragment {

    public DialogModifyInformationBinding binding;

    public OnInformationChangedListener informationListener;

    public interface OnInformationChangedListener {
        void onInformationChanged(String value);
    }

    public static ModifyInformationDialog newInstance(String type, String value) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("value", value);
        ModifyInformationDialog fragment = new ModifyInformationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setInformationListener(OnInformationChangedListener listener) {
        this.informationListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().getWindow().setDimAmount(0);
        }
        binding = DialogModifyInformationBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    public final void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            String mType = args.getString("type");
            String mValue = args.getString("value");
            // setText runs before the watcher is added, so the prefilled value does not fire it;
            // hintText keeps its layout state until the first edit.
            binding.inputField.setText(mValue);
            // Types other than "email" and "name" leave the layout's label and hint as they are.
            switch (mType) {
                case "email":
                    binding.confirmButton.setText(getString(R.string.change_email_tips));
                    binding.inputField.setHint("Email Address");
                    break;
                case "name":
                    binding.confirmButton.setText(getString(R.string.change_name_tips));
                    binding.inputField.setHint("Penname");
                    break;
            }

            // Only allow confirming when the input is not blank
            binding.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Trimming makes input of only spaces count as blank. For example, "  "
                    // disables hintText and dims it to alpha 0.2, while " abc " enables it at full
                    // alpha.
                    if (binding.inputField.getText() != null && !binding.inputField.getText().toString().trim().isEmpty()) {
                        binding.hintText.setAlpha(1f);
                        binding.hintText.setEnabled(true);
                    } else {
                        binding.hintText.setAlpha(0.2f);
                        binding.hintText.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // These click listeners are set even without arguments, but in that case the watcher is
        // never added, so hintText's enabled state is not updated by typing.
        binding.hintText.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(@NonNull View view) {
        dismiss();

        if (informationListener != null) {
            // The same non-blank check is repeated here, so the listener never gets an empty or
            // whitespace-only value. It receives the trimmed text, for example "abc" for " abc ".
            if (binding.inputField.getText() != null && !binding.inputField.getText().toString().trim().isEmpty()) {
                informationListener.onInformationChanged(binding.inputField.getText().toString().trim());
            }
        }
    }

    private void onCancelClick(@NonNull View view) {
        dismiss();
    }
}
