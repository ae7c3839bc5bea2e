/*
 * Concrete binding that maps the same seven view ids as the banner-book section onto
 * DiscoverItemBinding. The constructors fill an 8-slot array through ViewDataBinding.mapBindings,
 * with the root at slot 0, and cast the slots into the parent's constructor in its parameter
 * order. dirtyFlags is written by invalidateAll and executeBindings and read by
 * hasPendingBindings, each under the binding's own monitor. Since there are no binding
 * expressions, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class BannerBookSectionVariantBindingImpl extends DiscoverItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots; R.id.tv_view_all at slot 3 reaches the parent as the
     * last view argument.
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
    /**
     * -1L sets every bit, so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public BannerBookSectionVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: seven id'd views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BannerBookSectionVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished with it; setRootTag on the next line
        // then registers this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so requestRebind() only ever sees a fully assigned binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the scheduled rebind does not run under this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
