/*
 * Builds the activity_cover_temp_new binding from an inflated tree. mapBindings fills a three-slot
 * array using viewsWithIds, the constructor hands slots 1 and 2 to the parent as the big and
 * bottom cover views, and keeps slot 0 as the ConstraintLayout root. With no layout variables, the
 * single dirty flag is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landerel.cover.template.view.CoverBigView;
import com.landerel.cover.template.view.CoverBottomView;
import com.teltavik.manga.R;

public class ActivityCoverTempNewBindingImpl extends ActivityCoverTempNewBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so the two cover views take slots 1 and 2 and the array size is 3.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cover_big_view, 1);
        viewsWithIds.put(R.id.cover_bottom_view, 2);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ActivityCoverTempNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ActivityCoverTempNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoverBigView) bindings[1]
            , (CoverBottomView) bindings[2]
            );
        // The root must be a ConstraintLayout, or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
