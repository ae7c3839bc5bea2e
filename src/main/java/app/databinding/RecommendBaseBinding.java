/*
 * Base holder for the recommendation layouts. A subclass such as RecommendDialogBinding locates
 * the views and passes them in, and this class keeps the empty/error view, the recycler and three
 * texts as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecommendBaseBinding extends ViewDataBinding {
    // views
    public final com.teltavik.manga.base.widgets.EmptyErrorView emptyErrorView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView keepReadingText;
    public final android.widget.TextView quitText;
    public final android.widget.TextView recommendDescriptionsText;
    /**
     * This parameter order fixes the order in which every subclass must pass its cast views.
     */
    public RecommendBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout conBottom
        , com.teltavik.manga.base.widgets.EmptyErrorView emptyErrorView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView keepReadingText
        , android.widget.TextView quitText
        , android.widget.TextView recommendDescriptionsText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyErrorView = emptyErrorView;
        this.recyclerView = recyclerView;
        this.keepReadingText = keepReadingText;
        this.quitText = quitText;
        this.recommendDescriptionsText = recommendDescriptionsText;
    }
}
