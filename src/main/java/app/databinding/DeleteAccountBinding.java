/*
 * Declares the binding for the activity_delete_account layout. The constructor takes twenty-one
 * views in a fixed order but keeps only eleven as fields. rootLayout, the four images and
 * hintTitleText, hintOneText, hintThreeText, banTimeText and noticeText are not stored. inflate
 * builds the binding with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.teltavik.manga.R;

public abstract class DeleteAccountBinding extends ViewDataBinding {

  @NonNull public final ImageButton backButton;

  @NonNull public final CheckBox agreeCheckBox;

  @NonNull public final ConstraintLayout topLayout;

  @NonNull public final ConstraintLayout middleLayout;

  @NonNull public final ConstraintLayout bottomLayout;

  @NonNull public final View dividerView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView contentText;

  @NonNull public final TextView hintText;

  @NonNull public final TextView actionText;

  @NonNull public final TitleBar titleBar;

  /**
   * Arguments are matched by position, not by name, so every caller must pass the views in exactly
   * this order.
   */
  public DeleteAccountBinding(
      Object bindingComponent, View root,
      int localFieldCount,
      ImageButton backButton,
      CheckBox agreeCheckBox,
      ConstraintLayout rootLayout,
      ConstraintLayout topLayout,
      ConstraintLayout middleLayout,
      ConstraintLayout bottomLayout,
      ImageView dialIconImage,
      ImageView warningOneImage,
      ImageView cancelIconImage,
      ImageView warningTwoImage,
      View dividerView,
      TextView hintTitleText,
      TextView hintOneText,
      TextView titleText,
      TextView contentText,
      TextView hintText,
      TextView hintThreeText,
      TextView actionText,
      TextView banTimeText,
      TextView noticeText,
      TitleBar titleBar
  ) {
    super(bindingComponent, root, localFieldCount);

    this.backButton = backButton;

    this.agreeCheckBox = agreeCheckBox;

    this.topLayout = topLayout;

    this.middleLayout = middleLayout;

    this.bottomLayout = bottomLayout;

    this.dividerView = dividerView;

    this.titleText = titleText;

    this.contentText = contentText;

    this.hintText = hintText;

    this.actionText = actionText;

    this.titleBar = titleBar;

  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DeleteAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_delete_account, null, false, bindingComponent);
  }

}
