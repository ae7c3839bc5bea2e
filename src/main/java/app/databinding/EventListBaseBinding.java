/*
 * Holds final references to an empty/error view, a RecyclerView and a SmartRefreshLayout for a
 * list screen. The concrete subclass locates these views and passes them in once through the
 * constructor. This class has no inflate method of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class EventListBaseBinding extends ViewDataBinding {
    @NonNull
    public final EmptyErrorView emptyErrorView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refresher;

    public EventListBaseBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            EmptyErrorView emptyErrorView,
            RecyclerView recycler,
            SmartRefreshLayout refresher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyErrorView = emptyErrorView;
        this.recycler = recycler;
        this.refresher = refresher;
    }
}
