/*
 * Concrete binding for a book detail layout. Twelve view ids map to slots 1 to 12 and a root
 * ConstraintLayout sits in slot 0. The slots go to NotFoundBookActivityBinding's constructor in
 * that constructor's parameter order. There are no variables or observed fields, so dirtyFlags
 * only marks a pending pass, and executeBindings clears it without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class FragmentBookDetailBinding extends NotFoundBookActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot in the array from mapBindings. The constructor indexes bindings with
     * these same numbers, so the table and the constructor must be edited together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.tv_note, 4);
        sViewsWithIds.put(R.id.tv_discover_more, 5);
        sViewsWithIds.put(R.id.tv_similar_books, 6);
        sViewsWithIds.put(R.id.recycler_recommend, 7);
        sViewsWithIds.put(R.id.tv_book_name, 8);
        sViewsWithIds.put(R.id.iv_author_avatar, 9);
        sViewsWithIds.put(R.id.tv_author_name, 10);
        sViewsWithIds.put(R.id.recycler_tag, 11);
        sViewsWithIds.put(R.id.tvIntro, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so a pass counts as pending from the moment the object exists.
     */
    public long dirtyFlags = -1L;

    public FragmentBookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are needed: the root in slot 0 plus the 12 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentBookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order. For example, slot 9 (iv_author_avatar) goes
        // first and slot 12 (tvIntro) is the tenth argument. Each cast throws ClassCastException
        // if the layout's view class differs.
        super(bindingComponent, root, 0, (com.makeramen.roundedimageview.RoundedImageView) bindings[9], (com.teltavik.manga.page.discover.widget.ScaleInRecyclerView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[11], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3], (android.view.View) bindings[1], (com.teltavik.manga.base.widgets.SimpleTitleView) bindings[2], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (com.teltavik.lib_basic.widget.expandable.ExpandableTextView) bindings[12], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root was found by its tag, since slot 0 is not in the table, and the tag is cleared
        // once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings.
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
        // Accepts every variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending marker. The layout binds no expressions.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
