/*
 * Binds ChildDiscoverFragment's four view fields to views found by id in the inflated layout and
 * clears them on unbind. Each lookup is required: a missing id or wrong view type throws
 * IllegalStateException, with the quoted field name in the message.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChildDiscoverFragment_ViewBinding implements Unbinder {
  public ChildDiscoverFragment target;

  public ChildDiscoverFragment_ViewBinding(ChildDiscoverFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChildDiscoverFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on these fields take their early-return paths.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.emptyErrorView = null;
    target.ll_content = null;
  }
}
