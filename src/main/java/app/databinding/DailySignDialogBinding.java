/*
 * Binds a daily sign-in dialog to three variables: a task info object, a sign item and a signed
 * flag. Each setter stores its value, sets its own dirty bit (pojo 0x1, sign 0x2, signed 0x4) and
 * requests a rebind. executeBindings later copies and clears the bits, works out text and
 * visibility only for the groups whose bits are set, and writes them to the views. Bit 0x8, set by
 * invalidateAll, is part of all three group masks, so a full invalidate refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.teltavik.manga.page.library.bean.DailySignItem;
import com.teltavik.manga.page.library.bean.DailySignTaskInfo;

public class DailySignDialogBinding extends DailySignBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Lists only views reached by id, in slots 8 to 11. The framework finds the views in slots 0
     * to 7 through their layout tags instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.daily_container, 8);
        viewsWithIds.put(R.id.daily_list, 9);
        viewsWithIds.put(R.id.pop, 10);
        viewsWithIds.put(R.id.close, 11);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public DailySignDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indexes 0 to 11, the root plus every tagged or id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public DailySignDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order. bindings[10], the view with
        // R.id.pop, is the sign button that executeBindings enables and labels.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // The views written in executeBindings have their framework layout tags cleared once they
        // are captured, which leaves their tags free for other use.
        this.pop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.taskContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in each group mask (0x9, 0xa, 0xc), so this one bit makes every
                // group recompute on the next pass.
                mDirtyFlags = 0x8l;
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
        // Each BR id goes to its typed setter. An unknown id makes the method return false so the
        // caller knows nothing was set. A value of the wrong type throws ClassCastException at the
        // cast.
        if (com.teltavik.manga.BR.pojo == variableId) {
            setPojo((DailySignTaskInfo) variable);
        }
        else if (com.teltavik.manga.BR.sign == variableId) {
            setSign((DailySignItem) variable);
        }
        else if (com.teltavik.manga.BR.signed == variableId) {
            // null is allowed here; executeBindings later unboxes it to false.
            setSigned((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPojo(@Nullable DailySignTaskInfo Pojo) {
        this.mPojo = Pojo;
        synchronized(this) {
            // OR keeps bits left by other setters that have not been bound yet, so two setters
            // called in a row are both applied in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Views are not touched here. The rebind request schedules executeBindings, so several
        // setters called together cost one pass.
        notifyPropertyChanged(com.teltavik.manga.BR.pojo);
        super.requestRebind();
    }

    public void setSign(@Nullable DailySignItem Sign) {
        this.mSign = Sign;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.sign);
        super.requestRebind();
    }

    public void setSigned(@Nullable Boolean Signed) {
        this.mSigned = Signed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.teltavik.manga.BR.signed);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailySignTaskInfo pojo = mPojo;
        DailySignItem sign = mSign;
        Boolean signedValue = mSigned;
        // 0x9 is the pojo bit 0x1 plus the invalidate bit 0x8.
        long pojoDirtyFlags = dirtyFlags & 0x9l;
        boolean checkedIn = false;
        String bonusText = null;
        int taskContainerVisibility = View.VISIBLE;
        String continuousSignInText;
        int continuousSignInVisibility;
        if (pojoDirtyFlags != 0) {
            int continuousSignIn;
            if (pojo != null) {
                continuousSignIn = pojo.continuousSignIn;
            } else {
                // A null pojo counts as zero consecutive days, which hides the streak views.
                continuousSignIn = 0;
            }
            // For example, 5 consecutive days gives the text "5" with the views visible, while 0
            // gives "0" with them GONE.
            boolean noContinuousSignIn = continuousSignIn == 0;
            continuousSignInText = String.valueOf(continuousSignIn);
            if (pojoDirtyFlags != 0) {
                // Records which branch was taken in the local copy's higher bits. The writes below
                // test only the group masks 0x9, 0xa and 0xc.
                dirtyFlags |= noContinuousSignIn ? 0x200l : 0x100l;
            }
            // 连续签到天数为 0 时隐藏
            continuousSignInVisibility = noContinuousSignIn ? View.GONE : View.VISIBLE;
        } else {
            continuousSignInText = null;
            continuousSignInVisibility = View.VISIBLE;
        }

        // 0xa is the sign bit 0x2 plus the invalidate bit 0x8.
        long signDirtyFlags = dirtyFlags & 0xal;
        String ticketText;
        boolean signEnabled;
        String signButtonText;
        if (signDirtyFlags != 0) {
            int state;
            if (sign != null) {
                ticketText = sign.ticketStr();
                state = sign.state;
                // bonusText is declared before the branch, so it stays null both when sign is null
                // and when this group is not dirty.
                bonusText = sign.bonusStr();
            } else {
                ticketText = null;
                state = 0;
            }
            // state 为 2 时可签到，为 1 时已签到
            signEnabled = state == 2;
            checkedIn = state == 1;
            if (signDirtyFlags != 0) {
                dirtyFlags |= checkedIn ? 0x80l : 0x40l;
            }
            // The string is resolved through the sign button's own resources, so it follows that
            // view's configuration.
            signButtonText = this.pop.getResources()
                    .getString(checkedIn ? R.string.checked_in : R.string.check_in);
        } else {
            ticketText = null;
            signButtonText = null;
            signEnabled = false;
        }

        // 0xc is the signed bit 0x4 plus the invalidate bit 0x8.
        long signedDirtyFlags = dirtyFlags & 0xcl;
        if (signedDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag keeps the task container
            // visible.
            boolean signed = ViewDataBinding.safeUnbox(signedValue);
            if (signedDirtyFlags != 0) {
                dirtyFlags |= signed ? 0x20l : 0x10l;
            }
            if (signed) {
                taskContainerVisibility = View.GONE;
            }
        }

        // Each write block runs only when its group's bit was set. Calling setSigned alone, for
        // instance, leaves the button and the texts as they were.
        if ((dirtyFlags & 0xal) != 0) {
            this.pop.setEnabled(signEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pop, signButtonText);
            // mboundView4 shows the bonus text and mboundView5 the ticket text, both null when
            // sign is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bonusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ticketText);
        }
        if ((dirtyFlags & 0x9l) != 0) {
            // mboundView1 and mboundView3 take the same visibility, so both hide together when the
            // streak is zero.
            this.mboundView1.setVisibility(continuousSignInVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, continuousSignInText);
            this.mboundView3.setVisibility(continuousSignInVisibility);
        }
        if ((dirtyFlags & 0xcl) != 0) {
            // The task container is GONE when signed is true and VISIBLE otherwise, including when
            // signed is null.
            this.taskContainer.setVisibility(taskContainerVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffl;
}
