/*
 * Holds typed references to the views of the activity_cashout layout for code that reads or
 * changes them directly. A concrete subclass supplies each view through the constructor, which
 * stores it in a final field, so every field is set once and never replaced. Both static inflate
 * methods end in ViewDataBinding.inflateInternal with the layout id and cast the result back to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.teltavik.manga.R;

public abstract class ActivityCashoutBinding extends ViewDataBinding {
    public final EditText amountInput;
    public final ShapeConstraintLayout bindLayout;
    public final FrameLayout bindWayLayout;
    public final TextView cashoutBalance;
    public final ImageView backIcon;
    public final ImageView needToKnowButton;
    public final View line;
    public final TextView minCashoutBalance;
    public final RecyclerView recyclerView;
    public final View statusBarView;
    public final FrameLayout titleLayout;
    public final TextView editButton;
    public final AppCompatTextView submitButton;

    /**
     * Some arguments are renamed when stored, so layout ids and field names differ: ivBack becomes
     * backIcon, ivQuestionMark becomes needToKnowButton, tvEdit becomes editButton and tvSubmit
     * becomes submitButton.
     */
    public ActivityCashoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText amount, TextView availableCashoutBalance, ShapeConstraintLayout bindLayout,
        TextView bindNow, FrameLayout bindWayLayout, TextView cashoutAmount,
        TextView cashoutBalance, TextView cashoutMethods, ImageView ivBack, ImageView ivQuestionMark,
        View line, TextView minCashoutBalance, TextView minimalCashoutAmount,
        RecyclerView recyclerView, View statusBarView, TextView symbol, FrameLayout titleLayout,
        TextView tvEdit, AppCompatTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amount;
        this.bindLayout = bindLayout;
        this.bindWayLayout = bindWayLayout;
        this.cashoutBalance = cashoutBalance;
        this.backIcon = ivBack;
        this.needToKnowButton = ivQuestionMark;
        this.line = line;
        this.minCashoutBalance = minCashoutBalance;
        this.recyclerView = recyclerView;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
        this.editButton = tvEdit;
        this.submitButton = tvSubmit;
    }

    public static ActivityCashoutBinding inflate(LayoutInflater inflater) {
        // Takes the process-wide default component from DataBindingUtil and forwards to the
        // two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCashoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must attach it, for example through setContentView.
        return (ActivityCashoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cashout, null, false, component);
    }
}
