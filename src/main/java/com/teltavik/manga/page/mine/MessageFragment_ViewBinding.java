/*
 * Connects a MessageFragment to its inflated layout: the constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields, and attaches debounced click listeners
 * that forward taps on the delete text and the select-all container to the fragment's
 * onViewClicked. unbind later clears those fields and detaches both listeners.
 */
package com.teltavik.manga.page.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  public MessageFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment's own tvDelete field is nulled
   * separately.
   */
  public View viewTvDelete;

  public View viewClSelectedAll;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    target.llDelete = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    // Looked up as a plain View first because the same view serves both the tvDelete field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectedAll, "field 'ivSelectAll'", AppCompatImageView.class);
    // Only a listener is bound here; the container is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.clSelectedAll, "method 'onViewClicked'");
    viewClSelectedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyErrorView = null;
    target.llDelete = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.ivSelectAll = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewClSelectedAll.setOnClickListener(null);
    viewClSelectedAll = null;
  }
}
