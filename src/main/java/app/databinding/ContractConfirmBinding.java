/*
 * Concrete binding for the contract-confirm screen: sixteen views are found by id and handed to
 * the base class, and the root is kept in mboundView0. The layout declares no variables or
 * expressions, so the only behaviour is the dirty-flag cycle. invalidateAll marks bit 0x1 and
 * requests a rebind, executeBindings clears the mark, and hasPendingBindings stays true until that
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.tencent.smtt.sdk.WebView;

public class ContractConfirmBinding extends ContractSignBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to bindings slots 1 to 16, and slot 0 is the root, which gives the 17 slots passed
     * to mapBindings. Adding a view with an id means extending this table and that count together.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cons_contract_confirm, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.iv_info_bg, 7);
        sViewsWithIds.put(R.id.bookNameTv, 8);
        sViewsWithIds.put(R.id.tv_book_name, 9);
        sViewsWithIds.put(R.id.tv_pen_name, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_contract_type, 12);
        sViewsWithIds.put(R.id.tv_income_share, 13);
        sViewsWithIds.put(R.id.btn_next_step, 14);
        sViewsWithIds.put(R.id.frame_contract_url, 15);
        sViewsWithIds.put(R.id.wvView, 16);
    }
    /**
     * Starts at -1 so a pass is reported pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ContractConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ContractConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 8 (bookNameTv) comes first and slot 14 (btn_next_step) second. Swapping two entries
        // of the same type would bind the wrong view without any error.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (Button) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[7]
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (WebView) bindings[16]
            );
        // The root must be a ConstraintLayout, or this cast fails.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Flags every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, because no view values are computed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean onFieldChange(int index, Object refObj, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

}
