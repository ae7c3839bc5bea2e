/*
 * Abstract binding with final references to an ImageView, a RecyclerView, a View held as emptyView
 * and a TextView. It declares no inflate method, so instances come only from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final TextView textView;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, RecyclerView recyclerView, View emptyView, TextView textView,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.textView = textView;
    }

}
