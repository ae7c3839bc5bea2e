/*
 * Gives typed access to the views of the read-reward explanation dialog: three steps that each
 * pair an image, a progress bar, an award text and a time text, plus the frames and close image
 * around them. Both inflate overloads hand R.layout.dialog_read_reward_explain to
 * ViewDataBinding.inflateInternal. That call builds the view tree and returns it as this binding,
 * whose constructor stores each view.
 */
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

public abstract class DialogReadRewardExplainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout tvWelfare;

    @NonNull
    public final FrameLayout ivBack;

    @NonNull
    public final FrameLayout rewardFrameThree;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundedImageView ivStepFirst;

    @NonNull
    public final RoundedImageView ivStepSecond;

    @NonNull
    public final RoundedImageView ivStepThird;

    @NonNull
    public final ContentLoadingProgressBar pbFirst;

    @NonNull
    public final ContentLoadingProgressBar pbSecond;

    @NonNull
    public final ContentLoadingProgressBar pbThird;

    @NonNull
    public final TextView tvAwardFirst;

    @NonNull
    public final TextView tvTimeFirst;

    @NonNull
    public final TextView tvAwardSecond;

    @NonNull
    public final TextView tvTimeSecond;

    @NonNull
    public final TextView tvAwardThird;

    @NonNull
    public final TextView tvTimeThird;

    /**
     * Arguments are assigned by position, not by name. rewardFrame becomes tvWelfare,
     * rewardFrameTwo becomes ivBack and rewardImage becomes ivClose. rewardTitle and
     * rewardSubtitle fill the first award and time texts, rewardCount and rewardTimer the second
     * pair, and rewardDesc and rewardAction the third. Reordering the parameters therefore
     * silently rewires which view each field points at.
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
        this.tvWelfare = rewardFrame;
        this.ivBack = rewardFrameTwo;
        this.rewardFrameThree = rewardFrameThree;
        this.ivClose = rewardImage;
        this.ivStepFirst = rewardAvatar;
        this.ivStepSecond = rewardAvatarTwo;
        this.ivStepThird = rewardAvatarThree;
        this.pbFirst = rewardProgress;
        this.pbSecond = rewardProgressTwo;
        this.pbThird = rewardProgressThree;
        this.tvAwardFirst = rewardTitle;
        this.tvTimeFirst = rewardSubtitle;
        this.tvAwardSecond = rewardCount;
        this.tvTimeSecond = rewardTimer;
        this.tvAwardThird = rewardDesc;
        this.tvTimeThird = rewardAction;
    }

    /**
     * Supplies the default binding component from DataBindingUtil, so callers without a custom
     * component can use this overload.
     */
    @NonNull
    public static DialogReadRewardExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts what inflateInternal returns for this layout. With attachToRoot true the inflated view
     * is added to root; with false, root only supplies layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static DialogReadRewardExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (DialogReadRewardExplainBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_read_reward_explain, root, attachToRoot, component);
    }
}
