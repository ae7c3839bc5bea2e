/*
 * Holds the view references for the author information screen, which is inflated from the
 * activity_author_information_new layout. The constructor receives the layout's views in a fixed
 * parameter order and stores the sixteen that have fields here. A concrete subclass fills in the
 * binding logic. The static inflate helpers create the view tree and cast the result to this type,
 * so callers can reach the views directly without lookups by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

@SuppressWarnings("unchecked")
public abstract class ActivityAuthorInformationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGender;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    /**
     * Final, like every view field here, so it points at the same view for the binding's whole
     * lifetime.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNickName;
    @NonNull
    public final android.widget.FrameLayout submitLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etSelfIntro;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHintNickName;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHintSelfIntro;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHintEmail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHead;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGender;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubmit;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.TextView tvNickName;

    /**
     * The parameter order is a contract with subclasses, which pass views positionally. Reordering
     * or inserting a parameter shifts every argument after it and breaks the casts in
     * ActivityAuthorInformationImplBinding.
     */
    public ActivityAuthorInformationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clEmail
            , androidx.constraintlayout.widget.ConstraintLayout clEtSelfIntro
            , androidx.constraintlayout.widget.ConstraintLayout clGender
            , androidx.constraintlayout.widget.ConstraintLayout clHead
            , androidx.constraintlayout.widget.ConstraintLayout clNickName
            , androidx.constraintlayout.widget.ConstraintLayout clSelfIntro
            , androidx.appcompat.widget.AppCompatEditText etSelfIntro
            , androidx.appcompat.widget.AppCompatImageView ivHead
            , android.widget.ScrollView scScrollView
            , android.view.View statusBarView
            , android.widget.FrameLayout submitLayout
            , com.teltavik.manga.base.widgets.SimpleTitleView titleView
            , android.widget.TextView tvEmail
            , androidx.appcompat.widget.AppCompatTextView tvEmailAddress
            , androidx.appcompat.widget.AppCompatTextView tvGender
            , androidx.appcompat.widget.AppCompatTextView tvGenderText
            , androidx.appcompat.widget.AppCompatTextView tvHintEmail
            , androidx.appcompat.widget.AppCompatTextView tvHintNickname
            , androidx.appcompat.widget.AppCompatTextView tvHintSelfIntro
            , android.widget.TextView tvNickName
            , androidx.appcompat.widget.AppCompatTextView tvNickname
            , androidx.appcompat.widget.AppCompatTextView tvNum
            , androidx.appcompat.widget.AppCompatTextView tvPenNameTip
            , androidx.appcompat.widget.AppCompatTextView tvSelfIntros
            , androidx.appcompat.widget.AppCompatTextView tvSubmit
    ) {
        // The count is forwarded unchanged. ActivityAuthorInformationImplBinding passes 0 because
        // it registers no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.clEmail = (androidx.constraintlayout.widget.ConstraintLayout) clEmail;
        this.clGender = (androidx.constraintlayout.widget.ConstraintLayout) clGender;
        this.clHead = (androidx.constraintlayout.widget.ConstraintLayout) clHead;
        this.clNickName = (androidx.constraintlayout.widget.ConstraintLayout) clNickName;
        this.etSelfIntro = (androidx.appcompat.widget.AppCompatEditText) etSelfIntro;
        // Field and parameter names differ here: the ivAvatar field is filled from the ivHead
        // parameter.
        this.ivAvatar = (androidx.appcompat.widget.AppCompatImageView) ivHead;
        this.statusBarView = (android.view.View) statusBarView;
        this.submitLayout = (android.widget.FrameLayout) submitLayout;
        this.tvEmail = (android.widget.TextView) tvEmail;
        this.tvGender = (androidx.appcompat.widget.AppCompatTextView) tvGender;
        this.tvHintEmail = (androidx.appcompat.widget.AppCompatTextView) tvHintEmail;
        // The field is spelled tvHintNickName, but the parameter is tvHintNickname. tvNickName and
        // tvNickname are two separate parameters, and the tvNickName field is filled from
        // tvNickName.
        this.tvHintNickName = (androidx.appcompat.widget.AppCompatTextView) tvHintNickname;
        this.tvHintSelfIntro = (androidx.appcompat.widget.AppCompatTextView) tvHintSelfIntro;
        this.tvNickName = (android.widget.TextView) tvNickName;
        this.tvNum = (androidx.appcompat.widget.AppCompatTextView) tvNum;
        this.tvSubmit = (androidx.appcompat.widget.AppCompatTextView) tvSubmit;
    }

    /**
     * Uses the default component registered with DataBindingUtil. The layout is inflated with no
     * parent and attachToRoot false, so the returned root is detached and carries no parent layout
     * params until the caller attaches it.
     */
    public static ActivityAuthorInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only if the binding produced for activity_author_information_new extends
     * this class. A null component is passed through unchanged.
     */
    @Deprecated
    public static ActivityAuthorInformationBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAuthorInformationBinding) inflateInternal(inflater, R.layout.activity_author_information_new, null, false, component);
    }
}
