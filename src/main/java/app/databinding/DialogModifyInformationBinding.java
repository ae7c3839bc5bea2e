/*
 * Gives typed access to five views of the dialog_modify_information layout: a divider, cancel and
 * confirm texts, a ShapeEditText input and a hint text. The inflate methods take a parent and an
 * attachToRoot flag, so the content can be inflated straight into a container or left detached for
 * the caller to add.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.teltavik.manga.R;

public abstract class DialogModifyInformationBinding extends ViewDataBinding {
    public final View dividerView;
    public final TextView cancelButton;
    public final ShapeEditText inputField;
    public final TextView confirmButton;
    public final TextView hintText;

    /**
     * Parameters are renamed when stored: functionCancel becomes cancelButton, functionContent
     * becomes inputField, functionSure becomes confirmButton and notice becomes hintText.
     */
    public DialogModifyInformationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View dividerView, TextView functionCancel,
        ShapeEditText functionContent, TextView functionSure, TextView notice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.cancelButton = functionCancel;
        this.inputField = functionContent;
        this.confirmButton = functionSure;
        this.hintText = notice;
    }

    public static DialogModifyInformationBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogModifyInformationBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogModifyInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_modify_information, root, attachToRoot, component);
    }
}
