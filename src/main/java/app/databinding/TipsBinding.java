/*
 * Concrete binding for the tips layout. Four ids map to slots 1 to 4, and mapBindings fills a
 * five-slot array with the root ConstraintLayout in slot 0. The constructor hands the views to
 * TipsBaseBinding by position. No variables or expressions exist, so the binding only tracks,
 * under the object's lock, whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class TipsBinding extends TipsBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Each number is the slot the constructor reads. The highest is 4, so 5 is the size passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.con_bottom, 2);
        sViewsWithIds.put(R.id.tv_next_time, 3);
        sViewsWithIds.put(R.id.tv_add, 4);
    }

    public TipsBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TipsBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // By position: slot 2 (R.id.con_bottom) is the container, slot 4 (R.id.tv_add) becomes
        // tvPrimary, slot 1 (R.id.tv_hint) is the hint, and slot 3 (R.id.tv_next_time) becomes
        // tvSecondary.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root. setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the single bit and schedules a rebind, which is what hasPendingBindings reports until
     * executeBindings runs.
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
