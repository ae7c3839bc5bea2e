package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public class ChapterListBindingImpl extends WorkChaptersBinding {

    public static final ViewDataBinding.f_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This is the only id slot. With the root in slot 0, the array needs the 2 entries passed
        // below.
        sViewsWithIds.put(R.id.recycler_chapters, 1);
    }
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public ChapterListBindingImpl(c.n.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ChapterListBindingImpl(c.n.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout =  (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        invalidateAll();
    }

    /**
     * The layout has no variables, so one dirty bit is enough. The lock is released before J() is
     * called.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        J();
    }

    @Override
    public void p() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call declares 0 local fields and there is nothing
        // observed to change.
        return false;
    }
}
