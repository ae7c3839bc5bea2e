/*
 * Binds DiscoverListActivity's refresh layout, list, title bar and empty/error view to its public
 * fields from the given source view. unbind sets each of them back to null, and a second call
 * throws IllegalStateException. No listeners are attached here, so there is nothing else to
 * detach.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverListActivity_ViewBinding implements Unbinder {
  public DiscoverListActivity target;

  public DiscoverListActivity_ViewBinding(DiscoverListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", SimpleTitleView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
  }

  @Override
  public void unbind() {
    DiscoverListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    // After this the activity holds no references to views of the released layout.
    target.mRefreshLayout = null;
    target.rvList = null;
    target.mTitleView = null;
    target.emptyErrorView = null;
  }
}
