/*
 * Exposes the two cover views of the activity_cover_temp_new layout, the large cover view and the
 * bottom cover view, as final fields. inflate creates the layout without a parent and casts the
 * result to this type, and the constructor stores the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landerel.cover.template.view.CoverBigView;
import com.landerel.cover.template.view.CoverBottomView;
import com.teltavik.manga.R;

public abstract class ActivityCoverTempNewBinding extends ViewDataBinding {

    public final CoverBigView bigCoverView;
    public final CoverBottomView bottomCoverView;

    /**
     * coverBigView is stored as bigCoverView and coverBottomView as bottomCoverView.
     */
    public ActivityCoverTempNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CoverBigView coverBigView, CoverBottomView coverBottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigCoverView = coverBigView;
        this.bottomCoverView = coverBottomView;
    }

    public static ActivityCoverTempNewBinding inflate(LayoutInflater inflater) {
        // Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCoverTempNewBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityCoverTempNewBinding) inflateInternal(inflater, R.layout.activity_cover_temp_new, null, false, component);
    }
}
