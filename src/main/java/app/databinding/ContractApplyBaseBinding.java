/*
 * Typed holder for the R.layout.activity_contract_apply screen. It keeps 21 of the 43 views its
 * constructor receives as public final fields. The static inflate methods build a detached view
 * tree for that layout together with its binding. The constructor takes every mapped view in a
 * fixed order, and the subclass must pass them in that same order: many neighbouring parameters
 * share a type, so a swap would still compile. The ConstraintLayout and Guideline arguments, the
 * LinearLayout rows, tvInforming and the tv...Error labels are received but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.ContractApplyOtherPlatformsLinkView;
import com.teltavik.manga.page.newauthor.ui.widget.ContractApplyRadioView;

public abstract class ContractApplyBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText editContactEmail;
    @NonNull
    public final EditText editDetailedAddress;
    @NonNull
    public final EditText editName;
    @NonNull
    public final FrameLayout frameSelectCountry;
    /**
     * Holds the view passed in as ivBack. ContractApplyBinding takes it from slot 3, which is
     * mapped from R.id.iv_back, so code that looks for iv_back should use this field.
     */
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RoundedImageView ivDeleteIdCardBack;
    @NonNull
    public final RoundedImageView ivDeleteIdCardFront;
    @NonNull
    public final RoundedImageView ivIdCardBack;
    @NonNull
    public final RoundedImageView ivIdCardFront;
    @NonNull
    public final ImageView ivIdTypeTips;
    @NonNull
    public final ContractApplyOtherPlatformsLinkView otherPlatformsLink;
    @NonNull
    public final ContractApplyRadioView radioAge;
    @NonNull
    public final ContractApplyRadioView radioContractType;
    @NonNull
    public final ContractApplyRadioView radioOtherNovelPlatforms;
    @NonNull
    public final ContractApplyRadioView radioPlannedWords;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final FrameLayout titleLayout;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvPenName;
    @NonNull
    public final TextView tvSelectCountry;
    /**
     * Uses DataBindingUtil's default component and delegates to the two-argument overload.
     */
    @Nullable
    public static ContractApplyBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ContractApplyBaseBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root is not added to any view
        // group and no parent layout params are applied at inflation. The caller must place
        // getRoot() into its window or container. The cast assumes that the binding registered for
        // this layout id extends this class.
        return (ContractApplyBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contract_apply
        , null, false, component);
    }
    public ContractApplyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit, ConstraintLayout consProcedure, EditText editContactEmail
        , EditText editDetailedAddress, EditText editName, FrameLayout frameSelectCountry
        , Guideline guidelineApplyContract2, ImageView ivBack, RoundedImageView ivDeleteIdCardBack
        , RoundedImageView ivDeleteIdCardFront, RoundedImageView ivIdCardBack
        , RoundedImageView ivIdCardFront, ImageView ivIdTypeTips, LinearLayout linearAge
        , LinearLayout linearBookName, LinearLayout linearContactEmail, LinearLayout linearContractType
        , LinearLayout linearCountryWhereYouLive, LinearLayout linearDetailedAddress, LinearLayout linearIdType
        , LinearLayout linearIdTypeTitle, LinearLayout linearName, LinearLayout linearOtherNovelPlatforms
        , LinearLayout linearPenName, LinearLayout linearPlannedWords, ContractApplyOtherPlatformsLinkView otherPlatformsLink
        , ContractApplyRadioView radioAge, ContractApplyRadioView radioContractType
        , ContractApplyRadioView radioOtherNovelPlatforms, ContractApplyRadioView radioPlannedWords
        , View statusBarView, FrameLayout titleLayout, TextView tvAgeError, TextView tvBookName
        , TextView tvContactEmailError, TextView tvContractTypeError, TextView tvDetailedAddressError
        , TextView tvEditNameError, TextView tvInforming, TextView tvPenName
        , TextView tvPlannedWordsError, TextView tvSelectCountry, TextView tvSelectCountryError) {
        // The concrete subclass passes 0 here because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editContactEmail = editContactEmail;
        this.editDetailedAddress = editDetailedAddress;
        this.editName = editName;
        this.frameSelectCountry = frameSelectCountry;
        this.closeButton = ivBack;
        this.ivDeleteIdCardBack = ivDeleteIdCardBack;
        this.ivDeleteIdCardFront = ivDeleteIdCardFront;
        this.ivIdCardBack = ivIdCardBack;
        this.ivIdCardFront = ivIdCardFront;
        this.ivIdTypeTips = ivIdTypeTips;
        this.otherPlatformsLink = otherPlatformsLink;
        this.radioAge = radioAge;
        this.radioContractType = radioContractType;
        this.radioOtherNovelPlatforms = radioOtherNovelPlatforms;
        this.radioPlannedWords = radioPlannedWords;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
        this.tvBookName = tvBookName;
        this.tvPenName = tvPenName;
        this.tvSelectCountry = tvSelectCountry;
    }
}
