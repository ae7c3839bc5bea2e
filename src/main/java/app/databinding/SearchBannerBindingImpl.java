/*
 * Fills an ItemRelativeBinding from an inflated tree whose root is a LinearLayoutCompat rather
 * than a ConstraintLayout. Five ids get slots 1 to 5, mapBindings returns a six-entry array, and
 * the constructor casts the slots into the superclass parameters. Without bound variables, the
 * only runtime state is the dirty mask, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class SearchBannerBindingImpl extends ItemRelativeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view id in the bindings array
    static {
        sViewsWithIds.put(R.id.search_container, 1);
        sViewsWithIds.put(R.id.iv_lib_search, 2);
        sViewsWithIds.put(R.id.rl_banner, 3);
        sViewsWithIds.put(R.id.iv_banner, 4);
        sViewsWithIds.put(R.id.iv_banner_close, 5);
    }
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SearchBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two AppCompatImageViews from slots 4 and 5 come first, then the ImageView,
        // RelativeLayout and ConstraintLayout from slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );

        // This cast must match the real root type, here LinearLayoutCompat, or construction throws
        // ClassCastException.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero mask marks pending work; requestRebind asks the base class to schedule
            // executeBindings, which clears it.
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
