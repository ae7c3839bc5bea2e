package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;

/**
 * Binding for R.layout.dialog_read_reward_explain. Every view field is final and assigned once in
 * the constructor, so the references never change for the life of the binding.
 */
public abstract class DialogReadRewardExplainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rewardFrame;

    @NonNull
    public final FrameLayout rewardFrameTwo;

    @NonNull
    public final FrameLayout rewardFrameThree;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final RoundedImageView rewardAvatar;

    @NonNull
    public final RoundedImageView rewardAvatarTwo;

    @NonNull
    public final RoundedImageView rewardAvatarThree;

    @NonNull
    public final ContentLoadingProgressBar rewardProgress;

    @NonNull
    public final ContentLoadingProgressBar rewardProgressTwo;

    @NonNull
    public final ContentLoadingProgressBar rewardProgressThree;

    @NonNull
    public final TextView rewardTitle;

    @NonNull
    public final TextView rewardSubtitle;

    @NonNull
    public final TextView rewardCount;

    @NonNull
    public final TextView rewardTimer;

    @NonNull
    public final TextView rewardDesc;

    @NonNull
    public final TextView rewardAction;

    /**
     * Arguments are matched by position, not by name. Many neighbouring parameters share a type,
     * such as the run of TextViews, so reordering them still compiles but wires the wrong view to
     * a field.
     */
    public DialogReadRewardExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rewardFrame, FrameLayout rewardFrameTwo, FrameLayout rewardFrameThree,
            ImageView rewardImage, RoundedImageView rewardAvatar, RoundedImageView rewardAvatarTwo,
            RoundedImageView rewardAvatarThree, ContentLoadingProgressBar rewardProgress,
            ContentLoadingProgressBar rewardProgressTwo,
            ContentLoadingProgressBar rewardProgressThree, TextView rewardTitle, TextView rewardSubtitle,
            TextView rewardLabel, TextView rewardCount, TextView rewardTimer, TextView rewardDesc,
            TextView rewardAction, TextView rewardNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardFrame = rewardFrame;
        this.rewardFrameTwo = rewardFrameTwo;
        this.rewardFrameThree = rewardFrameThree;
        this.rewardImage = rewardImage;
        this.rewardAvatar = rewardAvatar;
        this.rewardAvatarTwo = rewardAvatarTwo;
        this.rewardAvatarThree = rewardAvatarThree;
        this.rewardProgress = rewardProgress;
        this.rewardProgressTwo = rewardProgressTwo;
        this.rewardProgressThree = rewardProgressThree;
        this.rewardTitle = rewardTitle;
        this.rewardSubtitle = rewardSubtitle;
        this.rewardCount = rewardCount;
        this.rewardTimer = rewardTimer;
        this.rewardDesc = rewardDesc;
        this.rewardAction = rewardAction;
    }

    @NonNull
    public static DialogReadRewardExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil. When attachToRoot is false,
        // root only supplies layout parameters and the view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReadRewardExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding; the cast holds because it is given this
        // class's own layout id.
        return (DialogReadRewardExplainBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_read_reward_explain, root, attachToRoot, component);
    }
}
