/*
 * Concrete binding for the account list fragment. mapBindings fills a three-slot array from the
 * existing tree: the refresh layout as root in slot 0, the recycler list in slot 1 and the
 * empty-state view in slot 2. The second constructor hands these to the parent fields. The refresh
 * layout has no separate root field, so its tag is cleared through refreshLayout before
 * setRootTag. Only a dirty flag changes afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentAccountListBindingImpl extends FragmentAccountListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentAccountListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentAccountListBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments are in the parent's order, empty view first, so the indices run 2, 1, 0 rather
        // than by slot.
        super(bindingComponent, root, 0
                , (com.teltavik.manga.page.newauthor.ui.widget.AuthorDiscoverEmptyView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 1 and this returns true; once
            // executeBindings has run it is 0 and this returns false.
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

}
