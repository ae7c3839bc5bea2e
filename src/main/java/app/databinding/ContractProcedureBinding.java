/*
 * Binds the contract-application progress screen to its ContractCheckBinding parent. The screen
 * holds step three's frame and texts, a refused block with a reapply button, and an apply block
 * with a sign button. sViewsWithIds assigns 16 ids to slots 1 to 16, mapBindings fills a 17-slot
 * array, and the long constructor forwards the cast views. Binding state is only mDirtyFlags,
 * which invalidateAll sets and executeBindings clears under a lock on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ContractProcedureBinding extends ContractCheckBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cons_procedure, 4);
        // guideline_apply_contract_2 is a ConstraintLayout Guideline, which is still a View, so it
        // gets a slot and is passed to the parent like the others.
        sViewsWithIds.put(R.id.guideline_apply_contract_2, 5);
        sViewsWithIds.put(R.id.frame_step_3, 6);
        sViewsWithIds.put(R.id.tv_step_3, 7);
        sViewsWithIds.put(R.id.tv_contract_send_tips, 8);
        sViewsWithIds.put(R.id.cons_contract_refuse, 9);
        sViewsWithIds.put(R.id.tv_contract_refuse_tips, 10);
        sViewsWithIds.put(R.id.btn_reapply, 11);
        sViewsWithIds.put(R.id.tv_contract_approve_tips, 12);
        sViewsWithIds.put(R.id.cons_contract_apply, 13);
        sViewsWithIds.put(R.id.tv_contract_apply_tips, 14);
        sViewsWithIds.put(R.id.btn_sign_contract, 15);
        sViewsWithIds.put(R.id.tv_contract_overdue_tips, 16);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContractProcedureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 17 slots are the root at 0 and the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ContractProcedureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two Buttons come first, btn_reapply from slot 11 and then btn_sign_contract from 15,
        // matching the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to -1 after super returns and before the constructor body, then set to 1 by
     * invalidateAll. Zero means nothing is pending.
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so this always reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for later instead of running it inside the constructor.
        requestRebind();
    }
    }
