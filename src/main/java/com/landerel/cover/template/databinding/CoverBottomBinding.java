/*
 * Gives typed access to the cover_bottom layout: the cancel text, the save text and the list. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with cover_bottom's resource id,
 * those without a component pass DataBindingUtil's default one, and bind wraps a view already
 * inflated. The concrete class is chosen by the mapper from the root view's tag, which for this
 * layout yields CoverBottomBindingImpl.
 */
package com.landerel.cover.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landerel.cover.template.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class CoverBottomBinding extends ViewDataBinding {
  /**
   * The cancel text view of the layout, never null once the binding exists.
   */
  @NonNull
  public final TextView cancelView;

  /**
   * The list inside the layout; its adapter is set by the code using this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The save text view of the layout.
   */
  @NonNull
  public final TextView saveView;

  /**
   * Called by CoverBottomBindingImpl with the views it found; the local field count goes to
   * ViewDataBinding, and this class only keeps the three views.
   */
  protected CoverBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, RecyclerView recyclerView, TextView saveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.recyclerView = recyclerView;
    this.saveView = saveView;
  }

  /**
   * attachToRoot true adds the inflated layout to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CoverBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cover_bottom, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CoverBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverBottomBinding>inflateInternal(inflater, R.layout.cover_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root view itself.
   */
  @NonNull
  public static CoverBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cover_bottom, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CoverBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverBottomBinding>inflateInternal(inflater, R.layout.cover_bottom, null, false, component);
  }

  /**
   * The view must be a cover_bottom root carrying its layout tag, since the mapper checks that tag
   * before building the binding.
   */
  public static CoverBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CoverBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for this layout because the mapper builds CoverBottomBindingImpl for it.
    return (CoverBottomBinding)bind(component, view, R.layout.cover_bottom);
  }
}
