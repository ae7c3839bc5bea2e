/*
 * Concrete binding, built on AuthorWriteBinding, for a layout whose root is a SmartRefreshLayout
 * wrapping a RecyclerView. The constructor takes the list by id and the root from slot 0 and hands
 * both to the base class. It then starts the dirty-flag cycle, which executeBindings clears,
 * because no variables or expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecyclerRefreshBinding extends AuthorWriteBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only recycler_view needs an id lookup, at slot 1. The root fills slot 0, giving 2 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    /**
     * Stays nonzero until the first executeBindings pass finishes.
     */
    public long mDirtyFlags = -1L;

    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // The root is the refresh layout itself, so no separate root field is kept; only its tag
        // is cleared after lookup.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Flags every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public boolean onFieldChange(int index, Object refObj, int fieldId) {
        return false;
    }

}
