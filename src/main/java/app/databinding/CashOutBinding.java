/*
 * Concrete binding for a layout that has no bound variables. mapBindings walks the root view once
 * and fills a 17-slot array: slot 0 is the root and slots 1 to 16 are the ids listed in
 * viewsWithIds. The second constructor casts each slot and passes it to
 * FragmentAuthorProfileBinding in that class's parameter order. With nothing to bind, the dirty
 * flag only records whether a first pass is still pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class CashOutBinding extends FragmentAuthorProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array. The numbers must agree with the casts
     * in the constructor. For example, R.id.cashout is slot 14 and is cast to ShapeTextView, and
     * R.id.magicIndicator is slot 15 and is cast to MagicIndicator. A mismatch fails with
     * ClassCastException at construction.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.header, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.author_id, 4);
        viewsWithIds.put(R.id.right_arrow, 5);
        viewsWithIds.put(R.id.guide, 6);
        viewsWithIds.put(R.id.total_income, 7);
        viewsWithIds.put(R.id.total_income_tv, 8);
        viewsWithIds.put(R.id.income_question, 9);
        viewsWithIds.put(R.id.cashout_layout, 10);
        viewsWithIds.put(R.id.total_balance, 11);
        viewsWithIds.put(R.id.total_balance_tv, 12);
        viewsWithIds.put(R.id.balance_question, 13);
        viewsWithIds.put(R.id.cashout, 14);
        viewsWithIds.put(R.id.magicIndicator, 15);
        viewsWithIds.put(R.id.fragment_container, 16);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public CashOutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot (16) plus one, leaving room for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    public CashOutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the superclass's parameter order, not numeric order, so bindings[4]
        // (author_id) is passed first and bindings[13] (balance_question) second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag frees the root from the layout tag the framework used to find it.
        // setRootTag then marks the root as belonging to this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled first pass sees a fully built
        // binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "everything dirty", because there are no variables to
                // track separately.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a pass does here; after the first pass hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffl;
}
