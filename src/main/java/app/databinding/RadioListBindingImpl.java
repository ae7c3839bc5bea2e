/*
 * Concrete binding for ContractApplyRadioBinding, whose layout is a FrameLayout root holding one
 * RecyclerView, R.id.recycler_radio. ViewDataBinding.mapBindings fills a 2-slot array, and the
 * constructor passes slot 1 to the parent and keeps slot 0 as rootLayout. dirtyFlags tracks
 * whether a rebind is pending, with every access inside synchronized(this). executeBindings only
 * clears it, because the layout has no binding expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public class RadioListBindingImpl extends ContractApplyRadioBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This is the only id slot. With the root in slot 0, the array needs 2 entries, the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_radio, 1);
    }
    /**
     * -1L sets all bits, so hasPendingBindings() is true from construction; the constructor's
     * invalidateAll then narrows it to bit 0x1.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public RadioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RadioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout =  (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs after the monitor is released, so scheduling a rebind never happens while this
        // binding's lock is held.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears every dirty bit. hasPendingBindings() then returns false until invalidateAll() runs again.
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
        return false;
    }
}
