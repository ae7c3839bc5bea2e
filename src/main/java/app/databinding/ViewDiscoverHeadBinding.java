/*
 * Holds the view references for the discover header layout, view_discover_head: a banner, a root
 * ConstraintLayout, a LinearLayout and several TextViews, all fixed at construction. The static
 * helpers inflate that layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

@SuppressWarnings("unchecked")
public abstract class ViewDiscoverHeadBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final com.youth.banner.Banner bannerView;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvAward;

    /**
     * Subclasses pass views in this parameter order, which differs from the field order above. A
     * reorder here breaks every positional call.
     */
    public ViewDiscoverHeadBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , com.youth.banner.Banner bannerView
            , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
            , android.widget.TextView tvTitle
            , android.widget.TextView tvAward
            , android.widget.TextView tvCount
            , android.widget.TextView tvSubtitle
            , android.widget.TextView tvName
            , android.widget.LinearLayout llContent
    ) {
        // localFieldCount is forwarded as given. This class registers no observables itself.
        super(bindingComponent, root, localFieldCount);
        this.bannerView = (com.youth.banner.Banner) bannerView;
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) layoutRoot;
        this.tvTitle = (android.widget.TextView) tvTitle;
        this.tvAward = (android.widget.TextView) tvAward;
        this.tvCount = (android.widget.TextView) tvCount;
        // The tvService field is filled from the tvSubtitle parameter.
        this.tvService = (android.widget.TextView) tvSubtitle;
        this.tvName = (android.widget.TextView) tvName;
        this.llContent = (android.widget.LinearLayout) llContent;
    }

    /**
     * With attachToRoot false, root only supplies layout params. With true, the header is added to
     * root at once.
     */
    public static ViewDiscoverHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDiscoverHeadBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only while the binding for view_discover_head extends this class.
        return (ViewDiscoverHeadBinding) inflateInternal(inflater, R.layout.view_discover_head, root, attachToRoot, component);
    }
}
