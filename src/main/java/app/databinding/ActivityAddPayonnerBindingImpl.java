/*
 * Builds the activity_add_payonner binding from a view tree that is already inflated. viewsWithIds
 * gives each view id a slot in the array that mapBindings fills, and the three-argument
 * constructor casts those slots into the parent's fields, with slot 0 holding the root. The layout
 * declares no variables, so the only binding state is one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityAddPayonnerBindingImpl extends ActivityAddPayonnerBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers index the array that mapBindings returns. Slot 0 is the root, so the ids use 1
     * to 9 and the array size passed to mapBindings is 10.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.status_bar_view, 1);
        viewsWithIds.put(R.id.title_layout, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(net.aihelp.R.id.title, 4);
        viewsWithIds.put(R.id.name, 5);
        viewsWithIds.put(R.id.nameTips, 6);
        viewsWithIds.put(R.id.account, 7);
        viewsWithIds.put(R.id.accountTips, 8);
        viewsWithIds.put(R.id.tvSubmit, 9);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor then narrows it to 0x1 through invalidateAll, so
     * a new binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1;

    public ActivityAddPayonnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public ActivityAddPayonnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the slot map above. For example, R.id.account was put at 7, so
        // bindings[7] becomes editAccount. If a slot number changes here but not above, views are
        // assigned to the wrong fields or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[2]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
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
        // Nothing is stored, and the method returns true whatever id is passed.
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
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending flag.
            this.dirtyFlags = 0;
        }
    }
}
