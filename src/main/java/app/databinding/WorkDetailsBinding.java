package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.TitleLayout;
import com.teltavik.manga.page.newauthor.ui.widget.ExpandableTextView;
import com.teltavik.manga.page.newauthor.ui.widget.ViewPagerForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed references to the views of activity_work_details.
 */
public abstract class WorkDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final LinearLayout layoutFive;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerTop;
    @NonNull
    public final RecyclerView recyclerBottom;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TitleLayout titleLayout;
    /**
     * This ExpandableTextView is the page.newauthor.ui.widget class, not the lib_basic one that
     * bindExpandableContent takes.
     */
    @NonNull
    public final ExpandableTextView descriptionText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final ViewPagerForScrollView pager;

    /**
     * The leading actionStatePayProgress argument is a TitleLayout, like titleLayout, but only
     * titleLayout is stored. Two same-typed parameters also mean a swapped call compiles. The same
     * holds for the many TextView, ImageView and LinearLayout parameters, whose order alone
     * decides which view each field holds.
     */
    public WorkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TitleLayout actionStatePayProgress, Button actionButton,
                                 ConstraintLayout headerLayout, FrameLayout frameLayout,
                                 ImageView coverImage, ImageView avatarImage,
                                 RoundedImageView roundedImage, ImageView imageOne,
                                 ImageView imageTwo, ImageView imageThree, LinearLayout layoutOne,
                                 LinearLayout layoutTwo, LinearLayout layoutThree,
                                 LinearLayout layoutFour, LinearLayout layoutFive,
                                 NestedScrollView scrollView, RecyclerView recyclerTop,
                                 RecyclerView recyclerBottom, SmartRefreshLayout refreshLayout,
                                 ImageView closeIcon, View dividerView, TitleLayout titleLayout,
                                 ExpandableTextView descriptionText, TextView textOne,
                                 TextView textTwo, TextView textThree, TextView textFour,
                                 TextView textFive, TextView textSix, TextView textSeven,
                                 TextView textEight, ViewPagerForScrollView pager) {
        // The parent constructor runs first, so no field here is set while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.roundedImage = roundedImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.scrollView = scrollView;
        this.recyclerTop = recyclerTop;
        this.recyclerBottom = recyclerBottom;
        this.refreshLayout = refreshLayout;
        this.closeIcon = closeIcon;
        this.dividerView = dividerView;
        this.titleLayout = titleLayout;
        this.descriptionText = descriptionText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.pager = pager;
    }

    @NonNull
    public static WorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, so both paths inflate the same layout.
        return inflateWithComponent(inflater, c.n.f_2.g());
    }

    @Deprecated
    @NonNull
    public static WorkDetailsBinding inflateWithComponent(@NonNull
                                                                  LayoutInflater inflater, @Nullable Object component) {
        // The null parent and attach false leave the caller to add the root to a container.
        return (WorkDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_work_details,
                null, false, component);
    }
}
