/*
 * Binds the recommendation dialog layout to RecommendBaseBinding. sViewsWithIds assigns 7 ids to
 * slots 1 to 7, and mapBindings fills an 8-slot array from the root. The long constructor casts
 * the slots into the parent's parameter order, then saves the root and schedules the first bind.
 * Its only binding state is mDirtyFlags, guarded by this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class RecommendDialogBinding extends RecommendBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_recommend_descriptions, 2);
        sViewsWithIds.put(R.id.recycler_recommend, 3);
        sViewsWithIds.put(R.id.empty_error_view, 4);
        sViewsWithIds.put(R.id.con_bottom, 5);
        sViewsWithIds.put(R.id.tv_quit, 6);
        sViewsWithIds.put(R.id.tv_keep_reading, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots are the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RecommendDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // con_bottom from slot 5 comes first, then empty_error_view from 4 and recycler_recommend
        // from 3, following the parent's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.teltavik.manga.base.widgets.EmptyErrorView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 after super returns, 1 once invalidateAll runs and 0 after executeBindings. Any
     * non-zero value counts as pending.
     */
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // no bound variables: binding only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Accepts every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Defers executeBindings to a later frame instead of running it now.
        requestRebind();
    }
    }
