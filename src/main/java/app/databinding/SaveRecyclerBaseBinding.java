/*
 * Concrete binding for a layout whose mapped views are a status bar view, a title layout, a back
 * image, a save text view and a recycler view, all under a LinearLayout root. mapBindings fills a
 * six-slot array by id. The constructor passes five views up to its superclass in that
 * superclass's parameter order and keeps the root itself. With no variables or expressions, the
 * only state is a dirty flag guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public class SaveRecyclerBaseBinding extends ActivitySelectTagBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slots 1 to 5 are read back by these numbers in the constructor, and slot 0 is the
        // LinearLayout root, so 6 is the array size passed to mapBindings.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public SaveRecyclerBaseBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SaveRecyclerBaseBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Passed by position: image, recycler, text, plain View, frame. Because these types
        // differ, a wrong index fails at its cast with ClassCastException at runtime, except for
        // the plain View slot, which accepts any view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root. setRootTag then records this binding
        // on the view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the single dirty bit and schedules a rebind, so hasPendingBindings is true until
     * executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
