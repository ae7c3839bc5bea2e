/*
 * Shows a full-screen notice that cannot be cancelled, with a confirm button and an optional
 * feedback link. Confirm notifies the registered OnCloseListener and then dismisses, while
 * feedback opens the web feedback page and dismisses without notifying. The show_feedback argument
 * set in newInstance controls whether the link is visible.
 */
package com.teltavik.manga.page.mine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

import app.common.Navigator;
import app.config.AppConstants;
import app.databinding.DialogOrderVerifyFailBinding;
import app.util.ext.DialogExtKt;

public class OrderVerifyFailDialog extends BaseDialogFragment {

    public DialogOrderVerifyFailBinding binding;
    public OrderVerifyFailDialog.OnCloseListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
        // With cancelling turned off, back presses and outside taps do not dismiss the dialog, so
        // only the two buttons close it.
        setCancelable(false);
        // If no Dialog exists yet, this returns early; the zero-dim setting is applied in onStart.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setDimAmount(0.0f);
    }

    @Override
    public void onStart() {
        // The dialog exists by the time onStart runs, so the zero dim is applied here even when
        // onCreate returned early.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.0f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding = DialogOrderVerifyFailBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    public final void initViews() {
        binding.btnSyncNow.setOnClickListener(this::onConfirmClick);
        binding.tvFeedback.setOnClickListener(this::onFeedbackClick);
        // Visibility is only set when arguments exist; for example, newInstance(true) makes the
        // link VISIBLE, while without arguments the layout's default stays.
        if (getArguments() != null) {
            boolean showFeedback = getArguments().getBoolean("show_feedback", false);
            if (showFeedback) {
                binding.tvFeedback.setVisibility(View.VISIBLE);
            } else {
                binding.tvFeedback.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    private void onConfirmClick(View view) {
        // The listener is called before dismissing, and with no listener set the button only
        // dismisses.
        if (this.listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    private void onFeedbackClick(View view) {
        // The page is WEB_BASE_URL followed by "#/feedback"; the close listener is not called on
        // this path.
        String shareUrl = AppConstants.WEB_BASE_URL + "#/feedback";
        Navigator.openUrl(getActivity(), shareUrl);
        dismiss();
    }

    public static OrderVerifyFailDialog newInstance(Boolean showFeedback) {
        Bundle args = new Bundle();
        // putBoolean takes a primitive, so showFeedback must be non-null when it is unboxed here.
        args.putBoolean("show_feedback", showFeedback);
        OrderVerifyFailDialog fragment = new OrderVerifyFailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the confirm button invokes this.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
