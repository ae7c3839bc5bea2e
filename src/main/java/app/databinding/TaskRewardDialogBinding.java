/*
 * Concrete binding with no variables for a read-reward explanation dialog. mapBindings fills 18
 * slots: the root at 0 and ids 1 to 17 from viewsWithIds. The constructor casts each slot and
 * passes it to DialogReadRewardExplainBinding in that class's parameter order. Dirty tracking uses
 * a single bit, so executeBindings only clears it. The views keep whatever the code owning the
 * dialog sets on them directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class TaskRewardDialogBinding extends DialogReadRewardExplainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id's slot must match the cast applied in the constructor. For example, btn_more is slot
     * 17 and becomes a FrameLayout, and progress_task_first, second and third are slots 5, 8 and
     * 11 and become ContentLoadingProgressBar.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_dismiss, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_hint, 3);
        viewsWithIds.put(R.id.frame_task, 4);
        viewsWithIds.put(R.id.progress_task_first, 5);
        viewsWithIds.put(R.id.tv_first_read_reward_amount, 6);
        viewsWithIds.put(R.id.tv_first_read_reward_time, 7);
        viewsWithIds.put(R.id.progress_task_second, 8);
        viewsWithIds.put(R.id.tv_second_read_reward_amount, 9);
        viewsWithIds.put(R.id.tv_second_read_reward_time, 10);
        viewsWithIds.put(R.id.progress_task_third, 11);
        viewsWithIds.put(R.id.tv_third_read_reward_amount, 12);
        viewsWithIds.put(R.id.tv_third_read_reward_time, 13);
        viewsWithIds.put(R.id.iv_progress_first, 14);
        viewsWithIds.put(R.id.iv_progress_second, 15);
        viewsWithIds.put(R.id.iv_progress_third, 16);
        viewsWithIds.put(R.id.btn_more, 17);
    }

    public TaskRewardDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot (17) plus one, with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    public TaskRewardDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's parameter order decides the sequence, so bindings[17] comes first and
        // the root bindings[0] second. A wrong cast here throws ClassCastException while the
        // dialog is being built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the framework layout tag on ivBack now that it has been captured. setRootTag then
        // ties the root view to this binding.
        this.ivBack.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled pass finds the binding complete.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mean "everything needs binding".
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public void executeBindings() {
        // A pass only clears the flag, after which hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffl;
}
