/*
 * Abstract view holder for R.layout.activity_work_details. The framework passes the inflated
 * widgets to the constructor, which stores each in a public final field that screen code reads
 * after inflating. The constructor renames values as it stores them, so several parameter names
 * differ from the field they fill. The ImageView passed as coverImage ends up in backButton,
 * avatarImage in coverBackground, and roundedImage in the coverImage field. The static inflate
 * methods create the concrete binding with no parent view.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WorkDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button editButton;
    @NonNull
    public final ConstraintLayout headerContent;
    @NonNull
    public final FrameLayout floatingHeader;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView coverBackground;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final ImageView selectAllButton;
    @NonNull
    public final LinearLayout ongoingLabel;
    @NonNull
    public final LinearLayout chaptersLabel;
    @NonNull
    public final LinearLayout addToLibraryLabel;
    @NonNull
    public final LinearLayout readersLabel;
    @NonNull
    public final LinearLayout wordsLabel;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView tabList;
    @NonNull
    public final RecyclerView floatingTabList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TitleLayout titleBar;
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
    public final TextView contractSignedLabel;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final ViewPagerForScrollView pager;

    /**
     * Arguments are matched by position. The many ImageView, LinearLayout and TextView parameters
     * share types, so a reordered call compiles but fills fields with the wrong views. The
     * renaming in the body means a field's name says nothing about which parameter name it came
     * from.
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
        // Must come first so the framework holds the component, root and local field count before
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // actionButton is kept as editButton, headerLayout as headerContent and frameLayout as
        // floatingHeader.
        this.editButton = actionButton;
        this.headerContent = headerLayout;
        this.floatingHeader = frameLayout;
        // Code reading backButton gets the ImageView passed as coverImage, while the field named
        // coverImage holds the RoundedImageView passed as roundedImage.
        this.backButton = coverImage;
        this.coverBackground = avatarImage;
        this.coverImage = roundedImage;
        // imageOne, imageTwo and imageThree become moreButton, selectAllIcon and selectAllButton,
        // in that order.
        this.moreButton = imageOne;
        this.selectAllIcon = imageTwo;
        this.selectAllButton = imageThree;
        // layoutOne to layoutFive map in order to ongoingLabel, chaptersLabel, addToLibraryLabel,
        // readersLabel and wordsLabel.
        this.ongoingLabel = layoutOne;
        this.chaptersLabel = layoutTwo;
        this.addToLibraryLabel = layoutThree;
        this.readersLabel = layoutFour;
        this.wordsLabel = layoutFive;
        this.scrollView = scrollView;
        // recyclerTop is stored as tabList and recyclerBottom as floatingTabList.
        this.tabList = recyclerTop;
        this.floatingTabList = recyclerBottom;
        this.refreshLayout = refreshLayout;
        this.closeIcon = closeIcon;
        this.dividerView = dividerView;
        // The TitleLayout passed as titleLayout is the one kept in titleBar.
        this.titleBar = titleLayout;
        this.descriptionText = descriptionText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        // Only textSix is renamed, to contractSignedLabel. The other text views keep their
        // parameter names.
        this.contractSignedLabel = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.pager = pager;
    }

    @NonNull
    public static WorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's process-wide default component, so any custom adapters must be
        // registered there first.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkDetailsBinding inflateWithComponent(@NonNull
                                                                  LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller places the binding's root. The
        // cast assumes the layout's generated binding extends this class.
        return (WorkDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_work_details,
                null, false, component);
    }
}
