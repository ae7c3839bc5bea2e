/*
 * Declares the binding for the dialog_force_login layout and gives fields to six of its views: a
 * login Button, a cancel FrameLayout, a close image, two ImageButtons and a loading image. inflate
 * passes the parent and attach flag to ViewDataBinding.inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class ForceLoginDialogBinding extends ViewDataBinding {

  @NonNull public final Button loginView;

  @NonNull public final FrameLayout cancelView;

  @NonNull public final ImageView closeView;

  @NonNull public final ImageButton facebookView;

  @NonNull public final ImageButton googleView;

  @NonNull public final ImageView loadingView;

  /**
   * Fields are filled by position, and several parameter names differ from the field names. For
   * example, actionButton becomes loginView and coverLayout becomes cancelView.
   */
  public ForceLoginDialogBinding(
      Object bindingComponent, View root,
      int localFieldCount,
      Button actionButton,
      FrameLayout coverLayout,
      ImageView closeADImage,
      ImageButton leftButton,
      ImageButton rightButton,
      ImageView imageView,
      TextView contentText
  ) {
    super(bindingComponent, root, localFieldCount);

    this.loginView = actionButton;

    this.cancelView = coverLayout;

    // closeView is filled from closeADImage.
    this.closeView = closeADImage;

    // facebookView takes the leftButton argument and googleView the rightButton one; the final
    // contentText argument is not stored.
    this.facebookView = leftButton;

    this.googleView = rightButton;

    this.loadingView = imageView;

  }

  @NonNull
  public static ForceLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, while inflate always passes the default one.
   */
  @Deprecated
  @NonNull
  public static ForceLoginDialogBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ForceLoginDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_force_login, root, attachToRoot, bindingComponent);
  }

}
