/*
 * Binds WelcomeActivity's views in ButterKnife style. The constructor looks up four view fields
 * and sends clicks on llSkip and splashImageAd to onViewClicked through debouncing listeners, and
 * unbind clears all of them.
 */
package com.teltavik.manga.page.welcome;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  public WelcomeActivity target;

  public View viewSplashImageAd;

  public View viewSkip;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.splashImage = Utils.findRequiredViewAsType(source, R.id.splashImage, "field 'splashImage'", AppCompatImageView.class);
    target.clSkip = Utils.findRequiredViewAsType(source, R.id.clSkip, "field 'clSkip'", ConstraintLayout.class);
    // A single lookup serves both the splashImageAd field and its click listener.
    view = Utils.findRequiredView(source, R.id.splashImageAd, "field 'splashImageAd' and method 'onViewClicked'");
    target.splashImageAd = Utils.castView(view, R.id.splashImageAd, "field 'splashImageAd'", AppCompatImageView.class);
    viewSplashImageAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tvCountTime, "field 'tvCountTime'", AppCompatTextView.class);
    // llSkip has no field of its own; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.llSkip, "method 'onViewClicked'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImage = null;
    target.clSkip = null;
    target.splashImageAd = null;
    target.tvCountTime = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    viewSplashImageAd.setOnClickListener(null);
    viewSplashImageAd = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
