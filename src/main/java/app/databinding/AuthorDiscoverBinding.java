/*
 * Concrete binding for the author-discover layout, which has no variables or expressions. The
 * constructor maps the root and the recycler view out of the view tree, hands them to the base
 * class and marks the binding dirty once. The dirty flag is guarded by the object's monitor and
 * only records that a rebind is pending. executeBindings clears it without writing to any view.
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

public class AuthorDiscoverBinding extends AuthorDiscoverBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The recycler view is found by id into slot 1. Slot 0 is the root SmartRefreshLayout,
        // which mapBindings fills itself, so 2 is the array size passed below.
        sViewsWithIds.put(R.id.recycler_author_discover, 1);
    }

    public AuthorDiscoverBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AuthorDiscoverBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so the runtime can return it for that view later.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the single 'all' bit and asks the runtime to schedule executeBindings. With no
     * expressions, its only visible effect is that hasPendingBindings reads true until that pass
     * runs.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
