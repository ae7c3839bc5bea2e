/*
 * Builds the work-deletion dialog binding from an inflated tree. mapBindings fills five slots: the
 * message, line, cancel and delete views come from the ids in viewsWithIds, and the root takes
 * slot 0. Unlike the other bindings here, this class keeps no separate root field: slot 0 goes to
 * the parent as frameRoot. The only state is one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class DialogWorkDeleteHintBindingImpl extends DialogWorkDeleteHintBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * com.hjq.shape.R.id.line comes from a library's resources, while the other three ids are the
     * app's own.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_msg, 1);
        viewsWithIds.put(com.hjq.shape.R.id.line, 2);
        viewsWithIds.put(R.id.tv_cancel, 3);
        viewsWithIds.put(R.id.tv_delete, 4);
    }

    public long dirtyFlags = -1;

    public DialogWorkDeleteHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public DialogWorkDeleteHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // frameRoot is the root view, so its plain tag is cleared before setRootTag records this
        // binding on it.
        this.frameRoot.setTag(null);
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
