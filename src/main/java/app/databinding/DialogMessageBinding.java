/*
 * Builds the view binding for a message dialog layout that has no bound variables. The short
 * constructor maps the four ids in viewIds into an array. The long constructor passes those views
 * to the parent in the parent's parameter order. dirtyFlags records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.teltavik.manga.R;

public class DialogMessageBinding extends DialogContractApplyAgainBinding {

    public static final IncludedLayouts includedLayouts = null;
    // View id -> index into the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_msg, 1);
    viewIds.put(com.hjq.shape.R.id.line, 2);
    viewIds.put(R.id.tv_cancel, 3);
    viewIds.put(R.id.tv_ok, 4);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    

    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: slot 0 holds the root FrameLayout and slots 1 to 4 hold the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,includedLayouts, viewIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; with no variables there are no view updates to run.
        synchronized (this) {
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


    public DialogMessageBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slot order differs from argument order. The root, objs[0], goes first, followed by line
        // (slot 2), tv_cancel (3), tv_msg (1) and tv_ok (4).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) objs[0]
            , (android.view.View) objs[2]
            , (android.widget.TextView) objs[3]
            , (android.widget.TextView) objs[1]
            , (android.widget.TextView) objs[4]
            );
        // frameRoot is not declared here, so it is an inherited field. Its binding tag is cleared,
        // and then setRootTag records this binding on the root view.
        this.frameRoot.setTag(null);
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
