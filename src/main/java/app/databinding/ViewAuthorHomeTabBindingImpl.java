/*
 * Builds the three-tab bar binding from an inflated tree. viewsWithIds numbers the views tab by
 * tab, mapBindings fills a ten-slot array, and the constructor regroups those slots by view type
 * to match the parent's parameters, keeping slot 0 as the ConstraintLayout root. There are no
 * layout variables, so binding only sets and clears a single dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ViewAuthorHomeTabBindingImpl extends ViewAuthorHomeTabBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots run per tab, each as container, icon, label: write is 1 to 3, discover 4 to 6 and
     * profile 7 to 9.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.linear_write, 1);
        viewsWithIds.put(R.id.iv_write, 2);
        viewsWithIds.put(R.id.tv_write, 3);
        viewsWithIds.put(R.id.linear_discover, 4);
        viewsWithIds.put(R.id.iv_discover, 5);
        viewsWithIds.put(R.id.tv_discover, 6);
        viewsWithIds.put(R.id.linear_profile, 7);
        viewsWithIds.put(R.id.iv_profile, 8);
        viewsWithIds.put(R.id.tv_profile, 9);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ViewAuthorHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public ViewAuthorHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Regrouping example: the parent's first three parameters are the icons, so slots 5, 8 and
        // 2 (the discover, profile and write icons) are passed in that order. The containers and
        // labels follow the same pattern with 4, 7, 1 and 6, 9, 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so the first scheduled rebind clears the flag.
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
