/*
 * Fills BookChapterFragment's three view fields by id from the inflated layout and clears them
 * again. The constructor fails if any id is missing or has the wrong view type. unbind nulls the
 * fields and may run only once.
 */
package com.teltavik.manga.page.author.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookChapterFragment_ViewBinding implements Unbinder {
  public BookChapterFragment target;

  public BookChapterFragment_ViewBinding(BookChapterFragment target, View source) {
    this.target = target;

    target.mChapterList = Utils.findRequiredViewAsType(source, R.id.rv_chapter_list, "field 'mChapterList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_chapter_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    BookChapterFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterList = null;
    target.mRefresh = null;
    target.mEmptyView = null;
  }
}
