/*
 * Binds the rank page's best-seller block to its ViewRankBestSellerBinding parent. sViewsWithIds
 * assigns 11 view ids to slots 1 to 11, mapBindings fills a 12-slot array from the root, and the
 * long constructor casts each slot and passes the views up. With no variables, mDirtyFlags is the
 * only binding state: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class BestSellerBinding extends ViewRankBestSellerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_view_all, 2);
        sViewsWithIds.put(R.id.recycler_best_seller, 3);
        sViewsWithIds.put(R.id.tv_book_name, 4);
        sViewsWithIds.put(R.id.iv_score, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.tv_state_type, 7);
        sViewsWithIds.put(R.id.iv_best_seller_banking, 8);
        sViewsWithIds.put(R.id.tv_best_seller_banking_number, 9);
        sViewsWithIds.put(R.id.tv_intro, 10);
        sViewsWithIds.put(R.id.btn_read_now, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BestSellerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 12 slots are the root at 0 plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BestSellerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters. For example, btn_read_now at slot 11 goes first
        // as a Button, and recycler_best_seller at slot 3 is cast to ScaleInRecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.teltavik.manga.page.discover.widget.ScaleInRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the binding tag from the root once the root is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has put -1 in mDirtyFlags, narrows the flags to 1 and
        // then schedules a rebind.
        invalidateAll();
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // The result is true from construction until executeBindings next clears the flags.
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    }
