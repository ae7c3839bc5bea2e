/*
 * Abstract binding for the pass card tips dialog layout, exposing a container frame and one text
 * view. The static inflate path passes the default component to inflateInternal, which inflates
 * the layout without a parent and casts the resulting binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class DialogPassCardTipsBinding extends ViewDataBinding {

    public final android.widget.FrameLayout dialogContainer;
    public final TextView tvGotIt;

    public DialogPassCardTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout panel
            , android.widget.FrameLayout dialogContainer
            , TextView tvGotIt
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.dialogContainer = dialogContainer;
        this.tvGotIt = tvGotIt;
    }

    public static DialogPassCardTipsBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassCardTipsBinding inflateInternal(LayoutInflater inflater, Object _bindingComponent) {
        // The cast assumes the layout resolves to a subclass of this type; otherwise it throws
        // ClassCastException.
        return (DialogPassCardTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_card_tips, null, false, _bindingComponent);
    }

}
