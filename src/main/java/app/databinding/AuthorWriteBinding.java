/*
 * Binds the author-write fragment layout to a typed holder for its RecyclerView and
 * SmartRefreshLayout. bind(View) supplies the default binding component, and bindWithComponent
 * hands the root view and R.layout.fragment_author_write to ViewDataBinding.bind and casts the
 * result.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class AuthorWriteBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Passes the component, root and local field count to ViewDataBinding, then keeps the two
     * views as final fields for the binding's life.
     */
    public AuthorWriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    // Methods
    @Deprecated
    public static AuthorWriteBinding bindWithComponent(View _root,
        Object _bindingComponent) {
        return (AuthorWriteBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.fragment_author_write);
    }
    public static AuthorWriteBinding bind(View _root) {
        return bindWithComponent(_root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
