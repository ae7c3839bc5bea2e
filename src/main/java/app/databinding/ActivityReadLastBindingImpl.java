/*
 * Turns an inflated view tree into the concrete read-last binding. The static id table assigns
 * slots, mapBindings fills a 13-entry array, and the constructor casts each slot in the superclass
 * parameter order. With no variables or observed fields, setVariable, onFieldChange and
 * executeBindings leave the views alone. The only state is the dirty mask, which invalidateAll
 * raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityReadLastBindingImpl extends ActivityReadLastBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so ids use 1 to 12; R.id.tv_book_name, for instance, gets
     * slot 8, which becomes the superclass's tvBookName.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view id in the bindings array
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.tv_note, 4);
        sViewsWithIds.put(R.id.tv_to_library, 5);
        sViewsWithIds.put(R.id.tv_similar_books, 6);
        sViewsWithIds.put(R.id.recycler_last_read_recommend, 7);
        sViewsWithIds.put(R.id.tv_book_name, 8);
        sViewsWithIds.put(R.id.iv_author_avatar, 9);
        sViewsWithIds.put(R.id.tv_author_name, 10);
        sViewsWithIds.put(R.id.recycler_tag, 11);
        sViewsWithIds.put(R.id.tvIntro, 12);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReadLastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the 12 mapped ids plus the root slot; adding an id to the table without raising
        // this number leaves the array too small.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityReadLastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers appear out of order because the arguments follow the superclass parameters;
        // a mismatch stores the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.teltavik.manga.page.discover.widget.ScaleInRecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.teltavik.manga.base.widgets.SimpleTitleView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.teltavik.lib_basic.widget.expandable.ExpandableTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag so setRootTag can attach this binding to the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; requestRebind then lets the base class
            // schedule executeBindings.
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
     * Set to all bits once the superclass constructor returns, then lowered to 1 by invalidateAll
     * at the end of the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask leaves hasPendingBindings() false until the next invalidateAll.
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
