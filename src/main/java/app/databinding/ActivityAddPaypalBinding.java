package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

/**
 * Base for the activity_add_paypal layout. It has the same fields and constructor order as
 * ActivityAddPayonnerBinding.
 */
public abstract class ActivityAddPaypalBinding extends ViewDataBinding {

    public final EditText account;
    public final TextView accountTips;
    public final ImageView ivBack;
    public final EditText name;
    public final TextView nameTips;
    public final View statusBarView;
    public final TextView textTitle;
    public final FrameLayout titleLayout;
    public final AppCompatTextView tvSubmit;

    /**
     * Subclasses must pass views in exactly this order. Views of the same type can be swapped
     * without a compile error.
     */
    public ActivityAddPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText account, TextView accountTips, ImageView ivBack, EditText name, TextView nameTips,
        View statusBarView, TextView textTitle, FrameLayout titleLayout,
        AppCompatTextView tvSubmit 
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.accountTips = accountTips;
        this.ivBack = ivBack;
        this.name = name;
        this.nameTips = nameTips;
        this.statusBarView = statusBarView;
        this.textTitle = textTitle;
        this.titleLayout = titleLayout;
        this.tvSubmit = tvSubmit;
    }

    public static ActivityAddPaypalBinding inflate(LayoutInflater inflater) {
        // Delegates with c.n.f_2.g() as the component.
        return inflate(inflater, c.n.f_2.g());
    }

    @Deprecated
    public static ActivityAddPaypalBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and attachToRoot false. The caller must attach the returned root
        // itself.
        return (ActivityAddPaypalBinding) inflateInternal(inflater, R.layout.activity_add_paypal, null, false, component);
    }
}
