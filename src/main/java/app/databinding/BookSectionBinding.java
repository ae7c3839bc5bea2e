/*
 * Concrete binding for a layout with two TextViews and a RecyclerView, built on the
 * DiscoverItemType5Binding parent. mapBindings fills four slots, the root plus three ids from the
 * table. The constructor casts them to the parent's types, keeps the ConstraintLayout root and
 * schedules one bind pass that only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class BookSectionBinding extends DiscoverItemType5Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // R.id.rv_books maps to slot 3, which is passed first to the parent, so the parent's
        // argument order differs from the slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_type_name, 1);
        sViewsWithIds.put(R.id.tv_view_all, 2);
        sViewsWithIds.put(R.id.rv_books, 3);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public BookSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BookSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's: slot 3, then 1, then 2. Putting the RecyclerView
        // elsewhere fails the cast at runtime, and swapping slots 1 and 2 binds the wrong TextView
        // without any error.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The ConstraintLayout root sits in slot 0 and is kept only in this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flag is the entire bind pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
