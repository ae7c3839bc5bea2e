/*
 * Typed holder for the R.layout.activity_withdraw_result screen. The constructor receives twelve
 * views and keeps seven of them as public final fields. The static inflate methods build a
 * detached view tree together with its binding. The account, accountNumber, cashoutMethod,
 * nameOfPayee and tips arguments are received but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teltavik.manga.R;

public abstract class WithdrawResultBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAccountNumber;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCashoutMethod;
    /**
     * This is a TextView, not a Button. It holds the view passed as done, which the subclass takes
     * from R.id.done, so any click handling is set on a plain TextView.
     */
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final TextView tvNameOfPayee;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final FrameLayout titleLayout;
    @Nullable
    public static WithdrawResultBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static WithdrawResultBaseBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable Object component) {
        // No parent and attachToRoot false: the root comes back unattached, and the caller must
        // install getRoot(), for example as an activity's content view.
        return (WithdrawResultBaseBinding)ViewDataBinding.inflateInternal(inflater
        , R.layout.activity_withdraw_result, null, false, component);
    }
    /**
     * Three fields take the parameter with the Tv suffix: tvAccountNumber is accountNumberTv,
     * tvCashoutMethod is cashoutMethodTv and tvNameOfPayee is nameOfPayeeTv. tvAmount takes
     * amount.
     */
    public WithdrawResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeConstraintLayout account, TextView accountNumber, TextView accountNumberTv
        , TextView amount, TextView cashoutMethod, TextView cashoutMethodTv, TextView done
        , TextView nameOfPayee, TextView nameOfPayeeTv, View statusBarView, TextView tips
        , FrameLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccountNumber = accountNumberTv;
        this.tvAmount = amount;
        this.tvCashoutMethod = cashoutMethodTv;
        this.btnDone = done;
        this.tvNameOfPayee = nameOfPayeeTv;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
    }
}
