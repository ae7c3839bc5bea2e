/*
 * Binds DiscoverTabFragment's views with ButterKnife. The constructor looks up each required id in
 * the inflated source view, casts it into the fragment's public fields, and attaches debouncing
 * click listeners that forward the search, welfare and message taps to onViewClicked. unbind
 * reverses this by nulling the fragment's fields and detaching the three listeners, and it throws
 * if called a second time.
 */
package com.teltavik.manga.page.discover;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverTabFragment_ViewBinding implements Unbinder {

  /**
   * Non-null while bound; unbind clears it and uses null to detect a repeated call.
   */
  public DiscoverTabFragment target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  public View welfareClickView;
  public View searchClickView;
  public View messageClickView;

  public DiscoverTabFragment_ViewBinding(DiscoverTabFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // or method in that error.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mIndicator'",
        MagicIndicator.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'",
        ViewPager.class);
    target.mSvgaImage = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'mSvgaImage'",
        SVGAImageView.class);
    // The welfare image is both a field and a click target, so a single lookup feeds both the cast
    // and the listener.
    View viewRequired1 = Utils.findRequiredView(source, R.id.iv_welfare, "field 'mIvWelfare' and method 'onViewClicked'");
    target.mIvWelfare = Utils.castView(viewRequired1, R.id.iv_welfare, "field 'mIvWelfare'", ImageView.class);
    welfareClickView = viewRequired1;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current one
    // has been dispatched.
    viewRequired1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'",
        EmptyErrorView.class);
    target.vInboxRedDot = Utils.findRequiredView(source, R.id.v_inbox_red_dot, "field 'vInboxRedDot'");
    // Search and message get a click binding only, with no field on the fragment.
    View viewRequired2 = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchClickView = viewRequired2;
    searchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View viewRequired3 = Utils.findRequiredView(source, R.id.cl_message, "method 'onViewClicked'");
    messageClickView = viewRequired3;
    messageClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverTabFragment target = this.target;
    // A second unbind fails fast instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null guards on emptyErrorView turn later show calls into
    // no-ops.
    target.llContent = null;
    target.mIndicator = null;
    target.mVpContainer = null;
    target.mSvgaImage = null;
    target.mIvWelfare = null;
    target.emptyErrorView = null;
    target.vInboxRedDot = null;

    // Removing the listeners stops the views from calling back into the detached fragment.
    welfareClickView.setOnClickListener(null);
    welfareClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
  }
}
