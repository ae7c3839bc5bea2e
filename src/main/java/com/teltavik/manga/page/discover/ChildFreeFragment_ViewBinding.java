package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.c.c_2;

public class ChildFreeFragment_ViewBinding implements Unbinder {
    public ChildFreeFragment target;

    public ChildFreeFragment_ViewBinding(ChildFreeFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = c_2.c(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerFree = c_2.c(source, R.id.recycler_free, "field 'recyclerFree'", RecyclerView.class);
        target.emptyErrorView = c_2.c(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    }

    @Override
    public void unbind() {
        ChildFreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerFree = null;
        target.emptyErrorView = null;
    }
}
