/*
 * Connects SearchActivity's annotated view fields to the views inside source and routes
 * cancel-button clicks to onViewClicked; unbind undoes both. The layout must already contain every
 * id, because each required lookup throws when a view is missing or has the wrong type. Unbinding
 * works once; a second call throws IllegalStateException.
 */
package com.teltavik.manga.page.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.search.widget.SearchInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    public SearchActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    public View cancelView;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The quoted name is only used in the error message if the lookup fails.
        target.mRefreshHintLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_hint, "field 'mRefreshHintLayout'", SmartRefreshLayout.class);
        target.mRefreshRecommendLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_recommend, "field 'mRefreshRecommendLayout'", SmartRefreshLayout.class);
        target.mRefreshResultLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_result, "field 'mRefreshResultLayout'", SmartRefreshLayout.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
        target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", SearchInputView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        // Rapid repeat taps are dropped, so finish is requested once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes the activity's null checks, such as those in showLoadingDialog
        // and onSearchBookSuccess, skip their view work after unbinding.
        target.mRefreshHintLayout = null;
        target.mRefreshRecommendLayout = null;
        target.mRefreshResultLayout = null;
        target.emptyErrorView = null;
        target.mSearchInput = null;
        target.rvResult = null;
        target.rvRecommend = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
