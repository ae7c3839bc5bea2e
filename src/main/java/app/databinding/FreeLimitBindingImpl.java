/*
 * Fills a ViewFreeLimitBinding from an inflated tree whose root is a ConstraintLayout, mapping
 * three ids to slots and casting them into the superclass constructor. No variables are bound, so
 * the binding only tracks a dirty mask between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class FreeLimitBindingImpl extends ViewFreeLimitBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view id in the bindings array
    static {
        sViewsWithIds.put(R.id.cons_free_limit, 1);
        // The constructor casts this slot to BannerViewPager, so the view with this id must have
        // that type or construction throws ClassCastException.
        sViewsWithIds.put(R.id.recycler_free_limit, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreeLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FreeLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            , (android.widget.TextView) bindings[3]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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

    /**
     * Starts with all bits set and becomes 1 when the constructor calls invalidateAll;
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
