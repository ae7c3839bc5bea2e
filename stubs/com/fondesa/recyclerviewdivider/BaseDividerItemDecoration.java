/* Stand-in for the fondesa recycler-view-divider's BaseDividerItemDecoration (not served here): an
   ItemDecoration that attaches itself to a RecyclerView. */
package com.fondesa.recyclerviewdivider;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {

    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }
}
