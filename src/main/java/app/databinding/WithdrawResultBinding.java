/*
 * Concrete binding for the withdraw result layout. Twelve ids map to slots 1 to 12, and
 * mapBindings fills a 13-slot array with the root LinearLayout in slot 0. The constructor passes
 * twelve views up by position and then marks the binding dirty. There are no variables or
 * expressions, so the dirty flag, read and written under the object's lock, records only whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teltavik.manga.R;

public class WithdrawResultBinding extends WithdrawResultBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slot numbers must match the indices read in the constructor. The highest is 12, hence
        // the size 13 passed to mapBindings.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.done, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.tips, 5);
        sViewsWithIds.put(R.id.account, 6);
        sViewsWithIds.put(R.id.cashoutMethod, 7);
        sViewsWithIds.put(R.id.cashoutMethodTv, 8);
        sViewsWithIds.put(R.id.nameOfPayee, 9);
        sViewsWithIds.put(R.id.nameOfPayeeTv, 10);
        sViewsWithIds.put(R.id.accountNumber, 11);
        sViewsWithIds.put(R.id.accountNumberTv, 12);
    }

    public WithdrawResultBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public WithdrawResultBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // By position: slot 12 (R.id.accountNumberTv) becomes tvAccountNumber, slot 8
        // (R.id.cashoutMethodTv) tvCashoutMethod, slot 10 (R.id.nameOfPayeeTv) tvNameOfPayee, slot
        // 4 (R.id.amount) tvAmount and slot 3 (R.id.done) btnDone. Most neighbours here are
        // TextViews, so a swapped index compiles and binds the wrong text.
        super(bindingComponent, root, 0
            , (ShapeConstraintLayout) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[1]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root. setRootTag then records this
        // binding on the view so the runtime can find it from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the single bit and asks the runtime to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
