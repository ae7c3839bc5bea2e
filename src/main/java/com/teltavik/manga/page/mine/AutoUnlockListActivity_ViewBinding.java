/*
 * Binds the three layout views of AutoUnlockListActivity to its public fields and clears them
 * again on unbind.
 */
package com.teltavik.manga.page.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class AutoUnlockListActivity_ViewBinding implements Unbinder {
  public AutoUnlockListActivity target;

  public AutoUnlockListActivity_ViewBinding(AutoUnlockListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or has the wrong
    // type. The quoted field name goes into that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
  }

  @Override
  public void unbind() {
    AutoUnlockListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyErrorView = null;
  }
}
