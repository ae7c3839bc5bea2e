/*
 * Binds an author detail screen to a BookDetailViewModel and an AuthorActions click handler. Seven
 * ObservableFields of the view model are watched under local ids 0 to 6, and a change to one sets
 * its own bit in mDirtyFlags. Setting the view model sets 0x80, and invalidateAll sets 0x200;
 * requestRebind then leads to executeBindings. That pass takes and clears the bits, re-registers
 * and reads only the fields whose masks match, and writes only the matching views. Clicks go
 * through three PositionClickListener instances that call onItemClick with codes 1 to 3, which
 * forwards each code to the current click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.teltavik.lib_basic.widget.expandable.ExpandableTextView;
import com.teltavik.manga.R;
import com.teltavik.manga.ui.author.AuthorDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.book.viewmodel.BookDetailViewModel;
import app.bindingadapter.AuthorBindingKt;
import app.bindingadapter.ImageBindingKt;
import app.listener.PositionClickListener;

/**
 * Implements the position callback so that one onItemClick method serves all three listeners built
 * in the constructor.
 */
public class AuthorDetailBinding2 extends AuthorDetailBinding implements PositionClickListener.PositionClickCallback{

  /**
   * No other layouts are included, so mapBindings gets null for included-layout data.
   */
  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps resource ids to slots in the bindings array; slots 11 to 24 are located this way, by id.
   */
  @Nullable public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {

    sViewsWithIds.put(R.id.smartRefreshLayout, 11);

    sViewsWithIds.put(R.id.nestedScrollView, 12);

    sViewsWithIds.put(R.id.clTop, 13);

    sViewsWithIds.put(R.id.bgBook, 14);

    sViewsWithIds.put(R.id.clCenter, 15);

    sViewsWithIds.put(R.id.clWorks, 16);

    sViewsWithIds.put(R.id.tvViewsTip, 17);

    sViewsWithIds.put(R.id.clReaders, 18);

    sViewsWithIds.put(R.id.tvReadersText, 19);

    sViewsWithIds.put(R.id.clLikes, 20);

    sViewsWithIds.put(R.id.tvLikesText, 21);

    sViewsWithIds.put(R.id.tvWorksTitle, 22);

    sViewsWithIds.put(R.id.rvBookList, 23);

    sViewsWithIds.put(R.id.tvToolbar, 24);
  }

  // bit mask of bindings that still have to be evaluated
  public long mDirtyFlags = -1L;

  @NonNull public final ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener backClickListener;
  @Nullable
  public final android.view.View.OnClickListener moreClickListener;
  @Nullable
  public final android.view.View.OnClickListener followClickListener;

  /**
   * Scans the inflated tree once into a 25-slot array, indexes 0 to 24, and hands it to the main
   * constructor.
   */
  public AuthorDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public AuthorDetailBinding2(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Passes 7 as the count of local observable fields, matching the ids 0 to 6 used by
    // updateRegistration and onFieldChange; the views follow the parent's parameter order, not
    // slot order.
    super(
        bindingComponent,
        root,
        7,
        ((View) bindings[8]),
        ((AppCompatImageView) bindings[14]),
        ((ConstraintLayout) bindings[15]),
        ((ConstraintLayout) bindings[20]),
        ((ConstraintLayout) bindings[18]),
        ((ConstraintLayout) bindings[13]),
        ((ConstraintLayout) bindings[16]),
        ((AppCompatImageView) bindings[1]),
        ((ImageView) bindings[9]),
        ((ImageView) bindings[10]),
        ((NestedScrollView) bindings[12]),
        ((androidx.recyclerview.widget.RecyclerView) bindings[23]),
        ((SmartRefreshLayout) bindings[11]),
        ((AppCompatTextView) bindings[2]),
        ((AppCompatTextView) bindings[6]),
        ((ExpandableTextView) bindings[7]),
        ((TextView) bindings[5]),
        ((TextView) bindings[21]),
        ((TextView) bindings[4]),
        ((TextView) bindings[19]),
        ((Toolbar) bindings[24]),
        ((TextView) bindings[3]),
        ((TextView) bindings[17]),
        ((AppCompatTextView) bindings[22]));
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    // Clears the tags that mapping read, so they are not left on the views.
    this.rootLayout.setTag(null);
    this.rootView.setTag(null);
    this.backIcon.setTag(null);
    this.avatarImage.setTag(null);
    this.coverImageView.setTag(null);
    this.nameText.setTag(null);
    this.titleText.setTag(null);
    this.introText.setTag(null);
    this.followText.setTag(null);
    this.fansText.setTag(null);
    this.worksText.setTag(null);
    // Links the root view to this binding so that it can be looked up from the view later.
    setRootTag(root);
    // Each listener carries a fixed code that onItemClick switches on: 1 for follow, 2 for back
    // and 3 for more. They are built before invalidateAll so that the pass it schedules has
    // non-null listeners to attach.
    backClickListener = new PositionClickListener(this, 2);
    moreClickListener = new PositionClickListener(this, 3);
    followClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x200, which every mask in executeBindings includes, so the
   * next pass re-reads every field and reattaches the listeners.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  /**
   * Stays true while any bit is set, including 0x100 from setClickHandler, until executeBindings
   * zeroes the mask.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Only marks 0x100, and no mask in executeBindings tests that bit. onItemClick reads
   * mClickHandler at click time, so a new handler takes effect without any view being rewritten.
   */
  @Override
  public void setClickHandler(@Nullable AuthorDetailActivity.AuthorActions clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(com.teltavik.manga.BR.clickHandler);
    super.requestRebind();
  }
  /**
   * Sets 0x80, which every per-field mask includes. The next pass therefore re-reads all seven
   * fields from the new view model and moves each registration to its ObservableFields; a null
   * view model leaves the views with null or false.
   */
  @Override
  public void setViewModel(@Nullable BookDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.teltavik.manga.BR.viewModel);
    super.requestRebind();
  }

  /**
   * Returns false for any id other than viewModel or clickHandler, so callers can tell the
   * variable is not part of this layout.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.teltavik.manga.BR.viewModel == variableId) {
      setViewModel((BookDetailViewModel) variable);
    }
    else if (com.teltavik.manga.BR.clickHandler == variableId) {
      setClickHandler((AuthorDetailActivity.AuthorActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * localFieldId is the index passed to updateRegistration in executeBindings: 0 is cover, 1
   * onLibrary, 2 tags, 3 intro, 4 title, 5 score and 6 state. A true result makes the base class
   * schedule a rebind, and unknown ids return false.
   */
  @Override
  public boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId
  ) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelFollowed((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelDesc((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelBackground((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelLevel((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * ObservableField reports a value change with field id 0; only then is bit 0x1 set and true
   * returned. The six handlers below repeat this with bits 0x2 through 0x40.
   */
  public final boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelFollowed(ObservableField<Boolean> viewModelFollowed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelNickname(ObservableField<String> viewModelNickname, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelDesc(ObservableField<String> viewModelDesc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelAvatar(ObservableField<String> viewModelAvatar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelBackground(ObservableField<String> viewModelBackground, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLevel(ObservableField<String> viewModelLevel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads mClickHandler into a local on every click, so a handler set after binding is used and a
   * null handler turns the click into a no-op. Codes other than 1 to 3 do nothing.
   */
  @Override
  public final void onItemClick(int position, View view) {
    switch (position) {
      case 1: {
        // clickHandler::toggleLike
        AuthorDetailActivity.AuthorActions clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.toggleLike();
        }
        break;
      }
      case 2: {
        // clickHandler::onBackClick
        AuthorDetailActivity.AuthorActions clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onBackClick();
        }
        break;
      }
      case 3: {
        // clickHandler::share
        AuthorDetailActivity.AuthorActions clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.share();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // Taking and zeroing the mask under the lock means a change that arrives during this pass sets
    // fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay null or false unless their block runs. Each value is written to a view
    // only under the same mask that read it, so a default never overwrites a view whose bits are
    // clear.
    java.lang.String viewModelScoreGet = null;
    boolean viewModelFollowedGet = false;
    java.lang.String viewModelIntroGet = null;
    java.lang.String viewModelTagsGet = null;
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelCoverGet = null;
    java.lang.String viewModelStateGet = null;
    BookDetailViewModel viewModel = mViewModel;

    // 0x2ff is the union of bits 0..7 and 0x200. Any field change, a new view model or invalidateAll
    // enters this block.
    if ((dirtyFlags & 0x2ffL) != 0) {
        // Example: after only the score field changes, dirtyFlags is 0x20, and 0x20 & 0x281 is 0.
        // Cover is therefore neither re-registered nor read, and only the 0x2a0 blocks run.
        if ((dirtyFlags & 0x281L) != 0) {
              ObservableField<String> viewModelCover = null;
              if (viewModel != null) {
                viewModelCover = viewModel.getCover();
              }
              // Registers on the current ObservableField and drops the listener on any earlier
              // one; with a null view model this only unregisters slot 0.
              updateRegistration(0, viewModelCover);
              if (viewModelCover != null) {
                // read viewModel.cover.get()
                viewModelCoverGet = viewModelCover.get();
              }
        }
        if ((dirtyFlags & 0x282L) != 0) {
              ObservableField<Boolean> viewModelOnLibrary = null;
              if (viewModel != null) {
                viewModelOnLibrary = viewModel.getOnLibrary();
              }
              updateRegistration(1, viewModelOnLibrary);
              // read viewModel.onLibrary.get()
              viewModelFollowedGet = ViewDataBinding.safeUnbox(viewModelOnLibrary != null ? viewModelOnLibrary.get() : null);
        }
        if ((dirtyFlags & 0x284L) != 0) {
              ObservableField<String> viewModelTags = null;
              if (viewModel != null) {
                viewModelTags = viewModel.getTags();
              }
              updateRegistration(2, viewModelTags);
              if (viewModelTags != null) {
                // read viewModel.tags.get()
                viewModelTagsGet = viewModelTags.get();
              }
        }
        if ((dirtyFlags & 0x288L) != 0) {
              ObservableField<String> viewModelIntro = null;
              if (viewModel != null) {
                viewModelIntro = viewModel.getIntro();
              }
              updateRegistration(3, viewModelIntro);
              if (viewModelIntro != null) {
                // read viewModel.intro.get()
                viewModelIntroGet = viewModelIntro.get();
              }
        }
        if ((dirtyFlags & 0x290L) != 0) {
              ObservableField<String> viewModelTitle = null;
              if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
              }
              updateRegistration(4, viewModelTitle);
              if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
              }
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
              ObservableField<String> viewModelScore = null;
              if (viewModel != null) {
                viewModelScore = viewModel.getScore();
              }
              updateRegistration(5, viewModelScore);
              if (viewModelScore != null) {
                // read viewModel.score.get()
                viewModelScoreGet = viewModelScore.get();
              }
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
              ObservableField<String> viewModelState = null;
              if (viewModel != null) {
                viewModelState = viewModel.getState();
              }
              updateRegistration(6, viewModelState);
              if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelStateGet = viewModelState.get();
              }
        }
    }
    // The score value drives both rootView, through setVisibleWhenNotEmpty, and introText, through
    // bindExpandableContent.
    if ((dirtyFlags & 0x2a0L) != 0) {
      AuthorBindingKt.setVisibleWhenNotEmpty(this.rootView, viewModelScoreGet);
      AuthorBindingKt.bindExpandableContent(this.introText, viewModelScoreGet);
    }
    if ((dirtyFlags & 0x290L) != 0) {
      // Loads the title value into backIcon, with the ic_default_avatar drawable passed as the
      // third argument.
      ImageBindingKt.loadImage(this.backIcon, viewModelTitleGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backIcon.getContext(), R.drawable.ic_default_avatar));
    }
    // Listeners are attached only on a full invalidation, since the same three instances are kept
    // for the binding's lifetime.
    if ((dirtyFlags & 0x200L) != 0) {
      this.avatarImage.setOnClickListener(this.backClickListener);
      this.coverImageView.setOnClickListener(this.moreClickListener);
      this.titleText.setOnClickListener(this.followClickListener);
    }
    // nameText shows the cover field under bit 0x1. The blocks below pair titleText with
    // onLibrary, followText with tags, fansText with state and worksText with intro.
    if ((dirtyFlags & 0x281L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelCoverGet);
    }
    if ((dirtyFlags & 0x282L) != 0) {
      AuthorBindingKt.setAuthorLikeState(this.titleText, viewModelFollowedGet);
    }
    if ((dirtyFlags & 0x284L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, viewModelTagsGet);
    }
    if ((dirtyFlags & 0x2c0L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, viewModelStateGet);
    }
    if ((dirtyFlags & 0x288L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksText, viewModelIntroGet);
    }
  }
}
