/*
 * Holds the views of a three-tab bar. Each tab (write, discover, profile) has a LinearLayout
 * container, an ImageView icon and a TextView label, and each is exposed as a public final field.
 * The three-argument inflate uses the default binding component. The four-argument form inflates
 * R.layout.view_author_home_tab under the given parent and casts the result to this type. The
 * constructor copies each argument into the field with the same name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class ViewAuthorHomeTabBinding extends ViewDataBinding {

    public final ImageView ivDiscover;
    public final ImageView ivProfile;
    public final ImageView ivWrite;
    public final LinearLayout linearDiscover;
    public final LinearLayout linearProfile;
    public final LinearLayout linearWrite;
    public final TextView tvDiscover;
    public final TextView tvProfile;
    public final TextView tvWrite;

    /**
     * Parameters are grouped by view type rather than by tab: the three ImageViews, then the three
     * LinearLayouts, then the three TextViews, each group ordered discover, profile, write.
     */
    public ViewAuthorHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivDiscover, ImageView ivProfile, ImageView ivWrite, LinearLayout linearDiscover,
        LinearLayout linearProfile, LinearLayout linearWrite, TextView tvDiscover,
        TextView tvProfile, TextView tvWrite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDiscover = ivDiscover;
        this.ivProfile = ivProfile;
        this.ivWrite = ivWrite;
        this.linearDiscover = linearDiscover;
        this.linearProfile = linearProfile;
        this.linearWrite = linearWrite;
        this.tvDiscover = tvDiscover;
        this.tvProfile = tvProfile;
        this.tvWrite = tvWrite;
    }

    public static ViewAuthorHomeTabBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true requires a non-null root, since inflation adds the layout to that parent.
     */
    @Deprecated
    public static ViewAuthorHomeTabBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewAuthorHomeTabBinding) inflateInternal(inflater, R.layout.view_author_home_tab, root, attachToRoot, component);
    }
}
