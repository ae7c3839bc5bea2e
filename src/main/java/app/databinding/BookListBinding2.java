/*
 * Binds a layout that has several top-level roots, so mapBindings and setRootTag take a View array
 * instead of one view. sViewsWithIds is null, so only the tagged view in slot 0, a RecyclerView,
 * is picked up and handed to the parent. The flag methods follow the same pending-then-cleared
 * cycle as the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BookListBinding2 extends LayoutBookPageStyleSelectorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public long dirtyFlags = -1;

    public BookListBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // One slot only: there is no id table, and index 0 is the RecyclerView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    public BookListBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        // recyclerView is the inherited field set by the super call. Clearing its tag removes the
        // mapBindings marker.
        this.recyclerView.setTag(null);
        // Tags every root with this binding, so the binding can be found from any of them.
        setRootTag(roots);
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
