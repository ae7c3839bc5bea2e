/*
 * Typed holder for the views of the R.layout.fragment_author_discover layout. A subclass fills the
 * two final fields once, from the array of mapped views. The static bind methods turn a root that
 * is already inflated into this holder through the data binding runtime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AuthorDiscoverBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Passes DataBindingUtil's default component to the two-argument overload, so callers need no
     * component of their own.
     */
    @Nullable
    public static AuthorDiscoverBaseBinding bind(@NonNull View view) {
    	return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static AuthorDiscoverBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime builds the binding registered for this layout id on the given view. The cast
        // holds only if that view was inflated from this layout.
        return (AuthorDiscoverBaseBinding)ViewDataBinding.bind(component, view, R.layout.fragment_author_discover);
    }
    public AuthorDiscoverBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
