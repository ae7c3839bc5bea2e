/*
 * Holds typed references to the back image, list, status-bar spacer and title frame of the
 * activity_add_bind_way layout, and inflates that layout. inflate passes the default binding
 * component to inflateWithComponent, which inflates the layout with no parent and casts the result
 * to this type. The concrete AddBindWayBinding subclass locates the four views and fills these
 * final fields once, through this class's constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class AddBindWayBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final FrameLayout titleLayout;

    /**
     * The views arrive already located from the inflated layout; _localFieldCount sizes the
     * superclass's table of observed fields, and the subclass passes 0 for it.
     */
    public AddBindWayBaseBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView backImage,
            RecyclerView recycler,
            View statusBarView,
            FrameLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.recycler = recycler;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static AddBindWayBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddBindWayBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach set to false, the caller must add the returned root view
        // to a window or container itself.
        return (AddBindWayBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bind_way, null, false, component);
    }
}
