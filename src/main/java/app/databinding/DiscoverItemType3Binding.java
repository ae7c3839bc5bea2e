/*
 * Holds the view references for the discover_item_type_3 layout: a RecyclerView and two TextViews,
 * fixed at construction. The static helpers inflate that layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

@SuppressWarnings("unchecked")
public abstract class DiscoverItemType3Binding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvTitle;

    public DiscoverItemType3Binding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView tvAuthor
            , android.widget.TextView tvTitle
    ) {
        // Subclasses choose localFieldCount. This class registers no observables of its own.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) recyclerView;
        this.tvAuthor = (android.widget.TextView) tvAuthor;
        this.tvTitle = (android.widget.TextView) tvTitle;
    }

    /**
     * With attachToRoot true, the new view is added to root right away. With false, root only
     * supplies layout params, which list adapters need because the list attaches rows itself.
     */
    public static DiscoverItemType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only while the binding for discover_item_type_3 extends this class.
     */
    @Deprecated
    public static DiscoverItemType3Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DiscoverItemType3Binding) inflateInternal(inflater, R.layout.discover_item_type_3, root, attachToRoot, component);
    }
}
