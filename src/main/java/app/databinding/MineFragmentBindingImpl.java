/*
 * Binds a layout of five constraint layout groups to its parent binding type. Each group holds an
 * image and a text view, alongside an extra image view of a custom type in the rewards group and
 * two plain views with red-dot ids, eighteen ids in all. The first constructor maps the inflated
 * tree into a nineteen-slot array with the root in slot 0. The second constructor passes the slots
 * to the parent grouped by view type, keeps the root and requests a first rebind. After that, a
 * single dirty flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MineFragmentBindingImpl extends MainTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Ids are fully qualified because this file imports no resource class. Each group's
        // container, image and text occupy consecutive slots.
        sViewsWithIds.put(com.teltavik.manga.R.id.cons_lib, 1);
        sViewsWithIds.put(com.teltavik.manga.R.id.iv_lib, 2);
        sViewsWithIds.put(com.teltavik.manga.R.id.tv_lib, 3);
        sViewsWithIds.put(com.teltavik.manga.R.id.cons_dis, 4);
        sViewsWithIds.put(com.teltavik.manga.R.id.iv_dis, 5);
        sViewsWithIds.put(com.teltavik.manga.R.id.tv_dis, 6);
        sViewsWithIds.put(com.teltavik.manga.R.id.cons_rewards, 7);
        sViewsWithIds.put(com.teltavik.manga.R.id.iv_rewards, 8);
        sViewsWithIds.put(com.teltavik.manga.R.id.iv_svg_rewards, 9);
        sViewsWithIds.put(com.teltavik.manga.R.id.tv_rewards, 10);
        sViewsWithIds.put(com.teltavik.manga.R.id.v_signed_in_red_dot, 11);
        sViewsWithIds.put(com.teltavik.manga.R.id.cons_inbox, 12);
        sViewsWithIds.put(com.teltavik.manga.R.id.iv_inbox, 13);
        sViewsWithIds.put(com.teltavik.manga.R.id.tv_inbox, 14);
        sViewsWithIds.put(com.teltavik.manga.R.id.v_inbox_red_dot, 15);
        sViewsWithIds.put(com.teltavik.manga.R.id.cons_me, 16);
        sViewsWithIds.put(com.teltavik.manga.R.id.iv_me, 17);
        sViewsWithIds.put(com.teltavik.manga.R.id.tv_me, 18);
    }

    public final ConstraintLayout rootView;

    public long mDirtyFlags = -1L;

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root plus the eighteen ids, so the largest index used is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments are grouped by type: five containers, five images, the custom image in slot 9,
        // five texts, and the two dot views. Each group's indices are therefore out of slot order;
        // for example, the first container is slot 4, the dis group.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[8]
                , (com.teltavik.manga.widget.URLSVGAImageView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[11]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any non-zero flag means pending; the constructor leaves it at 1.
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
        // With a local field count of 0 nothing registers for changes, and false tells the base
        // class not to rebind.
        return false;
    }

}
