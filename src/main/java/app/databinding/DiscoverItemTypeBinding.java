/*
 * Abstract binding for a discover item layout with a RecyclerView and two TextViews, each kept as
 * a public field. Its inflate overloads resolve to the discover_item_type_7 layout through
 * inflateInternal. That call inflates the layout into the given parent, attaching it only if
 * attachToRoot is true, and returns its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class DiscoverItemTypeBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView booksRecycler;

    public final android.widget.TextView tvItemTypeName;

    public final android.widget.TextView tvViewAll;

    public DiscoverItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView booksRecycler
        , android.widget.TextView tvItemTypeName
        , android.widget.TextView tvViewAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.booksRecycler = booksRecycler;
        this.tvItemTypeName = tvItemTypeName;
        this.tvViewAll = tvViewAll;
    }

    public static DiscoverItemTypeBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need only the inflater, the parent and the attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverItemTypeBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.discover_item_type_7,
                root, attachToRoot, component);
    }
}
