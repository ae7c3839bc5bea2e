/*
 * Abstract view holder for R.layout.activity_add_bank_account. The data-binding framework looks up
 * each widget and passes it to the constructor, which stores it in a public final field. Screen
 * code then reads the inputs, labels and the other views through these fields after inflating.
 * Because the class is abstract, inflate returns whatever concrete binding
 * ViewDataBinding.inflateInternal builds for that layout, cast to this type. The class declares no
 * bound variables of its own, so values are put into the widgets directly by the code that holds
 * the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class AddBankAccountBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputOne;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final EditText inputTwo;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final EditText inputThree;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final EditText inputFour;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final EditText inputFive;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final EditText inputSix;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final EditText inputSeven;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final EditText inputEight;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final EditText inputNine;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final EditText inputTen;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final EditText inputEleven;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText inputTwelve;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are matched purely by position. Many neighbours share a type, such as the twelve
     * EditText and TextView pairs. Swapping two of them in the caller would still compile but
     * would wire the wrong widget into a field. Keep this order in step with the concrete subclass
     * that calls it.
     */
    public AddBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText inputOne, TextView labelOne, EditText inputTwo,
                                    TextView labelTwo, EditText inputThree, TextView labelThree,
                                    EditText inputFour, TextView labelFour, EditText inputFive,
                                    TextView labelFive, EditText inputSix, TextView labelSix,
                                    EditText inputSeven, TextView labelSeven, EditText inputEight,
                                    TextView labelEight, LinearLayout containerLayout,
                                    ImageView iconView, EditText inputNine, TextView labelNine,
                                    EditText inputTen, TextView labelTen, EditText inputEleven,
                                    TextView labelEleven, ScrollView root, View divider,
                                    EditText inputTwelve, TextView labelTwelve, TextView summaryText,
                                    FrameLayout frameLayout, AppCompatTextView titleText) {
        // super must run before any field is set. It records the binding component, the root view
        // and _localFieldCount, the number of observable local fields the framework tracks for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputOne = inputOne;
        this.labelOne = labelOne;
        this.inputTwo = inputTwo;
        this.labelTwo = labelTwo;
        this.inputThree = inputThree;
        this.labelThree = labelThree;
        this.inputFour = inputFour;
        this.labelFour = labelFour;
        this.inputFive = inputFive;
        this.labelFive = labelFive;
        this.inputSix = inputSix;
        this.labelSix = labelSix;
        this.inputSeven = inputSeven;
        this.labelSeven = labelSeven;
        this.inputEight = inputEight;
        this.labelEight = labelEight;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.inputNine = inputNine;
        this.labelNine = labelNine;
        this.inputTen = inputTen;
        this.labelTen = labelTen;
        this.inputEleven = inputEleven;
        this.labelEleven = labelEleven;
        this.divider = divider;
        this.inputTwelve = inputTwelve;
        this.labelTwelve = labelTwelve;
        this.summaryText = summaryText;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
    }

    /**
     * Uses the process-wide default component held by DataBindingUtil, so custom binding adapters
     * supplied through a component apply only if one was registered there beforehand.
     */
    @NonNull
    public static AddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddBankAccountBinding inflateWithComponent(@NonNull
                                                                     LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and attachToParent false. The caller must add the
        // binding's root to a container itself, and layout params that depend on a parent are not
        // resolved during inflation.
        return (AddBankAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bank_account,
                null, false, component);
    }
}
