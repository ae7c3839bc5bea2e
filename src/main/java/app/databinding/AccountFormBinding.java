/*
 * Builds the view binding for an account form layout that has no bound variables. The short
 * constructor collects the layout's views into an array through mapBindings and viewIds. The long
 * constructor passes those views to the parent in the parent's parameter order and keeps the root
 * ConstraintLayout itself. The only state is dirtyFlags: -1 at creation, 1 after invalidateAll, 0
 * after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teltavik.manga.R;

public class AccountFormBinding extends ActivityAddPaypalBinding {

    /**
     * Null because this layout includes no other binding layouts for mapBindings to resolve.
     */
    public static final IncludedLayouts includedLayouts = null;
    // View id -> index into the bound views array
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.status_bar_view, 1);
    viewIds.put(R.id.title_layout, 2);
    viewIds.put(R.id.iv_back, 3);
    viewIds.put(net.aihelp.R.id.title, 4);
    viewIds.put(R.id.name, 5);
    viewIds.put(R.id.nameTips, 6);
    viewIds.put(R.id.account, 7);
    viewIds.put(R.id.accountTips, 8);
    viewIds.put(R.id.tvSubmit, 9);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    

    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: slot 0 holds the root and slots 1 to 9 hold the ids listed in
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,includedLayouts, viewIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no variables or expressions, so a rebind does nothing except mark the binding
        // clean.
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


    public AccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The arguments follow the parent constructor's order, not slot order, so moving one puts
        // a view into the wrong parent field. The leading 0 is the number of observed fields, and
        // there are none here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) objs[7]
            , (android.widget.TextView) objs[8]
            , (android.widget.ImageView) objs[3]
            , (android.widget.EditText) objs[5]
            , (android.widget.TextView) objs[6]
            , (android.view.View) objs[1]
            , (android.widget.TextView) objs[4]
            , (android.widget.FrameLayout) objs[2]
            , (androidx.appcompat.widget.AppCompatTextView) objs[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objs[0];
        // Clears the binding tag that mapBindings found on the root; setRootTag then stores this
        // binding on the root view.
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
