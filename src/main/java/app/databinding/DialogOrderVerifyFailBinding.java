/*
 * Abstract binding for the order-verification-failure dialog layout. Of the six views its
 * constructor receives, it keeps the sync button, the root ConstraintLayout and the feedback text
 * as fields. The inflate overloads take a parent and attachToRoot, so the dialog view can take
 * layout params from a container or be added to it. Both end in inflateInternal with
 * dialog_order_verify_fail.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class DialogOrderVerifyFailBinding extends ViewDataBinding {

    public final android.widget.Button btnSyncNow;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.TextView tvFeedback;

    public DialogOrderVerifyFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSyncNow
        , androidx.constraintlayout.widget.ConstraintLayout consContent
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView ivHint
        , android.widget.TextView tvFeedback
        , android.widget.TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSyncNow = btnSyncNow;
        this.rootLayout = rootLayout;
        this.tvFeedback = tvFeedback;
    }

    public static DialogOrderVerifyFailBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOrderVerifyFailBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.dialog_order_verify_fail,
                root, attachToRoot, component);
    }
}
