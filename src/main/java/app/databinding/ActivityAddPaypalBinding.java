/*
 * Gives typed access to the views of the activity_add_paypal layout: the name and account inputs
 * with their labels, the back image, the title bar views and the submit text. inflate inflates
 * that layout without a parent and casts the result to this type. The constructor only copies the
 * views it receives into final fields, so an instance is only as complete as the views passed to
 * it.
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

import com.teltavik.manga.R;

public abstract class ActivityAddPaypalBinding extends ViewDataBinding {

    public final EditText editAccount;
    public final TextView labelAccount;
    public final ImageView imageBack;
    public final EditText editName;
    public final TextView labelName;
    public final View statusBarView;
    public final TextView textTitle;
    public final FrameLayout titleLayout;
    public final AppCompatTextView textSubmit;

    /**
     * The parameter order is fixed. Parameter names differ from field names, for example
     * accountTips is stored as labelAccount and nameTips as labelName.
     */
    public ActivityAddPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText account, TextView accountTips, ImageView ivBack, EditText name, TextView nameTips,
        View statusBarView, TextView textTitle, FrameLayout titleLayout,
        AppCompatTextView tvSubmit 
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editAccount = account;
        this.labelAccount = accountTips;
        this.imageBack = ivBack;
        this.editName = name;
        this.labelName = nameTips;
        this.statusBarView = statusBarView;
        this.textTitle = textTitle;
        this.titleLayout = titleLayout;
        this.textSubmit = tvSubmit;
    }

    public static ActivityAddPaypalBinding inflate(LayoutInflater inflater) {
        // Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the caller attaches the returned root, for
     * example through setContentView(getRoot()).
     */
    @Deprecated
    public static ActivityAddPaypalBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityAddPaypalBinding) inflateInternal(inflater, R.layout.activity_add_paypal, null, false, component);
    }
}
