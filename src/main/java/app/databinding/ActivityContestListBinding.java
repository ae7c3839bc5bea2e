/*
 * Holds direct references to the five identified views of the contest list screen and offers a
 * static inflate entry point. inflate supplies the default binding component to inflateInternal,
 * which inflates the layout and casts the resulting binding. A concrete subclass fills the fields
 * through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class ActivityContestListBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvConfirm;
    public final View statusBarView;
    public final FrameLayout titleLayout;

    public ActivityContestListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , RecyclerView recyclerView
            , TextView textView
            , View statusBarView
            , FrameLayout titleLayout
    ) {
        // The local field count sizes the base class's observer slots; the concrete subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount );
        this.ivBack = imageView;
        this.recyclerView = recyclerView;
        this.tvConfirm = textView;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
    }

    public static ActivityContestListBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContestListBinding inflateInternal(LayoutInflater inflater, Object _bindingComponent) {
        // The parent is null and attachToParent is false, so the root comes back detached and the
        // caller must add it to a window or container itself.
        return (ActivityContestListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contest_list, null, false, _bindingComponent);
    }

}
