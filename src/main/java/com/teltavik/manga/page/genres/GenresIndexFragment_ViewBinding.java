/*
 * ButterKnife binding for GenresIndexFragment. The constructor looks up the refresh layout, the
 * recycler view and the empty/error view in the inflated layout and writes them into the
 * fragment's fields. unbind clears those fields again.
 */
package com.teltavik.manga.page.genres;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GenresIndexFragment_ViewBinding implements Unbinder {
    public GenresIndexFragment target;

    public GenresIndexFragment_ViewBinding(GenresIndexFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyErrorView.class);
    }

    @Override
    public void unbind() {
        GenresIndexFragment target = this.target;
        // A second unbind is rejected, because target has already been set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.emptyErrorView = null;
    }
}
