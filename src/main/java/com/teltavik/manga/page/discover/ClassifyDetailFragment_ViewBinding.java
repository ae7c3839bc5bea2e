/*
 * Binds the refresh layout, list and error view of ClassifyDetailFragment's layout by id into its
 * fields, and nulls them again on unbind.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ClassifyDetailFragment_ViewBinding implements Unbinder {
  private ClassifyDetailFragment target;

  @UiThread
  public ClassifyDetailFragment_ViewBinding(ClassifyDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyDetailFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's null checks turn its callbacks into no-ops.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.emptyErrorView = null;
  }
}
