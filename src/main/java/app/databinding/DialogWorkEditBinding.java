/*
 * Builds a binding on top of the work-details-more base for a layout with a title, an edit item
 * and a delete item, with no bound variables. The short constructor maps three ids into an array.
 * The long constructor hands those views to the parent. dirtyFlags tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.teltavik.manga.R;

public class DialogWorkEditBinding extends DialogWorkDetailsMoreBinding {

    public static final IncludedLayouts includedLayouts = null;
    // View id -> index into the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_layout, 1);
    viewIds.put(R.id.tv_edit_work, 2);
    viewIds.put(R.id.tv_delete, 3);
    }

    /**
     * The field initializer sets -1 after the super constructor returns; invalidateAll then sets
     * 1, and executeBindings sets 0.
     */
    public long dirtyFlags = -1;
    

    public DialogWorkEditBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: slot 0 holds the root ConstraintLayout and slots 1 to 3 hold the ids in
        // viewIds.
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
            // Clears the flag only, since no variable or expression needs writing to a view.
            dirtyFlags = 0;
        }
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


    public DialogWorkEditBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Views go in the parent's parameter order: tv_edit_work becomes secondText (edit) and
        // tv_delete firstText (delete).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) objs[0]
            , (com.teltavik.manga.base.widgets.TitleLayout) objs[1]
            , (android.widget.TextView) objs[2]
            , (android.widget.TextView) objs[3]
            );
        // The parent constructor set rootLayout from objs[0]. Its binding tag is cleared here
        // before this binding is stored as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
