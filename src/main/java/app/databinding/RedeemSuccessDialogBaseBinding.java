/*
 * Gives typed access to the frame, bonus-count text and receive text of the dialog_redeem_success
 * layout, and inflates it. inflate calls inflateWithComponent with the default binding component.
 * That call inflates without a parent and without attaching, then casts the binding to this type.
 * The concrete subclass supplies the three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class RedeemSuccessDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout dialogFrame;

    @NonNull
    public final TextView tvBonusCount;

    @NonNull
    public final TextView tvReceive;

    public RedeemSuccessDialogBaseBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout dialogFrame,
            TextView tvBonusCount,
            TextView tvReceive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogFrame = dialogFrame;
        this.tvBonusCount = tvBonusCount;
        this.tvReceive = tvReceive;
    }

    @NonNull
    public static RedeemSuccessDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RedeemSuccessDialogBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the caller must place the returned root view itself before it is shown.
        return (RedeemSuccessDialogBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_redeem_success, null, false, component);
    }
}
