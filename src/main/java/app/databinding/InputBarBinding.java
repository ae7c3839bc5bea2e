/*
 * Abstract binding base for an input bar layout. Its constructor takes nine views after the three
 * base arguments and exposes six of them as public final fields. There is no inflate method here,
 * so instances come only through a concrete subclass that supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {

    public final android.widget.EditText etInput;

    public final android.widget.ImageView ivClear;

    public final android.view.View viewDivider;

    public final android.widget.TextView tvTitle;

    public final android.widget.TextView tvSubtitle;

    public final android.widget.TextView btnRedeem;

    public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput
        , android.widget.ImageView ivClear
        , android.view.View viewDivider
        , android.widget.TextView tvCount
        , android.widget.TextView tvHint
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUnit
        , android.widget.TextView tvLabel
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivClear = ivClear;
        this.viewDivider = viewDivider;
        this.tvTitle = tvCount;
        this.tvSubtitle = tvHint;
        this.btnRedeem = tvTitle;
    }
}
