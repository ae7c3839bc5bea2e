/*
 * Holds the views of the expandable text layout: a frame, an image button, and a long and a short
 * text view. inflate adds the default binding component, and inflateWithComponent hands the layout
 * id to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class ExpandableTextViewBinding extends ViewDataBinding {
    // views
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView secondTextView;
    public ExpandableTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayoutContainer
        , android.widget.ImageView buttonImageView
        , android.widget.TextView textViewLong
        , android.widget.TextView textViewShort
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields take different names from the parameters: frameLayoutContainer becomes
        // frameLayout, textViewLong becomes firstTextView and textViewShort becomes
        // secondTextView.
        this.frameLayout = frameLayoutContainer;
        this.imageView = buttonImageView;
        this.firstTextView = textViewLong;
        this.secondTextView = textViewShort;
    }
    // Methods
    public static ExpandableTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ExpandableTextViewBinding.inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpandableTextViewBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When root is given, its layout params apply to the inflated view, and the view is added
        // to root only if attachToRoot is true.
        return (ExpandableTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_expandable_text_view, root, attachToRoot, bindingComponent);
    }
}
