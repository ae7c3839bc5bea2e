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

/**
 * Base binding for activity_create_novel. It holds views only and declares no variable setters.
 */
public abstract class ActivityCreateNovelBinding extends ViewDataBinding {
  public final EditText ivUploadCover;

  public final TextView ivUploadCoverHint;

  public final EditText secondEditText;

  public final TextView mLoadMoreAuthorView;

  public final RoundedImageView ivCover;

  public final FrameLayout ivCount;

  public final CoverTempNewView ivCoverTempNew;

  public final EditText thirdEditText;

  public final TextView mTvContractView;

  public final LinearLayout titleRl;

  public final TextView mTvPostCommitView;

  public final TextView mTvPriceView;

  public final View line;

  public final TextView tvBgTextSize;

  public final ImageView ivBgColorText;

  public final ImageView ivBgColorTextInvert;

  public final ImageView thirdImageView;

  public final ScrollView scrollView;

  public final View secondView;

  public final FrameLayout mTvAuthorView;

  public final FrameLayout thirdFrameLayout;

  public final ConstraintLayout firstConstraintLayout;

  public final RecyclerView rvAuthorView;

  public final TextView tvBgTextType;

  public final View thirdView;

  public final TextView tvMore;

  public final RequiredTextView mTvAuthorBriefPreviewView;

  public final FrameLayout fourthFrameLayout;

  public final TextView tvPrivilegeLevelOfEmployees;

  public final TextView tvSubmitContract;

  public final AppCompatTextView tvSubmitContractCancel;

  public final AppCompatTextView tvSubmitContractConfirm;

  public final CoverTempView tvTitleCover;

  public final TextView tvTitleCount;

  public final TextView twelfthTextView;

  public final ConstraintLayout secondConstraintLayout;

  public final View fourthView;

  public final TextView thirteenthTextView;

  /**
   * Positional constructor: a subclass passes mapped views in exactly this order. Moving, adding
   * or dropping a parameter shifts every later view into the wrong field. The compiler catches
   * this only where the types no longer match.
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
    // _localFieldCount is the number of observable fields the subclass tracks. It is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // shapeConstraintLayout, requiredTextView, fourthImageView, secondLinearLayout,
    // thirdLinearLayout and fourteenthTextView are accepted but kept in no field, so code cannot
    // reach those views through this binding.
    this.ivUploadCover = ivUploadCover;
    this.ivUploadCoverHint = ivUploadCoverHint;
    this.secondEditText = secondEditText;
    this.mLoadMoreAuthorView = mLoadMoreAuthorView;
    this.ivCover = ivCover;
    this.ivCount = ivCount;
    this.ivCoverTempNew = ivCoverTempNew;
    this.thirdEditText = thirdEditText;
    this.mTvContractView = mTvContractView;
    this.titleRl = titleRl;
    this.mTvPostCommitView = mTvPostCommitView;
    this.mTvPriceView = mTvPriceView;
    this.line = line;
    this.tvBgTextSize = tvBgTextSize;
    this.ivBgColorText = ivBgColorText;
    this.ivBgColorTextInvert = ivBgColorTextInvert;
    this.thirdImageView = thirdImageView;
    this.scrollView = scrollView;
    this.secondView = secondView;
    this.mTvAuthorView = mTvAuthorView;
    this.thirdFrameLayout = thirdFrameLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.rvAuthorView = rvAuthorView;
    this.tvBgTextType = tvBgTextType;
    this.thirdView = thirdView;
    this.tvMore = tvMore;
    this.mTvAuthorBriefPreviewView = mTvAuthorBriefPreviewView;
    this.fourthFrameLayout = fourthFrameLayout;
    this.tvPrivilegeLevelOfEmployees = tvPrivilegeLevelOfEmployees;
    this.tvSubmitContract = tvSubmitContract;
    this.tvSubmitContractCancel = tvSubmitContractCancel;
    this.tvSubmitContractConfirm = tvSubmitContractConfirm;
    this.tvTitleCover = tvTitleCover;
    this.tvTitleCount = tvTitleCount;
    this.twelfthTextView = twelfthTextView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.fourthView = fourthView;
    this.thirteenthTextView = thirteenthTextView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
   * resolved against a parent. The caller must add the root view itself.
   */
  public static ActivityCreateNovelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit DataBindingComponent; the one-argument overload passes the default
   * component.
   */
  @Deprecated
  public static ActivityCreateNovelBinding inflate(LayoutInflater inflater,
      Object component) {
    return ((ActivityCreateNovelBinding)inflateInternal(inflater, R.layout.activity_create_novel, null, false, component));
  }
}
