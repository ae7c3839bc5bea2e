/*
 * Concrete binding for the banner layout, which has no variables or expressions. Five ids map to
 * slots 1 to 5, and mapBindings fills a six-slot array with the root ConstraintLayout in slot 0.
 * The constructor passes the views up in the base constructor's parameter order and then marks
 * itself dirty. The dirty flag, read and written under the object's lock, only tracks that a
 * rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.zhpan.bannerview.BannerViewPager;

public class NewRecommendBannerBinding extends NewRecommendBannerBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // These slot numbers are the indices read in the constructor below. The highest is 5,
        // hence the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.banner_recommend, 2);
        sViewsWithIds.put(R.id.tv_book_name, 3);
        sViewsWithIds.put(R.id.tv_intro, 4);
        sViewsWithIds.put(R.id.btn_read_now, 5);
    }

    public NewRecommendBannerBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewRecommendBannerBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Arguments match the base constructor by position. The three TextViews share a type, so
        // reordering them still compiles and changes which view each parameter receives.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[2]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root. setRootTag then records this
        // binding on the root view so the runtime can look it up later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets the only bit and schedules a rebind, so hasPendingBindings reads true until
     * executeBindings runs.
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
