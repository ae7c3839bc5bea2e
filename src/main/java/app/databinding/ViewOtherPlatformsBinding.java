/*
 * Builds the view binding for the contract link view, which has no bound variables. The short
 * constructor maps three ids into a four-slot array. The long constructor passes the edit field,
 * the photo list and the screenshot label to the parent and keeps the root ConstraintLayout
 * itself. dirtyFlags goes from -1 at creation to 1 after invalidateAll, then to 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teltavik.manga.R;

public class ViewOtherPlatformsBinding extends ViewContractApplyLinkBinding {

    public static final IncludedLayouts includedLayouts = null;
    // View id -> index into the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.edit_link, 1);
    viewIds.put(R.id.recycler_photo, 2);
    viewIds.put(R.id.tv_add_other_platforms_screenshots, 3);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    

    public ViewOtherPlatformsBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: slot 0 holds the root and slots 1 to 3 hold the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,includedLayouts, viewIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public ViewOtherPlatformsBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Here slot order and argument order match: objs[1], objs[2] and objs[3] fill editLink,
        // recyclerPhoto and the parent's third view argument.
        super(bindingComponent, root, 0
            , (android.widget.EditText) objs[1]
            , (androidx.recyclerview.widget.RecyclerView) objs[2]
            , (android.widget.TextView) objs[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests a rebind; because executeBindings only clears
        // the flag, that rebind changes no view.
        invalidateAll();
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
