/*
 * Concrete binding for the contest list layout. The first constructor walks the inflated tree into
 * a six-slot array. The second constructor hands those slots to the parent fields by index, keeps
 * the root, and marks the binding dirty. The dirty flag is the only state: invalidateAll raises it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityContestListBindingImpl extends ActivityContestListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        // The view with the save id fills slot 4, which the constructor passes on as tvConfirm.
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public final LinearLayout rootView;

    public long mDirtyFlags = -1L;

    public ActivityContestListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root in slot 0 plus the five mapped ids, so slots 1 to 5 line up with the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityContestListBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.rootView = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping leaves room for setRootTag to attach this binding
        // to the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Worked trace: construction leaves the flag at 1, so hasPendingBindings returns true
            // until executeBindings sets it to 0.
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
