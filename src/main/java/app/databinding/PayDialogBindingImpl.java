/*
 * Builds a DialogH5GameTopUpBindingBase from an inflated tree whose root is a ConstraintLayout. A
 * static table gives 26 view ids the slots 1 to 26, and mapBindings fills a 27-entry array from
 * it. The constructor casts each slot and passes it in the superclass parameter order: ten
 * Guidelines, five ConstraintLayouts besides the root, three ImageViews, six TextViews and two
 * StrokeTextViews. Nothing is bound to variables, so after construction the only state that
 * changes is the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class PayDialogBindingImpl extends DialogH5GameTopUpBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Example: R.id.tv_purchase gets slot 22, which the constructor casts to StrokeTextView and
     * passes as the last argument; R.id.iv_close gets slot 26 and goes in as the first ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Index of each view id in the bindings array
    static {
        sViewsWithIds.put(R.id.guideline_coins_count, 1);
        sViewsWithIds.put(R.id.cons_coins_count, 2);
        sViewsWithIds.put(R.id.tv_coins_count, 3);
        sViewsWithIds.put(R.id.guideline_coins_name, 4);
        sViewsWithIds.put(R.id.tv_coins_name, 5);
        sViewsWithIds.put(R.id.guideline_pay_extra, 6);
        sViewsWithIds.put(R.id.cons_price, 7);
        sViewsWithIds.put(R.id.ll_percent, 8);
        sViewsWithIds.put(R.id.iv_pay_extra, 9);
        sViewsWithIds.put(R.id.tv_percent, 10);
        sViewsWithIds.put(R.id.guideline_percent, 11);
        sViewsWithIds.put(R.id.tv_percent_name, 12);
        sViewsWithIds.put(R.id.guideline_percent_name, 13);
        sViewsWithIds.put(R.id.ll_bonus, 14);
        sViewsWithIds.put(R.id.iv_pay_bonus, 15);
        sViewsWithIds.put(R.id.tv_bonus, 16);
        sViewsWithIds.put(R.id.guideline_bonus, 17);
        sViewsWithIds.put(R.id.tv_bonus_name, 18);
        sViewsWithIds.put(R.id.guideline_bonus_name, 19);
        sViewsWithIds.put(R.id.guideline_purchase, 20);
        sViewsWithIds.put(R.id.ll_purchase, 21);
        sViewsWithIds.put(R.id.tv_purchase, 22);
        sViewsWithIds.put(R.id.tv_more_top_up, 23);
        sViewsWithIds.put(R.id.guideline_close_vertical, 24);
        sViewsWithIds.put(R.id.guideline_close_horizontal, 25);
        sViewsWithIds.put(R.id.iv_close, 26);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 entries: slot 0 for the root plus the 26 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public PayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the slots, and the ninth argument is a
        // literal null, so the parameter it fills gets no view from this tree; any change to the
        // table or to the superclass must keep both lists aligned.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.landerel.cover.template.view.StrokeTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.landerel.cover.template.view.StrokeTextView) bindings[22]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Any nonzero mask makes hasPendingBindings true; requestRebind then lets the base class
        // schedule the pass that calls executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without storing it or touching any view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, matching the local field count of 0 passed to the
        // superclass.
        return false;
    }

    /**
     * All bits are set when fields initialize after the superclass constructor; invalidateAll then
     * lowers the mask to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        // Clearing every bit makes hasPendingBindings() report false until invalidateAll sets bit 1 again.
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
