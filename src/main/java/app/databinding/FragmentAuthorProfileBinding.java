/*
 * Exposes the views of the author profile fragment layout: header title and images, a follow
 * button, a tab indicator with its container, and the author info block with name, bio and count
 * texts. Unlike an inflating binding, it attaches to a view tree that already exists. bind passes
 * R.layout.fragment_author_profile to ViewDataBinding.bind, which creates the binding whose
 * constructor stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.teltavik.manga.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentAuthorProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ShapeTextView followButton;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ConstraintLayout authorInfoView;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView countText;

    /**
     * profileLayout is stored as authorInfoView; the other stored views keep their argument names.
     * The argument order must still match the layout, because the fields are filled by position.
     */
    public FragmentAuthorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView avatarImage, ShapeTextView followButton,
            ConstraintLayout gradientLayout, FrameLayout tabContainer,
            Guideline topGuideline, ImageView backImage, ConstraintLayout profileLayout,
            ImageView shareImage, MagicIndicator tabIndicator, TextView nameText,
            ImageView verifyImage, TextView statusText, TextView bioText, TextView chapterText,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.tabContainer = tabContainer;
        this.backImage = backImage;
        this.authorInfoView = profileLayout;
        this.shareImage = shareImage;
        this.tabIndicator = tabIndicator;
        this.nameText = nameText;
        this.bioText = bioText;
        this.countText = countText;
    }

    /**
     * Uses the default component from DataBindingUtil, so most callers need only the root view.
     */
    @NonNull
    public static FragmentAuthorProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding.bind builds for this layout. The view passed in is
     * expected to be the root of a tree inflated from fragment_author_profile.
     */
    @Deprecated
    public static FragmentAuthorProfileBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentAuthorProfileBinding) bind(component, view,
                R.layout.fragment_author_profile);
    }
}
