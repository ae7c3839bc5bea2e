/*
 * Provides the abstract binding base for an author detail layout. Its constructor takes the
 * layout's views and keeps eleven of them in final fields. It also has two public fields for a
 * click handler and a BookDetailViewModel, together with abstract setters named for them that a
 * subclass must implement. It has no inflate or bind methods of its own, so instances come only
 * from a subclass.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AuthorDetailBinding extends ViewDataBinding {
  public final View rootView;

  public final AppCompatImageView avatarImage;

  public final ImageView backIcon;

  public final ImageView coverImageView;

  /**
   * Nothing in this class assigns it, so it stays null until something sets it.
   */
  public AuthorDetailActivity.AuthorActions mClickHandler;

  /**
   * Like mClickHandler, this field is left null here and has no final modifier, so it can be
   * replaced after construction.
   */
  public BookDetailViewModel mViewModel;

  public final RecyclerView recycler;

  public final AppCompatTextView followText;

  public final AppCompatTextView fansText;

  public final ExpandableTextView introText;

  public final TextView nameText;

  public final TextView titleText;

  public final TextView worksText;

  /**
   * Fields are filled by argument position, and the names differ. For example, mIvBack becomes
   * avatarImage, mIvHead becomes backIcon, mIvHeadBg becomes coverImageView and bgToolbar becomes
   * rootView, so callers must keep this exact order.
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
    this.rootView = bgToolbar;
    this.avatarImage = mIvBack;
    this.backIcon = mIvHead;
    this.coverImageView = mIvHeadBg;
    this.recycler = recyclerView;
    this.followText = screeningView;
    this.fansText = sortView;
    this.introText = tviIntro;
    this.nameText = tvBookAuthor;
    // titleText takes tvFollowDesc, while tvFollowCount, the argument before it, is not stored.
    this.titleText = tvFollowDesc;
    this.worksText = tvUserOpusCount;
  }

  public abstract void setClickHandler(AuthorDetailActivity.AuthorActions clickHandler);

  public abstract void setViewModel(BookDetailViewModel viewModel);
}
