/*
 * Holds the ranking content row's views, a horizontal HRecyclerView with title and subtitle texts.
 * It inflates R.layout.view_rank_content either with the default binding component through inflate
 * or with a given component through inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class RankContentBinding extends ViewDataBinding {
    // views
    public final com.teltavik.manga.page.discover.widget.HRecyclerView horizontalRecyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public RankContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teltavik.manga.page.discover.widget.HRecyclerView horizontalRecyclerView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    // Methods
    public static RankContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithComponent, so both entry points share one inflation path.
        return RankContentBinding.inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RankContentBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal uses root's layout params and adds the view to root only when
        // attachToRoot is true. The cast expects the layout to produce a RankContentBinding.
        return (RankContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_rank_content, root, attachToRoot, bindingComponent);
    }
}
