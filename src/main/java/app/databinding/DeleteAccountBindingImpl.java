/*
 * Concrete binding for the account deletion layout declared by DeleteAccountBinding. The
 * two-argument constructor lets ViewDataBinding.mapBindings fill the slot array, with the root at
 * slot 0 and each id'd view at the slot set in sViewsWithIds. The three-argument constructor casts
 * those slots into the parent's fields, in the parent's parameter order, and keeps the root as
 * rootLayout. dirtyFlags records pending rebinds and is touched only inside synchronized(this).
 * executeBindings clears it without setting any view, since the layout has no binding expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

/**
 * Binds the account deletion screen. Its 21 id'd views plus the root give the 22 slots passed to
 * mapBindings.
 */
public class DeleteAccountBindingImpl extends DeleteAccountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indices read back in the three-argument constructor. Adding a
     * view therefore means a new slot, a larger count for mapBindings and a new cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.cons_delete_account_hint, 3);
        sViewsWithIds.put(R.id.tv_delete_account_hint, 4);
        sViewsWithIds.put(R.id.tv_delete_account_details, 5);
        sViewsWithIds.put(R.id.iv_delete_account_details_1, 6);
        sViewsWithIds.put(R.id.tv_delete_account_details_1, 7);
        sViewsWithIds.put(R.id.iv_delete_account_details_2, 8);
        sViewsWithIds.put(R.id.tv_delete_account_details_2, 9);
        sViewsWithIds.put(R.id.iv_delete_account_details_3, 10);
        sViewsWithIds.put(R.id.tv_delete_account_details_3, 11);
        sViewsWithIds.put(R.id.cons_next, 12);
        sViewsWithIds.put(R.id.tv_next_title, 13);
        sViewsWithIds.put(R.id.tv_next_hint, 14);
        sViewsWithIds.put(R.id.iv_delete_account_back, 15);
        sViewsWithIds.put(R.id.cons_delete_account, 16);
        sViewsWithIds.put(R.id.tv_cancellation_notice, 17);
        sViewsWithIds.put(R.id.tv_cancellation_notice_detail, 18);
        sViewsWithIds.put(R.id.cons_apply_for_cancellation, 19);
        sViewsWithIds.put(R.id.check_read_in_agree, 20);
        sViewsWithIds.put(R.id.btn_apply_for_cancellation, 21);
    }
    /**
     * All bits are set from field initialisation, so the binding reports pending work until
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public DeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order. bindings[21],
        // R.id.btn_apply_for_cancellation, is the first view argument, cast to ImageButton, and
        // bindings[2], R.id.tvTitle, is the last, cast to com.hjq.bar.TitleBar. A view of another
        // type in the layout would fail here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[21]
                , (android.widget.CheckBox) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (com.hjq.bar.TitleBar) bindings[2]
        );
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has run; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so requestRebind() runs against a fully built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
