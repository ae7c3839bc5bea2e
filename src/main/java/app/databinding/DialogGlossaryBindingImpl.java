/*
 * Binds a glossary dialog layout whose FrameLayout root holds title, glossary and OK text views.
 * viewsWithIds places those three ids in slots 1 to 3, mapBindings fills a four-slot array, and
 * the constructor passes them to BookGlossaryDialogBinding as slot 2, then 3, then 1. The layout
 * has no variables, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class DialogGlossaryBindingImpl extends BookGlossaryDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * tv_title is slot 1, tv_glossary slot 2 and tv_ok slot 3. Slot 0 stays for the root, which
     * gives an array size of 4.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_glossary, 2);
        viewsWithIds.put(R.id.tv_ok, 3);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public DialogGlossaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public DialogGlossaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root is a FrameLayout here, so a layout with a different root type makes this cast
        // fail.
        this.rootLayout = (FrameLayout) bindings[0];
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

    /**
     * Sets the flag to exactly 0x1 and then asks the base class to schedule executeBindings.
     */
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
