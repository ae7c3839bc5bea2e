/*
 * Binds the chapter publishing layout, which has seventeen identified views, to the fields of its
 * parent binding type. The first constructor maps the inflated tree into an 18-slot array: slot 0
 * is the constraint layout root and slots 1 to 17 follow the id table. The second constructor
 * passes the slots to the parent constructor in that constructor's own parameter order, keeps the
 * root, and marks everything dirty. A single dirty flag, guarded by the object's monitor, is the
 * only mutable state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityPublishBindingImpl extends ActivityChapterCreateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_publish, 4);
        sViewsWithIds.put(R.id.edit_title, 5);
        sViewsWithIds.put(R.id.tv_title_error_hint, 6);
        sViewsWithIds.put(R.id.dash_line, 7);
        sViewsWithIds.put(R.id.edit_content, 8);
        sViewsWithIds.put(R.id.frame_footer, 9);
        sViewsWithIds.put(R.id.tv_input_word_size, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
        sViewsWithIds.put(R.id.btn_save_draft, 12);
        sViewsWithIds.put(R.id.frame_keyboard, 13);
        sViewsWithIds.put(R.id.iv_keyboard_pack_up, 14);
        sViewsWithIds.put(R.id.tv_word_size, 15);
        sViewsWithIds.put(R.id.tv_next, 16);
        sViewsWithIds.put(R.id.tv_done, 17);
    }

    public final ConstraintLayout rootView;

    public long mDirtyFlags = -1L;

    public ActivityPublishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is one root slot plus seventeen ids. Adding a view id means raising this count
        // together with its table entry, or the array has no slot for the new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityPublishBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the parent's parameter order, not the id table. Slot 11, the delete
        // button, comes first, then slot 12, the save-draft button. Reordering the table therefore
        // requires changing these indices too.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]
                , (android.view.View) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning the flag instead of OR-ing bits is enough because 0x1 is the only dirty
            // bit this binding uses.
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
            // Any non-zero value counts as pending, including the initial -1 before invalidateAll
            // runs.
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
        // Zero local fields are registered, so no observable change can mark this binding dirty.
        return false;
    }

}
