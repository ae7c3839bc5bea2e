package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

/**
 * Unlike its sibling bindings, this class keeps no rootLayout field. The root FrameLayout in slot
 * 0 goes to the superclass instead.
 */
public class LoginBindingImpl extends ForceLoginDialogBinding {

    public static final ViewDataBinding.f_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_dismiss, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_email_login, 3);
        sViewsWithIds.put(R.id.iv_facebook, 4);
        sViewsWithIds.put(R.id.iv_google, 5);
        sViewsWithIds.put(R.id.iv_loading, 6);
    }
    public long dirtyFlags = -1L;

    public LoginBindingImpl(c.n.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LoginBindingImpl(c.n.e_2 bindingComponent, View root, Object[] bindings) {
        // The second argument is the root (slot 0). The six ids fill slots 1 to 6, which gives the
        // count of 7 above.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // container belongs to ForceLoginDialogBinding. Its tag is cleared here, at the point
        // where the sibling bindings clear rootLayout's tag.
        this.container.setTag(null);
        M(root);
        invalidateAll();
    }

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
        return false;
    }
}
