/*
 * Gives typed access to the title, subtitle, CoverTempView, cover view, list and footer of the
 * activity_cover_temp layout, and inflates that layout. inflate supplies the default binding
 * component to inflateWithComponent, which inflates without a parent and casts the result. The six
 * fields are final and are set once in the constructor by the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.CoverTempView;

public abstract class CoverTempBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final CoverTempView coverTemp;

    @NonNull
    public final View coverView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View footer;

    /**
     * _localFieldCount sizes the superclass's table of observed fields. The view arguments arrive
     * already located from the inflated layout.
     */
    public CoverTempBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView title,
            CoverTempView coverTemp,
            View coverView,
            RecyclerView recycler,
            TextView subtitle,
            View footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.coverTemp = coverTemp;
        this.coverView = coverView;
        this.recycler = recycler;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @NonNull
    public static CoverTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverTempBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the layout parameters on the XML root are not applied until the view
        // is added to a container.
        return (CoverTempBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cover_temp, null, false, component);
    }
}
