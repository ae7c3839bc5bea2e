/*
 * Binds DiscoverFragment's four layout views to its public fields and routes taps on the turntable
 * frame to turntableClick. unbind clears those fields and detaches the click listener. A second
 * unbind throws IllegalStateException.
 */
package com.teltavik.manga.page.discover;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverFragment_ViewBinding implements Unbinder {
  public DiscoverFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View turntableView;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    // The view is looked up once as a plain View and then cast, so the same instance serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.fl_turntable, "field 'flTurntable' and method 'turntableClick'");
    target.flTurntable = Utils.castView(view, R.id.fl_turntable, "field 'flTurntable'", FrameLayout.class);
    turntableView = view;
    // The DebouncingOnClickListener filters rapid repeat taps before turntableClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turntableClick();
      }
    });
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.vpContainer = null;
    target.flTurntable = null;
    target.emptyErrorView = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    turntableView.setOnClickListener(null);
    turntableView = null;
  }
}
