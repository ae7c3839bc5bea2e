/*
 * Concrete binding for the chapter-completion layout. The static table maps each view id to a
 * slot. The first constructor asks ViewDataBinding.mapBindings to walk the inflated tree and fill
 * a 19-slot array, and the second casts those slots into the typed views the abstract parent
 * expects. The dirty-flag methods only track whether a bind is pending: construction marks it
 * dirty and schedules a rebind, and executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityChapterCompleteBindingImpl extends ActivityChapterCompleteBinding {

    /**
     * There are no included layouts, so mapBindings gets no include metadata.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers are indices into the bindings array, and slot 0 is held by the root view.
        // For example, R.id.btn_apply maps to 13, so bindings[13] is cast to Button and becomes
        // btnApply.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cons_procedure, 4);
        sViewsWithIds.put(R.id.frame_step_1, 5);
        sViewsWithIds.put(R.id.guideline_apply_contract_2, 6);
        sViewsWithIds.put(R.id.frame_step_2, 7);
        sViewsWithIds.put(R.id.tv_step_2, 8);
        sViewsWithIds.put(R.id.frame_step_3, 9);
        sViewsWithIds.put(R.id.tv_step_3, 10);
        sViewsWithIds.put(R.id.linear_apply_completion, 11);
        sViewsWithIds.put(R.id.tv_apply_completion, 12);
        sViewsWithIds.put(R.id.btn_apply, 13);
        sViewsWithIds.put(R.id.tv_applying_completion, 14);
        sViewsWithIds.put(R.id.tv_apply_success, 15);
        sViewsWithIds.put(R.id.linear_apply_refuse, 16);
        sViewsWithIds.put(R.id.tv_apply_refuse, 17);
        sViewsWithIds.put(R.id.btn_reapply, 18);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll. After that, only bit 0x1 is ever set.
     */
    public long dirtyFlags = -1;

    public ActivityChapterCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the array size: the root at slot 0 plus the 18 ids registered in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ActivityChapterCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[16]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
        );
        // Slot 0 holds the layout's root. It is not in sViewsWithIds and is not passed to the
        // parent, so it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used on the root. setRootTag then stores this
        // binding on the root so DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule
     * executeBindings on a later frame. Repeated calls before that frame still lead to one pass,
     * because requestRebind ignores a request while one is already pending.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Returns true from construction
        // until executeBindings clears the flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, because no variable fields exist here to
        // receive a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can request a
        // rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flags is the whole pass.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
