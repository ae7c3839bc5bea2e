/*
 * Builds a binding for a layout holding a status bar spacer, a CoverTempView, cancel and save
 * texts, a line view and a RecyclerView. viewsWithIds assigns those ids to slots 1 to 6,
 * mapBindings fills a seven-slot array, and the constructor passes the slots to the parent in the
 * parent's parameter order, keeping slot 0 as the root. The layout has no variables, so binding
 * only sets and clears one dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.CoverTempView;

public class CoverTempBindingImpl extends CoverTempBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * R.id.line comes from the com.hjq.shape library's R class, not the app's. Slot 5 therefore
     * depends on that id being present in the inflated layout.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.status_bar_view, 1);
        viewsWithIds.put(R.id.coverTempView, 2);
        viewsWithIds.put(R.id.cancel, 3);
        viewsWithIds.put(R.id.save, 4);
        viewsWithIds.put(com.hjq.shape.R.id.line, 5);
        viewsWithIds.put(R.id.recyclerView, 6);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public CoverTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public CoverTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from the slot order: slot 3 (cancel) goes first, then slots
        // 2, 5, 6, 4 and finally 1 (status bar view).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CoverTempView) bindings[2]
            , (View) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so it reports pending bindings until the first
        // rebind clears the flag.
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
