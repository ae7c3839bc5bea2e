/*
 * Concrete binding for an award item: a background image and two texts under a ConstraintLayout
 * root. mapBindings fills four slots: the root in slot 0 and the three ids in slots 1 to 3. The
 * slots are passed to DirectionalRecallBinding's constructor. The layout has no variables or
 * observables, so dirtyFlags only marks a pending pass and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ItemAwardBinding extends DirectionalRecallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are slots in the mapBindings array and must match the bindings indexes used in the
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_award, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ItemAwardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are needed: the root plus iv_bg, tv_title and tv_award.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemAwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1 (iv_bg), then slot 3 (tv_award), then slot 2 (tv_title), in the parent's
        // parameter order.
        super(bindingComponent, root, 0, (com.makeramen.roundedimageview.RoundedImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root sits in slot 0, which is not in the table, so it was found by tag, and that tag
        // is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a single pending bit. The value only matters for being nonzero, which is what
            // hasPendingBindings checks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId counts as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the pending marker. No view is written.
            this.dirtyFlags = 0;
        }
    }

}
