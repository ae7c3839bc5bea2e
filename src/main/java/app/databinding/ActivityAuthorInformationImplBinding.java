/*
 * Concrete binding for the author information layout. A static table assigns each of 25 view ids a
 * slot from 1 to 25, and mapBindings fills a 26-slot array with the root LinearLayoutCompat in
 * slot 0. The constructor hands those slots to the parent in its parameter order, tags the root
 * and schedules a first pass. The layout has no variables or observables, so dirtyFlags only
 * records whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityAuthorInformationImplBinding extends ActivityAuthorInformationBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot where mapBindings puts that view. The constructor reads bindings[n]
     * with the same numbers, so both places must change together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.scScrollView, 3);
        sViewsWithIds.put(R.id.clHead, 4);
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.clNickName, 6);
        sViewsWithIds.put(R.id.tvNickname, 7);
        sViewsWithIds.put(R.id.tvHintNickName, 8);
        sViewsWithIds.put(R.id.tvNickName, 9);
        sViewsWithIds.put(R.id.tvPenNameTip, 10);
        sViewsWithIds.put(R.id.clGender, 11);
        sViewsWithIds.put(R.id.tvGenderText, 12);
        sViewsWithIds.put(R.id.tvGender, 13);
        sViewsWithIds.put(R.id.clEmailAddress, 14);
        sViewsWithIds.put(R.id.tvEmailAddress, 15);
        sViewsWithIds.put(R.id.tvHintEmail, 16);
        sViewsWithIds.put(R.id.tvEmail, 17);
        sViewsWithIds.put(R.id.clSelfIntro, 18);
        sViewsWithIds.put(R.id.tvSelfIntros, 19);
        sViewsWithIds.put(R.id.clEtSelfIntro, 20);
        sViewsWithIds.put(R.id.tvHintSelfIntro, 21);
        sViewsWithIds.put(R.id.etSelfIntro, 22);
        sViewsWithIds.put(R.id.tvNum, 23);
        sViewsWithIds.put(R.id.submitLayout, 24);
        sViewsWithIds.put(R.id.tvSubmit, 25);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * -1 has all bits set, so hasPendingBindings reports true before the first pass. invalidateAll
     * then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public ActivityAuthorInformationImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots are needed: slot 0 for the root plus the 25 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivityAuthorInformationImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 14
        // (clEmailAddress) becomes clEmail, slot 5 (ivHead) is used for ivAvatar, and slot 25
        // (tvSubmit) comes last.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (androidx.appcompat.widget.AppCompatEditText) bindings[22], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.ScrollView) bindings[3], (android.view.View) bindings[1], (android.widget.FrameLayout) bindings[24], (com.teltavik.manga.base.widgets.SimpleTitleView) bindings[2], (android.widget.TextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[21], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[25]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Slot 0 is not in sViewsWithIds, so mapBindings found the root by its tag. Clearing the
        // tag keeps the layout's marker from staying on the view.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass has been requested but has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable or field needs its own bit.
            dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and reports every variableId as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered through updateRegistration, so this returns false and
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the pending state. No view is written, because the layout has no
        // expressions.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
