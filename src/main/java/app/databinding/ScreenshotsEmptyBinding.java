/*
 * Inflates the view_screenshots_empty layout and types the result. inflate forwards to
 * inflateWithComponent with the default binding component. That method inflates under the given
 * parent, attaching only when attachToRoot is true, and casts the binding to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class ScreenshotsEmptyBinding extends ViewDataBinding {
    public ScreenshotsEmptyBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ScreenshotsEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the layout's root parameters resolve against it even when the view
        // is not attached.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ScreenshotsEmptyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ScreenshotsEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_screenshots_empty, root, attachToRoot, component);
    }
}
