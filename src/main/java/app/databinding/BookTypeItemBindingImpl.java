/*
 * Fills a DiscoverItemBinding2 from an inflated item tree whose root is a ConstraintLayout. Nine
 * view ids get slots 1 to 9, mapBindings collects them into a ten-entry array, and the constructor
 * casts and forwards them in the superclass parameter order. No variables are bound, so after
 * construction only the dirty mask changes: invalidateAll raises it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class BookTypeItemBindingImpl extends DiscoverItemBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Example: R.id.rv_books maps to slot 4 and is passed third, as a RecyclerView, right after
     * the two ConstraintLayouts from slots 1 and 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view id in the bindings array
    static {
        sViewsWithIds.put(R.id.cons_books, 1);
        sViewsWithIds.put(R.id.tv_item_type_name, 2);
        sViewsWithIds.put(R.id.tv_view_all, 3);
        sViewsWithIds.put(R.id.rv_books, 4);
        sViewsWithIds.put(R.id.drs_layout, 5);
        sViewsWithIds.put(R.id.tv_book_type, 6);
        sViewsWithIds.put(R.id.tv_watch_times, 7);
        sViewsWithIds.put(R.id.tv_book_name, 8);
        sViewsWithIds.put(R.id.tv_into, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten entries: slot 0 for the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BookTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // hasPendingBindings reports any nonzero mask as pending; requestRebind asks the base
        // class to schedule the rebind.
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
     * All bits are set when the instance is built, then the constructor's invalidateAll call
     * lowers the mask to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        // Clearing every bit makes hasPendingBindings() false until the next invalidateAll.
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
