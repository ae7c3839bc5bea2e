/*
 * Binds the stroked cover item layout to its parent binding type, using the same seven ids and
 * slot positions as the plain cover item. The difference is in the constructor: slot 6 is cast to
 * a stroke text view rather than a plain text view, so the layout must declare that view type at
 * that id. The constructor chain maps the tree, passes the slots on, keeps the root and requests a
 * first rebind. A dirty flag is the only later state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ItemCoverStrokeBindingImpl extends CoverPreviewBinding {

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

    public ItemCoverStrokeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemCoverStrokeBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // A mismatched view type at any slot makes its cast throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.Space) bindings[3]
                , (android.widget.Space) bindings[5]
                , (com.landerel.cover.template.view.StrokeTextView) bindings[6]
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
            // Every write and read of the flag happens under this object's monitor: in
            // invalidateAll, here, and in hasPendingBindings.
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
