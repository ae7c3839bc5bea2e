/*
 * Concrete binding for the redeem-success dialog. The root FrameLayout also serves as dialogFrame,
 * and the two text views are found by id. No variables or expressions are bound, so invalidateAll
 * only marks bit 0x1 and requests a rebind, and executeBindings clears that mark.
 * hasPendingBindings is true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class RedeemSuccessDialogBinding extends RedeemSuccessDialogBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static
    {
        // tv_bonus_count is slot 1 and tv_receive slot 2. Slot 0 is the root, for 3 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bonus_count, 1);
        sViewsWithIds.put(R.id.tv_receive, 2);
    }
    /**
     * Starts at -1 so a pass is reported pending before invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RedeemSuccessDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RedeemSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, becomes dialogFrame, so the dialog frame and the layout root are
        // one view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.dialogFrame.setTag(null);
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
        // Clearing the flags to 0 is what makes hasPendingBindings return false afterward.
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
