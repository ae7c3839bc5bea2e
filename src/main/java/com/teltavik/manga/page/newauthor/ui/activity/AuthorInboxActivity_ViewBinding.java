/*
 * Connects AuthorInboxActivity's view fields and click methods to views found by id under a source
 * view, and undoes this in unbind. Each click goes through a DebouncingOnClickListener that
 * forwards to the activity. tvDelete and clSelectedAll both lead to onViewClicked, which tells
 * them apart by view id. Every view that gets a listener is also kept in a private field so unbind
 * can detach it; clSelectedAll and llClose are kept only there because the activity has no field
 * for them. unbind works once, and a second call throws IllegalStateException.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorInboxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AuthorInboxActivity target;

  private View llLeftBackView;

  private View llRightView;

  private View tvGoView;

  private View tvDeleteView;

  private View clSelectedAllView;

  private View llCloseView;

  public AuthorInboxActivity_ViewBinding(final AuthorInboxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.llLeftBack, "field 'llLeftBack' and method 'onClickLeft'");
    target.llLeftBack = Utils.castView(view, R.id.llLeftBack, "field 'llLeftBack'", LinearLayoutCompat.class);
    llLeftBackView = view;
    // The anonymous listener captures target, so it is removed again in unbind. The debouncing
    // base class ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onClickRight'");
    target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayoutCompat.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    // Views without a click method are only looked up and cast, with no listener and no private
    // field.
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tvRightIcon, "field 'tvRightIcon'", AppCompatImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onGoClick'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", AppCompatTextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoClick(p0);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    // llDelete is declared as a plain View in the activity, so no cast is needed.
    target.llDelete = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectedAll, "field 'ivSelectAll'", AppCompatImageView.class);
    // clSelectedAll has only a click binding; the activity reaches it only through onViewClicked's
    // id switch.
    view = Utils.findRequiredView(source, R.id.clSelectedAll, "method 'onViewClicked'");
    clSelectedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClose, "method 'onCloseClick'");
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorInboxActivity target = this.target;
    // Reading and clearing the field first makes a repeated call fail before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.llRight = null;
    target.tvRightIcon = null;
    target.tvRightText = null;
    target.tvGo = null;
    target.clTop = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyErrorView = null;
    target.llDelete = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.ivSelectAll = null;

    // Each listener is detached before the reference is dropped, so the views no longer hold the
    // listener that captured the activity.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    clSelectedAllView.setOnClickListener(null);
    clSelectedAllView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
