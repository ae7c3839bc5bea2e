/*
 * Declares the binding for the discover_item_type_1 layout, exposing a Banner, a ConstraintLayout,
 * a RecyclerView and three TextViews. inflate forwards the parent and attach flag to
 * ViewDataBinding.inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.youth.banner.Banner;

public abstract class DiscoverItemBinding extends ViewDataBinding {

  @NonNull public final Banner banner;

  @NonNull public final ConstraintLayout layout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * Holds the TextView passed in as moreText.
   */
  @NonNull public final TextView moreLayout;

  /**
   * Views are taken by position; recyclerLayout is accepted but not stored in any field.
   */
  public DiscoverItemBinding(
      Object bindingComponent, View root,
      int localFieldCount,
      Banner banner,
      ConstraintLayout layout,
      ConstraintLayout recyclerLayout,
      RecyclerView recyclerView,
      TextView titleText,
      TextView subtitleText,
      TextView moreText
  ) {
    super(bindingComponent, root, localFieldCount);

    this.banner = banner;

    this.layout = layout;

    this.recyclerView = recyclerView;

    this.titleText = titleText;

    this.subtitleText = subtitleText;

    this.moreLayout = moreText;

  }

  @NonNull
  public static DiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DiscoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_item_type_1, root, attachToRoot, bindingComponent);
  }

}
