/*
 * Abstract binding for the tag selection layout that exposes five views: an image, a list, a text,
 * a background view and a frame container. inflate supplies the default component to
 * inflateInternal, which inflates the layout detached from any parent and casts the result. A
 * subclass provides the views through the constructor.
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

public abstract class ActivitySelectTagBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final View backgroundView;
    public final FrameLayout container;

    public ActivitySelectTagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , RecyclerView recyclerView
            , TextView textView
            , View backgroundView
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.backgroundView = backgroundView;
        this.container = container;
    }

    public static ActivitySelectTagBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectTagBinding inflateInternal(LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and attachToParent false, the returned root gets no layout parameters
        // from a container until the caller adds it.
        return (ActivitySelectTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_tag, null, false, _bindingComponent);
    }

}
