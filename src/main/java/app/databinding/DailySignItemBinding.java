/*
 * Binds a DailySignItem and a selected flag to a two-view cell. The item's dayStr() goes into
 * tvDay, and the selected flag picks the root's background drawable. Each setter stores its value,
 * sets its dirty bit under the object's lock and requests a rebind. executeBindings takes and
 * clears all bits at once, then recomputes and writes only the parts whose bit, or the 'all' bit,
 * was set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.teltavik.manga.R;
import com.teltavik.manga.page.library.bean.DailySignItem;

public class DailySignItemBinding extends DailySignBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means mapBindings finds both views only through their binding tags: slot 0 is the root
     * FrameLayout and slot 1 is tvDay.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 dailySignItem, 0x2 selected, 0x4 all; 0x8 / 0x10 mark the selected branch taken
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    public DailySignItemBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DailySignItemBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.tvDay.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 'all' bit 0x4. executeBindings tests the masks 0x5 and 0x6, and
                // 0x4 lies in both, so a full rebind refreshes both the text and the background.
                mDirtyFlags = 0x4L;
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

    /**
     * Routes a generic variable id to the typed setter; the cast throws ClassCastException if the
     * value has the wrong type. Unknown ids return false, which tells the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.teltavik.manga.BR.dailySignItem == variableId) {
            setDailySignItem((DailySignItem) variable);
        }
        else if (com.teltavik.manga.BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1 under the lock, so a rebind that sees the bit also
     * sees the new item. notifyPropertyChanged informs observers registered on this binding, and
     * requestRebind schedules executeBindings.
     */
    public void setDailySignItem(@Nullable DailySignItem DailySignItem) {
        this.mDailySignItem = DailySignItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.dailySignItem);
        super.requestRebind();
    }

    /**
     * Follows the same pattern with bit 0x2. A null value is accepted and later unboxes to false.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean androidBoolineDailySignItem1DrawableViewBooleanSelectedInt0DrawableNovelDrawableDailySelectedNovelDrawableDrawableNull = false;
        int NovelDrawableDailySelectedNovelDrawableDrawableNullViewRoot = 0;
        String DailySignItemDayStr = null;
        Drawable android$R$colorAccent = null;
        // Copies and clears the flags in one locked step. A setter that runs during the rest of
        // this method sets a bit that survives into the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works on one snapshot even if a
        // setter replaces them meanwhile.
        DailySignItem dailySignItem1 = mDailySignItem;
        Boolean Selected = mSelected;
        // Mask 0x5 is the item bit plus 'all'. If the item is null, the text stays null and null
        // is what reaches setText.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dailySignItem1 != null) {
                // read DailySignItem.dayStr()
                DailySignItemDayStr = dailySignItem1.dayStr();
            }
        }
        // Mask 0x6 is the selected bit plus 'all', and safeUnbox turns a null Boolean into false.
        // Example: setSelected(true) alone leaves flags 0x2, so 0x2 & 0x5 is 0 and the text is
        // skipped, while the background becomes shape_daily_selected. With false or null the
        // background becomes shape_drawable_null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidBoolineDailySignItem1DrawableViewBooleanSelectedInt0DrawableNovelDrawableDailySelectedNovelDrawableDrawableNull = ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidBoolineDailySignItem1DrawableViewBooleanSelectedInt0DrawableNovelDrawableDailySelectedNovelDrawableDrawableNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            NovelDrawableDailySelectedNovelDrawableDrawableNullViewRoot = ((androidBoolineDailySignItem1DrawableViewBooleanSelectedInt0DrawableNovelDrawableDailySelectedNovelDrawableDrawableNull) ? (R.drawable.shape_daily_selected) : (R.drawable.shape_drawable_null));
            // AppCompatResources loads the drawable through the root view's context, which also
            // handles vector drawables on older platform versions.
            android$R$colorAccent = AppCompatResources.getDrawable(this.rootLayout.getContext(), NovelDrawableDailySelectedNovelDrawableDrawableNullViewRoot);
        }
        // View writes happen only after all values are computed. Each write is guarded by the same
        // mask as its computation, so a view is touched only when its inputs were marked dirty.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDay, DailySignItemDayStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, android$R$colorAccent);
        }
    }
}
