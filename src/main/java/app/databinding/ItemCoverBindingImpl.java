/*
 * Concrete binding for the cover item layout. The first constructor maps the inflated tree into a
 * seven-slot array, with the constraint layout root in slot 0 and the cover, texts and spaces in
 * slots 1 to 6. The second constructor passes them to the parent in its parameter order, keeps the
 * root, and requests an initial rebind. Afterwards only the dirty flag changes, raised by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ItemCoverBindingImpl extends ItemCoverBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.text3, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(net.aihelp.R.id.text2, 4);
        sViewsWithIds.put(R.id.space2, 5);
        sViewsWithIds.put(R.id.text1, 6);
    }

    public final ConstraintLayout rootView;

    public long mDirtyFlags = -1L;

    public ItemCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemCoverBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The parent order is cover, space, space2, text1, text2, text3, which maps to slots 1, 3,
        // 5, 6, 4, 2, because the table lists text3 before text1.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.Space) bindings[3]
                , (android.widget.Space) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * No observable fields are registered, so field changes never schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
