/*
 * Abstract binding for a content section layout with a title, a view-all text and a custom
 * recycler list. Unlike the parentless inflate methods elsewhere, inflate here takes a parent and
 * an attach flag and forwards them, with the default component, to inflateInternal. That method
 * inflates the layout and casts the result. A subclass supplies the three views through the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.widget.HRecyclerView;

public abstract class ViewNewContentBinding extends ViewDataBinding {

    public final HRecyclerView recyclerContent;
    public final TextView tvTitle;
    public final TextView tvViewAll;

    public ViewNewContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HRecyclerView recyclerContent
            , TextView tvTitle
            , TextView tvViewAll
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.recyclerContent = recyclerContent;
        this.tvTitle = tvTitle;
        this.tvViewAll = tvViewAll;
    }

    public static ViewNewContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNewContentBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        // Passing the parent lets the root take layout parameters from it even when attachToParent
        // is false.
        return (ViewNewContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_new_content, parent, attachToParent, _bindingComponent);
    }

}
