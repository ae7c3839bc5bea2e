/*
 * Provides the abstract binding base for the create-novel screen. It holds final references to
 * that layout's views, which its constructor receives as arguments and stores. Its static inflate
 * methods build an instance from the activity_create_novel layout. Because the class is abstract,
 * it is only ever created as a subclass, and that subclass passes the views to this constructor.
 * Callers normally use inflate(inflater), which forwards to the deprecated overload with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.ui.widget.CoverTempNewView;
import com.teltavik.manga.page.newauthor.ui.widget.CoverTempView;
import com.teltavik.manga.page.newauthor.ui.widget.RequiredTextView;

public abstract class ActivityCreateNovelBinding extends ViewDataBinding {
  public final EditText titleEdit;

  public final TextView titleCounter;

  public final EditText summaryEdit;

  public final TextView summaryCounter;

  public final RoundedImageView coverImage;

  public final FrameLayout coverButton;

  public final CoverTempNewView coverTempNew;

  public final EditText tagEdit;

  public final TextView tagCounter;

  public final LinearLayout tagLayout;

  public final TextView categoryText;

  public final TextView genderText;

  public final View line;

  public final TextView hintText;

  public final ImageView arrowImage;

  public final ImageView closeImage;

  public final ImageView clearImage;

  public final ScrollView contentScroll;

  public final View secondView;

  public final FrameLayout backText;

  public final FrameLayout progressFrame;

  public final ConstraintLayout constraintRoot;

  public final RecyclerView coverRecycler;

  public final TextView frameTwo;

  public final View thirdView;

  public final TextView publishText;

  public final RequiredTextView requiredTitle;

  public final FrameLayout fourthFrameLayout;

  public final TextView descText;

  public final TextView typeText;

  public final AppCompatTextView nextText;

  public final AppCompatTextView tvSubmitContractConfirm;

  public final CoverTempView coverTemp;

  public final TextView wordCountText;

  public final TextView errorText;

  public final ConstraintLayout bottomLayout;

  public final View fourthView;

  public final TextView footerText;

  /**
   * Each field is filled by the argument at a fixed position, and many argument names differ from
   * the field they fill. For example, ivUploadCover becomes titleEdit, ivUploadCoverHint becomes
   * titleCounter and tvBgTextType becomes frameTwo. Several arguments share a type, so a reordered
   * call still compiles but silently puts views into the wrong fields.
   */
  public ActivityCreateNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ivUploadCover, ShapeConstraintLayout shapeConstraintLayout, TextView ivUploadCoverHint,
      EditText secondEditText, TextView mLoadMoreAuthorView, RoundedImageView ivCover,
      FrameLayout ivCount, CoverTempNewView ivCoverTempNew, EditText thirdEditText,
      TextView mTvContractView, LinearLayout titleRl, TextView mTvPostCommitView,
      TextView mTvPriceView, View line, TextView tvBgTextSize, RequiredTextView requiredTextView,
      ImageView ivBgColorText, ImageView ivBgColorTextInvert, ImageView thirdImageView,
      ImageView fourthImageView, LinearLayout secondLinearLayout, ScrollView scrollView,
      View secondView, FrameLayout mTvAuthorView, FrameLayout thirdFrameLayout,
      ConstraintLayout firstConstraintLayout, RecyclerView rvAuthorView, TextView tvBgTextType,
      View thirdView, TextView tvMore, RequiredTextView mTvAuthorBriefPreviewView,
      FrameLayout fourthFrameLayout, TextView tvPrivilegeLevelOfEmployees, TextView tvSubmitContract,
      AppCompatTextView tvSubmitContractCancel, AppCompatTextView tvSubmitContractConfirm,
      CoverTempView tvTitleCover, TextView tvTitleCount, LinearLayout thirdLinearLayout,
      TextView twelfthTextView, ConstraintLayout secondConstraintLayout, View fourthView,
      TextView thirteenthTextView, TextView fourteenthTextView) {
    // Java requires this call first; the view fields are assigned only after the base binding is
    // set up with the component, root and observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleEdit = ivUploadCover;
    this.titleCounter = ivUploadCoverHint;
    this.summaryEdit = secondEditText;
    this.summaryCounter = mLoadMoreAuthorView;
    this.coverImage = ivCover;
    this.coverButton = ivCount;
    this.coverTempNew = ivCoverTempNew;
    this.tagEdit = thirdEditText;
    this.tagCounter = mTvContractView;
    this.tagLayout = titleRl;
    this.categoryText = mTvPostCommitView;
    this.genderText = mTvPriceView;
    this.line = line;
    this.hintText = tvBgTextSize;
    this.arrowImage = ivBgColorText;
    this.closeImage = ivBgColorTextInvert;
    this.clearImage = thirdImageView;
    this.contentScroll = scrollView;
    this.secondView = secondView;
    this.backText = mTvAuthorView;
    this.progressFrame = thirdFrameLayout;
    this.constraintRoot = firstConstraintLayout;
    this.coverRecycler = rvAuthorView;
    this.frameTwo = tvBgTextType;
    this.thirdView = thirdView;
    this.publishText = tvMore;
    // requiredTitle takes mTvAuthorBriefPreviewView, not the earlier requiredTextView argument,
    // even though both have the RequiredTextView type.
    this.requiredTitle = mTvAuthorBriefPreviewView;
    this.fourthFrameLayout = fourthFrameLayout;
    this.descText = tvPrivilegeLevelOfEmployees;
    this.typeText = tvSubmitContract;
    // nextText and tvSubmitContractConfirm come from two adjacent AppCompatTextView arguments. If
    // a caller swaps them, the code still compiles and the two views are exchanged.
    this.nextText = tvSubmitContractCancel;
    this.tvSubmitContractConfirm = tvSubmitContractConfirm;
    this.coverTemp = tvTitleCover;
    this.wordCountText = tvTitleCount;
    this.errorText = twelfthTextView;
    this.bottomLayout = secondConstraintLayout;
    this.fourthView = fourthView;
    this.footerText = thirteenthTextView;
  }

  /**
   * Inflates with the default DataBindingComponent from DataBindingUtil, which is null when none
   * has been set.
   */
  public static ActivityCreateNovelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateNovelBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached. The cast throws
    // ClassCastException if the layout yields a different binding type.
    return ((ActivityCreateNovelBinding)inflateInternal(inflater, R.layout.activity_create_novel, null, false, component));
  }
}
