/*
 * Concrete binding for an event list screen. The refresher, list and empty/error view are found by
 * id and passed to EventListBaseBinding, and the ConstraintLayout root is kept in mboundView0.
 * With no variables or expressions, the class only runs the dirty-flag cycle: invalidateAll marks
 * 0x1 and requests a rebind, and executeBindings clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EventListBinding extends EventListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static
    {
        // Slot 1 is refresher, slot 2 event_list and slot 3 empty_error_view, with slot 0 the
        // root. The 4 given to mapBindings is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresher, 1);
        sViewsWithIds.put(R.id.event_list, 2);
        sViewsWithIds.put(R.id.empty_error_view, 3);
    }
    /**
     * Starts at -1 so a pass is reported pending before invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public EventListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is empty view, list, refresher, so the slots are passed in
        // reverse. The list is the view with id event_list.
        super(bindingComponent, root, 0
            , (EmptyErrorView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view later.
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
        // The reset uses the same lock as invalidateAll and hasPendingBindings. A write to a plain
        // long field is not guaranteed atomic in Java, so the lock keeps readers from seeing a
        // half-updated value.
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
