/*
 * Connects InboxActivity's tab indicator, pager, header views and buttons to the inflated layout
 * and sends taps on four views to the activity's click methods. Each clickable view is kept in its
 * own field, so unbind can remove its listener. The close button gets a click handler but no field
 * on the activity. unbind nulls all eight activity fields, removes the four listeners and may run
 * only once. Any id missing from the layout, or a view of the wrong type, makes the constructor
 * throw.
 */
package com.teltavik.manga.page.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InboxActivity_ViewBinding implements Unbinder {
  public InboxActivity target;

  public View leftBackView;

  public View goView;

  public View closeView;

  public View rightView;

  public InboxActivity_ViewBinding(final InboxActivity target, View source) {
    this.target = target;

    View view;
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tabIndicator, "field 'mTabIndicator'", MagicIndicator.class);
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vpViewpager, "field 'mVpViewpager'", ViewPager.class);
    // Looking up once and then casting lets the same view serve as the llLeftBack field and as the
    // source of onClickLeft.
    view = Utils.findRequiredView(source, R.id.llLeftBack, "field 'llLeftBack' and method 'onClickLeft'");
    target.llLeftBack = Utils.castView(view, R.id.llLeftBack, "field 'llLeftBack'", LinearLayoutCompat.class);
    leftBackView = view;
    // The debouncing listener drops rapid repeat taps, so the back action fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onClickRight'");
    target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayoutCompat.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight(v);
      }
    });
    // These two views are only bound as fields; their taps are handled through llRight.
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tvRightIcon, "field 'tvRightIcon'", AppCompatImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onGoClick'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", AppCompatTextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoClick(v);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    // The description names only the method, because llClose has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.llClose, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of repeating the cleanup.
    this.target = null;

    target.mTabIndicator = null;
    target.mVpViewpager = null;
    target.llLeftBack = null;
    target.llRight = null;
    target.tvRightIcon = null;
    target.tvRightText = null;
    target.tvGo = null;
    target.clTop = null;

    // Listener removal uses the saved views, because the activity's fields were already nulled.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    goView.setOnClickListener(null);
    goView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
