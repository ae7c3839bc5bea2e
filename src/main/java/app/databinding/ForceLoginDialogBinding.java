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

/**
 * Abstract binding for dialog_force_login. A subclass supplies the views.
 */
public abstract class ForceLoginDialogBinding extends ViewDataBinding {

  @NonNull public final Button confirmButton;

  @NonNull public final FrameLayout container;

  @NonNull public final ImageView closeImage;

  @NonNull public final ImageButton leftButton;

  @NonNull public final ImageButton rightButton;

  @NonNull public final ImageView iconImage;

  /**
   * Fields are filled by position, and several parameter names differ from the field names. For
   * example, actionButton becomes confirmButton and coverLayout becomes container.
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

    this.confirmButton = actionButton;

    this.container = coverLayout;

    this.closeImage = closeADImage;

    this.leftButton = leftButton;

    this.rightButton = rightButton;

    this.iconImage = imageView;

  }

  /**
   * When attachToRoot is true, root must not be null.
   */
  @NonNull
  public static ForceLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, c.n.f_2.g());
  }

  @Deprecated
  @NonNull
  public static ForceLoginDialogBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if that layout yields a ForceLoginDialogBinding.
    return (ForceLoginDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_force_login, root, attachToRoot, bindingComponent);
  }

}
