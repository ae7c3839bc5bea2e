/*
 * Concrete binding for the content section layout. The first constructor maps the inflated tree
 * into a four-slot array: the root constraint layout in slot 0, then the title, view-all text and
 * list in slots 1 to 3. The second constructor hands them to the parent fields, list first, keeps
 * the root and requests an initial rebind. The dirty flag, touched only under the object's
 * monitor, is the only state that changes afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ViewNewContentBindingImpl extends ViewNewContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_view_all, 2);
        sViewsWithIds.put(R.id.recycler_content, 3);
    }

    public final ConstraintLayout rootView;

    public long mDirtyFlags = -1L;

    public ViewNewContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewNewContentBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 3, the list, goes first because the parent constructor takes it first; slots 1 and
        // 2 follow as the title and view-all text.
        super(bindingComponent, root, 0
                , (com.teltavik.manga.page.discover.widget.HRecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks a pending rebind; requestRebind then schedules executeBindings,
            // which resets the flag to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
