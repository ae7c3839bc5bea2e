/*
 * Builds the concrete cashout binding from an inflated view tree. A static table gives each view
 * id a slot, ViewDataBinding.mapBindings fills an array using that table, and the constructor
 * casts each slot to its view type and hands it to the superclass. No variables or observed fields
 * are handled, so setVariable, onFieldChange and executeBindings do no view work. Only the dirty
 * mask changes: invalidateAll raises it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityCashoutBindingImpl extends ActivityCashoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots must stay unique and within 1 to 19, because slot 0 holds the root and the array has
     * 20 entries; for example R.id.amount maps to slot 13, which the constructor casts to EditText
     * and the superclass stores as amountInput.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view id in the bindings array
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_question_mark, 4);
        sViewsWithIds.put(R.id.cashout_methods, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.bindWayLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.bindLayout, 9);
        sViewsWithIds.put(R.id.bindNow, 10);
        sViewsWithIds.put(R.id.cashout_amount, 11);
        sViewsWithIds.put(R.id.symbol, 12);
        sViewsWithIds.put(R.id.amount, 13);
        sViewsWithIds.put(com.hjq.shape.R.id.line, 14);
        sViewsWithIds.put(R.id.available_cashout_balance, 15);
        sViewsWithIds.put(R.id.cashout_balance, 16);
        sViewsWithIds.put(R.id.minimal_cashout_amount, 17);
        sViewsWithIds.put(R.id.min_cashout_balance, 18);
        sViewsWithIds.put(R.id.tvSubmit, 19);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCashoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is the array size: the root in slot 0 plus the 19 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityCashoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; changing a slot or a
        // parameter without the other passes the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A nonzero mask makes hasPendingBindings true; requestRebind then asks the base class to
     * schedule the pass that reaches executeBindings.
     */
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
     * Starts with every bit set once the superclass constructor returns, then the constructor's
     * invalidateAll lowers it to 1, so it stays nonzero until executeBindings runs.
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
