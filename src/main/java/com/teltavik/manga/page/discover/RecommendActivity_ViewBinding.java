/*
 * Binds RecommendActivity's empty or error view from the source view and nulls it on unbind, in
 * ButterKnife style.
 */
package com.teltavik.manga.page.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

public class RecommendActivity_ViewBinding implements Unbinder {
    public RecommendActivity target;

    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    }

    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        // Unbinding twice throws; clearing target first marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyErrorView = null;
    }
}
