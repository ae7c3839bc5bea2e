/*
 * Builds the refreshable-list binding from an inflated tree. mapBindings fills a three-slot array:
 * refreshLayout in slot 1, recycler_view in slot 2 and the FrameLayout root in slot 0. The
 * constructor passes the RecyclerView before the SmartRefreshLayout, so the slots are handed over
 * as 2 and then 1. With no variables, the dirty flag is set by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRefreshListBindingImpl extends FragmentRefreshListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The ids are listed as refresh layout first and recycler view second. This order only sets
     * slot numbers and does not need to match the constructor.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.refreshLayout, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentRefreshListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public FragmentRefreshListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind requested here never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
