/*
 * Concrete binding for the activity_add_bind_way layout, which has no variables and no
 * expressions. The constructor finds the views through mapBindings, hands four of them to the base
 * class and keeps the root in mboundView0. Because nothing is bound, the dirty-flag cycle is only
 * bookkeeping: invalidateAll sets bit 0x1 and requestRebind schedules executeBindings.
 * executeBindings clears the flags, and hasPendingBindings reports whether that pass has happened
 * yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public class AddBindWayBinding extends AddBindWayBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the four
     * ids take slots 1 to 4 and the array has 5 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * Starts at -1 so a pass is reported pending before the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public AddBindWayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to mapBindings must equal the highest slot index plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddBindWayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because the layout observes nothing. Each cast must match the
        // view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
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
            // Only resets the flags, because the layout has no expressions to evaluate.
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
        // No observables are registered, so no field change is ever handled here.
        return false;
    }

}
