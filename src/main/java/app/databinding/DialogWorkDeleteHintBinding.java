/*
 * Gives typed access to the work-deletion confirmation dialog: its FrameLayout root, a divider
 * line, and the cancel and delete texts. inflate lets the caller choose the parent view and
 * whether to attach to it, with the three-argument form using the default binding component. The
 * constructor stores the root, line, cancel and delete views as final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class DialogWorkDeleteHintBinding extends ViewDataBinding {

    public final FrameLayout frameRoot;
    public final View line;
    public final TextView cancelText;
    public final TextView deleteText;

    /**
     * Parameter order is frameRoot, line, tvCancel, tvDelete, then tvMsg. An implementing class
     * must pass its views in exactly this order.
     */
    public DialogWorkDeleteHintBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout frameRoot, View line, TextView tvCancel, TextView tvDelete,
        TextView tvMsg 
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameRoot = frameRoot;
        this.line = line;
        this.cancelText = tvCancel;
        this.deleteText = tvDelete;
    }

    public static DialogWorkDeleteHintBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.dialog_work_delete_hint under the given parent and casts the result to
     * this type.
     */
    @Deprecated
    public static DialogWorkDeleteHintBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogWorkDeleteHintBinding) inflateInternal(inflater, R.layout.dialog_work_delete_hint, root, attachToRoot, component);
    }
}
