/*
 * Builds a binding on top of the rewards-fragment base for a login layout with a web view, a
 * progress bar, an error view and several buttons, with no bound variables. The short constructor
 * maps the ten ids in viewIds into an eleven-slot array. The long constructor passes those views
 * to the parent in the parent's parameter order and keeps the root ConstraintLayout itself.
 * dirtyFlags only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teltavik.manga.R;

public class FragmentForceLoginBinding extends FragmentRewardsBinding {

    public static final IncludedLayouts includedLayouts = null;
    // View id -> index into the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.frame_root, 1);
    viewIds.put(R.id.ctv_title, 2);
    viewIds.put(R.id.wvView, 3);
    viewIds.put(R.id.progressBar, 4);
    viewIds.put(R.id.empty_error_view, 5);
    viewIds.put(R.id.frame_force_login_root, 6);
    viewIds.put(R.id.tv_title, 7);
    viewIds.put(R.id.btn_email_login, 8);
    viewIds.put(R.id.iv_facebook, 9);
    viewIds.put(R.id.iv_google, 10);
    }

    public final ConstraintLayout rootLayout;
    /**
     * -1 means pending before construction; invalidateAll sets 1 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;
    

    public FragmentForceLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: slot 0 holds the root and slots 1 to 10 hold the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,includedLayouts, viewIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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


    public FragmentForceLoginBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The parent's field names decide where each view lands. btn_email_login (slot 8) becomes
        // rewardButton, and frame_force_login_root (6) becomes frameLayout. frame_root (1) becomes
        // forceLoginFrame, iv_google (10) becomes googleButton and iv_facebook (9) becomes
        // shareButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) objs[8]
            , (com.teltavik.manga.base.widgets.CommonTitleView) objs[2]
            , (com.teltavik.manga.base.widgets.EmptyErrorView) objs[5]
            , (android.widget.FrameLayout) objs[6]
            , (android.widget.FrameLayout) objs[1]
            , (android.widget.ImageButton) objs[10]
            , (android.widget.ImageButton) objs[9]
            , (androidx.core.widget.ContentLoadingProgressBar) objs[4]
            , (android.widget.TextView) objs[7]
            , (com.tencent.smtt.sdk.WebView) objs[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objs[0];
        // Removes the root's binding tag; setRootTag then records this binding on the root view so
        // it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
}
