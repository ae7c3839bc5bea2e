/*
 * Connects ReadHistoryActivity's four @BindView fields to views in the inflated layout and clears
 * them again on unbind. Each lookup fails if its id is missing or the view has the wrong type, so
 * the layout must contain all four.
 */
package com.teltavik.manga.page.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ReadHistoryActivity_ViewBinding implements Unbinder {
    public ReadHistoryActivity target;

    public ReadHistoryActivity_ViewBinding(ReadHistoryActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", SimpleTitleView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    }

    @Override
    public void unbind() {
        ReadHistoryActivity target = this.target;
        // A second unbind throws. Nulling target straight after the check is what makes that
        // detection work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's null checks on mRefreshLayout and emptyErrorView cause late
        // callbacks to be skipped.
        target.mTitleView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.emptyErrorView = null;
    }
}
