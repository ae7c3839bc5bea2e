/*
 * Connects LibraryFragment's annotated fields and click handlers to the views under a given root
 * view, and undoes this on unbind. The constructor looks up each required view by id, fails if one
 * is missing or of the wrong type, and assigns it to the fragment. Clickable views get a
 * debouncing listener that calls the matching fragment method. Views with listeners are kept in
 * fields so unbind can detach them; unbind then nulls every bound field and may be called only
 * once.
 */
package com.teltavik.manga.page.library;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.library.widget.nestrecycler.NestedRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LibraryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LibraryFragment target;

  /**
   * Views that received click listeners, held so unbind can remove those listeners.
   */
  private View viewCancel;

  private View viewRemove;

  private View viewWelfare;

  private View viewHistory;

  private View viewMore;

  private View viewSelectAll;

  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    target.clShelfTop = Utils.findRequiredViewAsType(source, R.id.cl_shelf_top, "field 'clShelfTop'", ConstraintLayout.class);
    target.clShelfEdit = Utils.findRequiredViewAsType(source, R.id.cl_shelf_edit, "field 'clShelfEdit'", ConstraintLayout.class);
    // The description names both the field and the method, so a missing-view error says what
    // needed the view.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    viewCancel = view;
    // The debouncing listener drops rapid repeat clicks, so one tap doesn't run onCancelClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onRemoveClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", AppCompatTextView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    target.clRemove = Utils.findRequiredViewAsType(source, R.id.ll_remove, "field 'clRemove'", ConstraintLayout.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_selected_all, "field 'ivSelectAll'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_welfare, "field 'ivWelfare' and method 'onWelfare'");
    target.ivWelfare = Utils.castView(view, R.id.iv_welfare, "field 'ivWelfare'", AppCompatImageView.class);
    viewWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelfare();
      }
    });
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lib_history, "field 'ivLibHistory' and method 'onHistoryClick'");
    target.ivLibHistory = Utils.castView(view, R.id.iv_lib_history, "field 'ivLibHistory'", AppCompatImageView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lib_more, "field 'ivLibMore' and method 'onMoreClick'");
    target.ivLibMore = Utils.castView(view, R.id.iv_lib_more, "field 'ivLibMore'", AppCompatImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    // The select-all container has no field, only a click binding to onSelectAllClick.
    view = Utils.findRequiredView(source, R.id.cl_selected_all, "method 'onSelectAllClick'");
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are released.
    target.clShelfTop = null;
    target.clShelfEdit = null;
    target.tvCancel = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvRemove = null;
    target.clRemove = null;
    target.ivSelectAll = null;
    target.ivWelfare = null;
    target.tvSelectAll = null;
    target.ivLibHistory = null;
    target.ivLibMore = null;
    target.emptyErrorView = null;

    // Removing the listeners breaks the link from each view back to the fragment.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
    viewWelfare.setOnClickListener(null);
    viewWelfare = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
  }
}
