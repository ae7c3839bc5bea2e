/*
 * Concrete binding for a layout with a root FrameLayout, a web view and a progress bar.
 * mapBindings fills three slots: the root in slot 0, and the web view and progress bar in the ids'
 * slots 1 and 2. The constructor passes these to H5GameFullScreenDialogBinding. There are no
 * variables or observables, so a pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class FragmentWebViewBinding extends H5GameFullScreenDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps webView to slot 1 and progressBar to slot 2. The constructor reads bindings[1] and
     * bindings[2] with these numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots are needed: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slot 0, slot 2, slot 1, following the parent's parameter list rather
        // than slot order.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0], (androidx.core.widget.ContentLoadingProgressBar) bindings[2], (com.tencent.smtt.sdk.WebView) bindings[1]);
        // frameContainer is a field of the parent class. Its tag is cleared after mapping, as
        // other bindings here do for their root.
        this.frameContainer.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only resets dirtyFlags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is reported as handled and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
