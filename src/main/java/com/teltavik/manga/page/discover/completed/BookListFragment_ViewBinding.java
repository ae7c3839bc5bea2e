/*
 * Binds the fragment's refresh layout and recycler view from the inflated view by id, failing if a
 * required view is missing or has the wrong type. Unbind clears both fields, and a second unbind
 * throws because the target is already null.
 */
package com.teltavik.manga.page.discover.completed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookListFragment_ViewBinding implements Unbinder {
    public BookListFragment target;

    public BookListFragment_ViewBinding(BookListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
