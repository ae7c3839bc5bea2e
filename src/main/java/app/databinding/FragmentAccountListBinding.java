/*
 * Abstract binding for the account list fragment layout, exposing an empty-state view, a recycler
 * list and a refresh layout. Unlike the inflate-based bindings, bind attaches to a view tree that
 * already exists. It passes the default component to bindInternal, which looks up the binding for
 * the given root and layout and casts it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.AuthorDiscoverEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAccountListBinding extends ViewDataBinding {

    public final AuthorDiscoverEmptyView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AuthorDiscoverEmptyView emptyView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentAccountListBinding bind(View rootView) {
        return bindInternal(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountListBinding bindInternal(View rootView, Object _bindingComponent) {
        // rootView must be the root inflated from this layout for the lookup to produce this type.
        return (FragmentAccountListBinding) ViewDataBinding.bind(_bindingComponent, rootView, R.layout.fragment_account_list);
    }

}
