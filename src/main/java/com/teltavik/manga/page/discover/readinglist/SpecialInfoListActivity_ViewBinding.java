/*
 * Wires SpecialInfoListActivity's three bound fields to their views by id when created. unbind
 * sets the fields back to null and can run only once.
 */
package com.teltavik.manga.page.discover.readinglist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.readinglist.widget.FlexibleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SpecialInfoListActivity_ViewBinding implements Unbinder {
  public SpecialInfoListActivity target;

  public SpecialInfoListActivity_ViewBinding(SpecialInfoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fv_root = Utils.findRequiredViewAsType(source, R.id.fv_root, "field 'fv_root'", FlexibleLayout.class);
  }

  @Override
  public void unbind() {
    SpecialInfoListActivity target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.fv_root = null;
  }
}
