/*
 * Binds SpecialListActivity's title, refresh layout and list views by id, and routes back-button
 * clicks to onReportClick. unbind clears those fields and removes the click listener, and it may
 * run only once.
 */
package com.teltavik.manga.page.discover.readinglist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialListActivity_ViewBinding implements Unbinder {
  public SpecialListActivity target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  public View backView;

  public SpecialListActivity_ViewBinding(SpecialListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The description names the method target, used in the error if the back view is missing.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onReportClick'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap closes the
    // screen once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReportClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialListActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
