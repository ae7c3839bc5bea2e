/*
 * Abstract view holder for R.layout.activity_contract_check. The framework passes in the inflated
 * widgets and the constructor stores them in public final fields for screen code to use after
 * inflating. Some fields do not share their parameter's name; the ImageView passed as iconView,
 * for example, is kept as backButton. The static inflate methods build the concrete binding from
 * the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class ContractCheckBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView footerText;

    /**
     * Arguments are matched by position. The three ConstraintLayouts and the six trailing
     * TextViews share types, so a reordered call still compiles but stores the wrong views.
     */
    public ContractCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button firstButton, Button secondButton,
                                   ConstraintLayout firstLayout, ConstraintLayout secondLayout,
                                   ConstraintLayout thirdLayout, FrameLayout frameLayout,
                                   Guideline guideline, ImageView iconView, View divider,
                                   FrameLayout bottomFrame, TextView titleText,
                                   TextView subtitleText, TextView hintText, TextView contentText,
                                   TextView amountText, TextView footerText) {
        // Must come first so the framework has the component, root and local field count before
        // any field is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.frameLayout = frameLayout;
        // The parameter name and the field name differ. Code that wants this ImageView must read
        // backButton.
        this.backButton = iconView;
        this.divider = divider;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.contentText = contentText;
        this.amountText = amountText;
        this.footerText = footerText;
    }

    @NonNull
    public static ContractCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's process-wide default component, so any custom adapters must be
        // registered there before this call.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractCheckBinding inflateWithComponent(@NonNull
                                                                    LayoutInflater inflater, @Nullable Object component) {
        // Not attached to a parent, so the caller adds the returned binding's root to its
        // container. The cast assumes the layout's generated binding extends this class.
        return (ContractCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contract_check,
                null, false, component);
    }
}
