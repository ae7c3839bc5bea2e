package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.book.viewmodel.BookDetailViewModel;

import com.teltavik.lib_basic.widget.expandable.ExpandableTextView;
import com.teltavik.manga.ui.author.AuthorDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding with two variables, a click handler and a view model; a subclass implements both
 * setters.
 */
public abstract class AuthorDetailBinding extends ViewDataBinding {
  public final View bgToolbar;

  public final AppCompatImageView ivBack;

  public final ImageView mIvHead;

  public final ImageView mIvHeadBg;

  /**
   * Not final and not set in the constructor, so it is null until assigned.
   */
  public AuthorDetailActivity.AuthorActions mClickHandler;

  /**
   * Also null until assigned; nothing here sets it.
   */
  public BookDetailViewModel mViewModel;

  public final RecyclerView recyclerView;

  public final AppCompatTextView screeningView;

  public final AppCompatTextView sortView;

  public final ExpandableTextView tviIntro;

  public final TextView tvBookAuthor;

  public final TextView tvFollowDesc;

  public final TextView tvUserOpusCount;

  /**
   * Only eleven of the twenty-four view parameters are kept in fields. The rest, such as
   * refreshLayout, toolbar and scrollView, cannot be reached through this binding. Parameter order
   * must match the subclass's super call.
   */
  public AuthorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgToolbar, AppCompatImageView ivBack, ConstraintLayout llFollow,
      ConstraintLayout llOpus, ConstraintLayout llSearch, ConstraintLayout llTitle, ConstraintLayout llTitle1,
      AppCompatImageView mIvBack, ImageView mIvHead, ImageView mIvHeadBg,
      NestedScrollView scrollView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      AppCompatTextView screeningView, AppCompatTextView sortView,
      ExpandableTextView tviIntro, TextView tvBookAuthor, TextView tvFollowCount,
      TextView tvFollowDesc, TextView tvOpusDesc, Toolbar toolbar, TextView tvUserOpusCount,
      TextView tvUserOpusCountDesc, AppCompatTextView tvUserOpusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgToolbar = bgToolbar;
    // The ivBack field takes the mIvBack argument; the ivBack argument is not stored.
    this.ivBack = mIvBack;
    this.mIvHead = mIvHead;
    this.mIvHeadBg = mIvHeadBg;
    this.recyclerView = recyclerView;
    this.screeningView = screeningView;
    this.sortView = sortView;
    this.tviIntro = tviIntro;
    this.tvBookAuthor = tvBookAuthor;
    this.tvFollowDesc = tvFollowDesc;
    this.tvUserOpusCount = tvUserOpusCount;
  }

  public abstract void setClickHandler(AuthorDetailActivity.AuthorActions clickHandler);

  public abstract void setViewModel(BookDetailViewModel viewModel);
}
