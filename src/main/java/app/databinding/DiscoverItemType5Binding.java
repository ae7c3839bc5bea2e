/*
 * Holds a RecyclerView and two TextViews from the discover_item_type_5 layout and creates
 * instances through ViewDataBinding.inflateInternal, attaching them to a given parent when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class DiscoverItemType5Binding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView moreText;

    /**
     * Fields keep the parameter names and order, so a subclass must pass recyclerView, titleText
     * and moreText in that order.
     */
    public DiscoverItemType5Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView titleText, TextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.moreText = moreText;
    }

    public static DiscoverItemType5Binding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverItemType5Binding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the view is added to root during inflation; otherwise root, if
        // given, only supplies layout parameters.
        return (DiscoverItemType5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_item_type_5, root, attachToRoot, component);
    }
}
