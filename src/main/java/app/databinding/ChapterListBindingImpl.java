/*
 * Concrete binding for WorkChaptersBinding, whose layout has a FrameLayout root and a single
 * RecyclerView with id R.id.recycler_chapters. ViewDataBinding.mapBindings fills a 2-slot array,
 * with the root at slot 0 and the RecyclerView at slot 1. The constructor passes slot 1 to the
 * parent and keeps slot 0 as rootLayout. dirtyFlags, guarded by the binding's own monitor, tracks
 * pending rebinds, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public class ChapterListBindingImpl extends WorkChaptersBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_chapters, 1);
    }
    /**
     * -1L marks all bits dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public ChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout =  (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step of construction, after every field is assigned.
        invalidateAll();
    }

    /**
     * The layout has no variables, so one dirty bit is enough. The lock is released before requestRebind() is
     * called.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No observable fields are tracked, so change notifications never request a rebind.
        return false;
    }
}
