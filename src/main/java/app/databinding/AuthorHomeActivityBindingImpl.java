/*
 * Concrete binding for the author home layout: it locates the layout's views, hands them to the
 * parent's constructor and tracks whether a rebind is pending. The two-argument constructor asks
 * ViewDataBinding.mapBindings to fill a 14-slot array, with the root at slot 0 and each id'd view
 * at the slot given in sViewsWithIds. The three-argument constructor then casts those slots into
 * the parent's fields. dirtyFlags is shared by invalidateAll, executeBindings and
 * hasPendingBindings, all guarded by the binding's own monitor. The layout has no binding
 * expressions, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

/**
 * Thirteen id'd views plus the root make the 14 slots given to mapBindings. The layout has no variables, so
 * one dirty bit is enough.
 */
public class AuthorHomeActivityBindingImpl extends AuthorHomeActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is reserved for the
     * root, so numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.frame_write_title, 2);
        sViewsWithIds.put(R.id.iv_write_back, 3);
        sViewsWithIds.put(R.id.iv_write_create, 4);
        sViewsWithIds.put(R.id.iv_write_inbox, 5);
        sViewsWithIds.put(R.id.iv_write_inbox_red_dot, 6);
        sViewsWithIds.put(R.id.frame_discover_title, 7);
        sViewsWithIds.put(R.id.iv_discover_back, 8);
        sViewsWithIds.put(R.id.frame_profile_title, 9);
        sViewsWithIds.put(R.id.iv_profile_back, 10);
        sViewsWithIds.put(R.id.iv_profile_pc, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.tab_view, 13);
    }
    /**
     * Starts with every bit set, so work counts as pending before the constructor's invalidateAll
     * narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public AuthorHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public AuthorHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, bindings[7]
        // is R.id.frame_discover_title and becomes discoverTitleFrame, the first view argument.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[1]
                , (com.teltavik.manga.page.newauthor.ui.widget.AuthorHomeTabView) bindings[13]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
        );
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so requestRebind() never runs while holding this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending work. hasPendingBindings() returns false until invalidateAll() sets a bit again.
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
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }
}
