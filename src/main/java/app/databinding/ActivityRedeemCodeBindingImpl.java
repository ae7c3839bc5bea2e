/*
 * Binds the redeem code screen's nine identified views to the fields of its parent binding type.
 * The first constructor maps the inflated tree into a ten-slot array, with the root constraint
 * layout in slot 0. The second constructor passes the slots on by index, keeps the root, and
 * requests an initial rebind. A dirty flag, set by invalidateAll and cleared by executeBindings,
 * is the only state that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityRedeemCodeBindingImpl extends InputBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        // Slot 3 is itself a constraint layout and is passed as the last parent argument, separate
        // from the root in slot 0.
        sViewsWithIds.put(R.id.v_code_input, 3);
        sViewsWithIds.put(R.id.tv_redeem_tips, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_code_error, 6);
        sViewsWithIds.put(R.id.tv_redeem, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
        sViewsWithIds.put(R.id.tv_fb_enter, 9);
    }

    public final ConstraintLayout rootView;

    public long mDirtyFlags = -1L;

    public ActivityRedeemCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityRedeemCodeBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The first argument is slot 5, the code input field. The order follows the parent
        // constructor, so each index must match the table, or a cast throws ClassCastException at
        // runtime.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so finishing a rebind only means clearing the flag.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

}
