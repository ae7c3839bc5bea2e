/*
 * Keeps final, typed references to twelve views of the activity_read_last layout, among them a
 * SmartRefreshLayout, a ScaleInRecyclerView, a RecyclerView and an ExpandableTextView. A subclass
 * passes the views in constructor order, and the static inflate methods create the instance
 * through ViewDataBinding.inflateInternal with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.lib_basic.widget.expandable.ExpandableTextView;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.teltavik.manga.page.discover.widget.ScaleInRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityReadLastBinding extends ViewDataBinding {
    public final RoundedImageView ivAuthorAvatar;
    public final ScaleInRecyclerView recyclerLastReadRecommend;
    public final RecyclerView recyclerTag;
    public final SmartRefreshLayout smartRefreshLayout;
    public final View statusBarView;
    public final SimpleTitleView titleView;
    public final TextView tvAuthorName;
    public final TextView tvBookName;
    public final ExpandableTextView tvIntro;
    public final TextView tvNote;
    public final TextView tvSimilarBooks;
    public final TextView tvToLibrary;

    /**
     * Each argument is stored under its own name, so field names match the parameter list one to
     * one, unlike the cashout binding.
     */
    public ActivityReadLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView ivAuthorAvatar, ScaleInRecyclerView recyclerLastReadRecommend,
        RecyclerView recyclerTag, SmartRefreshLayout smartRefreshLayout, View statusBarView,
        SimpleTitleView titleView, TextView tvAuthorName, TextView tvBookName,
        ExpandableTextView tvIntro, TextView tvNote, TextView tvSimilarBooks,
        TextView tvToLibrary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthorAvatar = ivAuthorAvatar;
        this.recyclerLastReadRecommend = recyclerLastReadRecommend;
        this.recyclerTag = recyclerTag;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusBarView = statusBarView;
        this.titleView = titleView;
        this.tvAuthorName = tvAuthorName;
        this.tvBookName = tvBookName;
        this.tvIntro = tvIntro;
        this.tvNote = tvNote;
        this.tvSimilarBooks = tvSimilarBooks;
        this.tvToLibrary = tvToLibrary;
    }

    /**
     * Takes the default component from DataBindingUtil and forwards to the overload below.
     */
    public static ActivityReadLastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReadLastBinding inflate(LayoutInflater inflater,
        Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and the
        // caller must attach it, for example through setContentView.
        return (ActivityReadLastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_read_last, null, false, component);
    }
}
