/*
 * Connects SimpleWheelSelector's wheel and two buttons to the inflated layout and routes button
 * clicks to its cancel and done methods. The clickable views are kept in cancelView and doneView,
 * so unbind can remove their listeners. unbind nulls the fields and works only once.
 */
package com.teltavik.manga.page.author.view.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.wheelview.view.WheelView;

public class SimpleWheelSelector_ViewBinding implements Unbinder {
  public SimpleWheelSelector target;

  public View cancelView;

  public View doneView;

  public SimpleWheelSelector_ViewBinding(final SimpleWheelSelector target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mContent'", WheelView.class);
    // One lookup serves both the field and the click handler; the description text names both in
    // the error for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops quick repeat taps, so one burst of clicks reaches cancel
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mDone' and method 'done'");
    target.mDone = Utils.castView(view, R.id.tv_done, "field 'mDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done(v);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleWheelSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mCancel = null;
    target.mDone = null;

    // Removing the listeners stops the views from calling back into a dialog whose bindings are
    // gone.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
