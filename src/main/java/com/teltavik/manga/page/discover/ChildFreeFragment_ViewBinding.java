/*
 * Looks up ChildFreeFragment's refresh layout, recycler and empty/error view in the inflated
 * layout by resource ID, assigns them to the fragment's fields, and clears those fields again on
 * unbind.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ChildFreeFragment_ViewBinding implements Unbinder {
    public ChildFreeFragment target;

    public ChildFreeFragment_ViewBinding(ChildFreeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, so the layout must
        // contain all three IDs.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerFree = Utils.findRequiredViewAsType(source, R.id.recycler_free, "field 'recyclerFree'", RecyclerView.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    }

    @Override
    public void unbind() {
        ChildFreeFragment target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, and its null checks on these fields
        // depend on that.
        target.mRefreshLayout = null;
        target.recyclerFree = null;
        target.emptyErrorView = null;
    }
}
