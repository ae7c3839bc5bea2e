/*
 * Binds an edit dialog layout with a FrameLayout root for the DialogModifyInformationBinding
 * parent: an edit field, a message text, a divider view and cancel and OK texts. The id table
 * mixes app ids with one id from a library's resource class, and mapBindings uses both to fill six
 * slots. After construction the binding is attached to the root, and a single bind pass is
 * scheduled that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class EditDialogBinding extends DialogModifyInformationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_edit, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        // This id comes from a dependency's R class, not the app's, so the view for slot 3 must
        // carry that id in the layout.
        sViewsWithIds.put(com.hjq.shape.R.id.line, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    // views
    public final android.widget.FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public EditDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EditDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is divider (slot 3), cancel (4), edit field (1), message (2), OK (5). Slot
        // 1 is cast to an EditText subtype from the same library.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.hjq.shape.view.ShapeEditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
