/*
 * Gives typed access to the views of the activity_add_payonner layout, so an activity can read the
 * account and name inputs and wire up the back and submit views without looking them up by id. Use
 * inflate to create an instance: it inflates the layout with no parent and returns it cast to this
 * type. The constructor only stores the views it is handed, so whatever builds the instance must
 * already have found each view in the inflated tree.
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

public abstract class ActivityAddPayonnerBinding extends ViewDataBinding {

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
     * Arguments must arrive in this order. Each one is stored under a different field name:
     * account becomes editAccount, ivBack becomes imageBack and tvSubmit becomes textSubmit.
     */
    public ActivityAddPayonnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public static ActivityAddPayonnerBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument form, using androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
     * any view yet.
     */
    @Deprecated
    public static ActivityAddPayonnerBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityAddPayonnerBinding) inflateInternal(inflater, R.layout.activity_add_payonner, null, false, component);
    }
}
