/*
 * Concrete binding for R.layout.discover_item_type_2. Its constructors fill an 8-slot array with
 * ViewDataBinding.mapBindings, with the root at slot 0 and the seven id'd views at the slots in
 * sViewsWithIds, then cast the slots into the parent's fields. dirtyFlags records whether a rebind
 * is pending and is shared by invalidateAll, executeBindings and hasPendingBindings under the
 * binding's own monitor. With no binding expressions, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class BannerBookSectionBindingImpl extends BannerBookSectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids at slots 1 to 7 plus the root at slot 0 give the 8 entries passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cons_books, 1);
        sViewsWithIds.put(R.id.tv_item_type_name, 2);
        sViewsWithIds.put(R.id.tv_view_all, 3);
        sViewsWithIds.put(R.id.rv_books, 4);
        sViewsWithIds.put(R.id.cons_banner, 5);
        sViewsWithIds.put(R.id.tv_banner_type, 6);
        sViewsWithIds.put(R.id.banner, 7);
    }
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public BannerBookSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BannerBookSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] is R.id.banner and becomes bannerView; bindings[1], R.id.cons_books, is
        // passed as booksContainer.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The root is kept here rather than in the parent, and its tag is cleared once mapBindings
        // has run.
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind() is called after the lock is released, so it never runs while holding this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so hasPendingBindings() never sees a half-written long.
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
}
