/*
 * Concrete binding for an expandable-details layout whose root is a LinearLayout. Four views are
 * located by id and passed to the base class, and the root is kept separately. No variables or
 * expressions are bound, so executeBindings only clears the flags set by invalidateAll.
 * hasPendingBindings reports true from construction until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class DetailsSurplusBinding extends ExpandableTextViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * tv_details, frame_surplus, tv_details_surplus and iv_more take slots 1 to 4. Slot 0 is the
     * root, hence the count of 5 given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_details, 1);
        sViewsWithIds.put(R.id.frame_surplus, 2);
        sViewsWithIds.put(R.id.tv_details_surplus, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
    }
    /**
     * Any nonzero value means a pass is owed; the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public DetailsSurplusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DetailsSurplusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base class's parameter order (frame, image, details, surplus),
        // which differs from slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The cast fails if the layout root stops being a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Nothing is evaluated here; clearing the flags marks the single pending pass as done.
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
