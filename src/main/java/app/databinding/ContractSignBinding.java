/*
 * Declares the typed view holder for the contract-signing activity layout and inflates that
 * layout. inflate supplies the default binding component, and inflateWithComponent asks
 * ViewDataBinding.inflateInternal for R.layout.activity_contract_sign with no parent and no
 * attaching. A concrete subclass supplies the views through the constructor, which stores them as
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ContractSignBinding extends ViewDataBinding {
    // views
    public final android.widget.Button actionButton;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView imageView;
    public final android.view.View divider;
    public final android.widget.FrameLayout stepFrameLayout;
    public final android.widget.TextView bookNameText;
    public final android.widget.TextView tipsText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView noteText;
    /**
     * This field's type is the WebView class imported from the SDK package, not
     * android.webkit.WebView, so callers work with that SDK's API.
     */
    public final WebView webView;
    public ContractSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottomTipsText
        , android.widget.Button actionButton
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imageView
        , com.makeramen.roundedimageview.RoundedImageView roundedImageView
        , android.view.View divider
        , android.widget.FrameLayout stepFrameLayout
        , android.widget.TextView stepText
        , android.widget.TextView tipsText
        , android.widget.TextView statusText
        , android.widget.TextView contentText
        , android.widget.TextView timeText
        , android.widget.TextView titleText
        , android.widget.TextView noteText
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.stepFrameLayout = stepFrameLayout;
        // The stepText argument is stored under the name bookNameText.
        this.bookNameText = stepText;
        this.tipsText = tipsText;
        this.statusText = statusText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.webView = webView;
    }
    // Methods
    public static ContractSignBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return ContractSignBinding.inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContractSignBinding inflateWithComponent(LayoutInflater inflater,
        Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root's layout_ attributes are
        // not resolved against a parent until the view is given one.
        return (ContractSignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contract_sign, null, false, bindingComponent);
    }
}
