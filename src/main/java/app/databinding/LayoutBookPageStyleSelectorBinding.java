/*
 * Wraps the layout_book_page_style_selector layout, whose single stored view is a RecyclerView,
 * and inflates it through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class LayoutBookPageStyleSelectorBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public LayoutBookPageStyleSelectorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static LayoutBookPageStyleSelectorBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookPageStyleSelectorBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only lends layout parameters and the returned view is not
        // yet part of the view hierarchy.
        return (LayoutBookPageStyleSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_book_page_style_selector, root, attachToRoot, component);
    }
}
