/*
 * Gives typed access to a dialog layout made of a FrameLayout root, a divider line and cancel and
 * confirm texts. The four-argument inflate lets the caller pick a parent and whether to attach to
 * it, and the three-argument form fills in the default binding component. The constructor stores
 * the views under new names, for example tvCancel as cancelText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class DialogContractApplyAgainBinding extends ViewDataBinding {

    public final FrameLayout frameRoot;
    public final View line;
    public final TextView cancelText;
    public final TextView confirmText;

    /**
     * The order is fixed: frameRoot, line, tvCancel, tvMsg, then tvConfirm.
     */
    public DialogContractApplyAgainBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout frameRoot, View line, TextView tvCancel, TextView tvMsg,
        TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameRoot = frameRoot;
        this.line = line;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
    }

    public static DialogContractApplyAgainBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is true, root must not be null, because the layout is added to that parent
     * during inflation.
     */
    @Deprecated
    public static DialogContractApplyAgainBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogContractApplyAgainBinding) inflateInternal(inflater, R.layout.dialog_contract_apply_again, root, attachToRoot, component);
    }
}
