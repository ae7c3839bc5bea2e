package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landerel.cover.template.view.CoverBigView;
import com.landerel.cover.template.view.CoverBottomView;
import com.teltavik.manga.R;

/**
 * Base holding the CoverBigView and CoverBottomView of the activity_cover_temp_new layout.
 */
public abstract class ActivityCoverTempNewBinding extends ViewDataBinding {

    public final CoverBigView coverBigView;
    public final CoverBottomView coverBottomView;

    public ActivityCoverTempNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CoverBigView coverBigView, CoverBottomView coverBottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverBigView = coverBigView;
        this.coverBottomView = coverBottomView;
    }

    public static ActivityCoverTempNewBinding inflate(LayoutInflater inflater) {
        // Delegates with c.n.f_2.g() as the component.
        return inflate(inflater, c.n.f_2.g());
    }

    @Deprecated
    public static ActivityCoverTempNewBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates detached, with no parent. The caller must attach the root.
        return (ActivityCoverTempNewBinding) inflateInternal(inflater, R.layout.activity_cover_temp_new, null, false, component);
    }
}
