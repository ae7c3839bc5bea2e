/*
 * Configures dialog windows. setupCenterDialog turns a Dialog into a centred, dimmed, full-width
 * popup that closes on an outside tap, and setupFullScreenDialog gives a DialogFragment a
 * full-screen style.
 */
package app.util.ext;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.teltavik.manga.R;

public final class DialogExtKt {
    public static void setupCenterDialog(Dialog dialog, float dimAmountValue) {
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before the dialog's content is
        // set, so call this before setContentView or show.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = dialog.getWindow();
        window2.addFlags(2);
        Window window3 = dialog.getWindow();
        window3.setDimAmount(dimAmountValue);
        Window window4 = dialog.getWindow();
        window4.setGravity(17);
        dialog.setCanceledOnTouchOutside(true);
        Window window5 = dialog.getWindow();
        window5.setWindowAnimations(R.style.center_dialog_anim_style);
        Window window6 = dialog.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full screen width and
        // is only as tall as its content.
        window6.setLayout(-1, -2);
    }

    public static void setupFullScreenDialog(DialogFragment fragment) {
        fragment.setStyle(1, R.style.DialogFragmentFullScreen);
        fragment.setCancelable(true);
    }
}
