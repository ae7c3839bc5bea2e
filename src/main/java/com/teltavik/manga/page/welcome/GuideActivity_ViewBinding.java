/*
 * Connects the get-started image to GuideActivity.onViewClicked through a debouncing click
 * listener, and removes that connection in unbind.
 */
package com.teltavik.manga.page.welcome;

import android.view.View;

import butterknife.Unbinder;

import com.teltavik.manga.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View getStartedView;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.ivGetStarted, "method 'onViewClicked'");
    getStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removes the click listener so the view no longer calls back into the activity.
    getStartedView.setOnClickListener(null);
    getStartedView = null;
  }
}
