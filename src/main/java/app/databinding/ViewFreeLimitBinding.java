/*
 * Declares the binding for the view_free_limit layout, keeping its container, banner pager and a
 * text view as public fields. The inflate overloads create it with that layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ViewFreeLimitBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final BannerViewPager bannerPager;

  public final TextView titleText;

  /**
   * Stored names differ from parameter names: rootLayout is containLayout, bannerPager is
   * freeLimitBanner and titleText is freeLimitNum.
   */
  public ViewFreeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containLayout, BannerViewPager freeLimitBanner, TextView freeLimitNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = containLayout;
    this.bannerPager = freeLimitBanner;
    this.titleText = freeLimitNum;
  }

  /**
   * Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static ViewFreeLimitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component on unchanged; attachToRoot decides whether the inflated view is
   * added to root.
   */
  @Deprecated
  public static ViewFreeLimitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewFreeLimitBinding>inflateInternal(inflater, R.layout.view_free_limit, root, attachToRoot, component);
  }
}
