/*
 * Shows a full-screen, non-dimmed dialog with a title and glossary text passed in through
 * newInstance arguments. It also has a confirm button that notifies an optional listener and
 * closes the dialog. onCreateView inflates the binding and then calls initViews, which reads the
 * "title" and "glossary" keys that newInstance writes. When a dialog is attached it is made
 * non-cancelable, which leaves the confirm button as the close path wired here.
 */
package com.teltavik.manga.page.newauthor.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.BookGlossaryDialogBinding;
import app.util.ext.DialogExtKt;

import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

public class BookGlossaryDialog extends BaseDialogFragment {

    /**
     * Assigned only in onCreateView, so members that touch it, such as alignGlossaryText, need the
     * view to exist first.
     */
    public BookGlossaryDialogBinding binding;

    public OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Binds the title and glossary from the arguments, hiding the title when it is empty,
     * and wires the confirm button.
     */
    public final void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            String glossary;
            glossary = args.getString("glossary");
            String title = args.getString("title");
            if(TextUtils.isEmpty(title)){
                binding.tvThird.setVisibility(View.GONE);
            }
            binding.tvThird.setText(title);
            binding.tvFirst.setText(glossary);
        }
        // Wired even when there are no arguments, so the dialog can still be closed.
        binding.tvSecond.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The listener runs before dismiss; a null listener just closes the dialog.
     */
    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public static BookGlossaryDialog newInstance(String title, String glossary) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("glossary", glossary);
        BookGlossaryDialog fragment = new BookGlossaryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Call only after onCreateView, since binding is null before then.
     */
    public void alignGlossaryText() {
        binding.tvFirst.setGravity(Gravity.START);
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
            // This blocks back-press and outside-touch dismissal, so closing goes through the
            // confirm button.
            setCancelable(false);
        }

        binding = BookGlossaryDialogBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }
}
