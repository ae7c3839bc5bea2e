/*
 * Provides a side-drawer panel that shows a book's cover, name and chapter catalogue, with a
 * reversible order and a highlighted current chapter. setInfo stores the book fields and the
 * chapter list and then fills the views. getCatalogues marks the first freeChapter entries as
 * free. It then checks the chapter that was passed in or, when none is given, looks up the stored
 * chapter off the main thread and checks that one. Tapping a chapter records it as read history
 * and forwards it to the CatalogViewAction. The detail text and the order icon both go through
 * onViewClicked. ButterKnife binds the views in initView, and onDestroyView releases them.
 */
package com.teltavik.manga.base.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltavik.manga.base.db.DbHelper;
import app.image.ImageLoader;
import app.recommend.adapter.CatalogAdapter;

import app.core.main.base.network.scheduler.SchedulerProvider;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DrawerLayoutCatalogView extends LinearLayoutCompat {

  private Context mContext;
  private CatalogViewAction mAction;
  private CatalogAdapter mBookCatalogAdapter;
  @BindView(R.id.ivImage)
  public AppCompatImageView ivImage;
  @BindView(R.id.tvName)
  public AppCompatTextView tvName;
  @BindView(R.id.tvDetail)
  public AppCompatTextView tvDetail;
  @BindView(R.id.tvMenuChaptersTotal)
  public AppCompatTextView tvMenuChaptersTotal;
  @BindView(R.id.ivListOrder)
  public AppCompatImageView ivListOrder;
  @BindView(R.id.rvRangeMenu)
  public RecyclerView rvRangeMenu;
  @BindView(R.id.clContent)
  public LinearLayoutCompat clContent;
  @BindView(R.id.vLine)
  public View vLine;
  private int mBookId;
  private String mBookCover;
  private String mBookName;
  /**
   * Tracks which order icon is shown; the reversal itself is done in place on the adapter's list.
   */
  private boolean isReverse = false;
  /**
   * The same list object passed to the adapter; getCatalogues changes its items' free and checked
   * flags in place.
   */
  private List<CataloguesBean> mCataloguesData;
  private int mFreeChapter;
  private boolean mIsFree;
  /**
   * Chapter number to check; -1 from the three-argument setInfo, or any value of 0 or below, means
   * look it up in the database.
   */
  private int mCurChapter;
  private Unbinder mUnbinder;

  public DrawerLayoutCatalogView(Context context) {
    super(context);
    mContext = context;
    initView();
  }

  public DrawerLayoutCatalogView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initView();
  }

  private void initView() {
    LayoutInflater inflaterDl = LayoutInflater.from(mContext);
    // Inflated with this view as root, so the layout's children are attached before
    // ButterKnife.bind looks them up.
    View layout = inflaterDl.inflate(R.layout.view_start_draw_layout, this);
    mUnbinder = ButterKnife.bind(this);
    // Uses the layout only for LayoutParams without attaching it, then adds it once as the list
    // footer.
    View layoutEnd = LayoutInflater.from(mContext).inflate(R.layout.layout_common_recycler_end, (ViewGroup) layout, false);
    mBookCatalogAdapter = new CatalogAdapter();
    mBookCatalogAdapter.addFooterView(layoutEnd);
    rvRangeMenu.setAdapter(mBookCatalogAdapter);
  }

  /**
   * Gets the tapped item at its current position, which follows any reversal; a null item is
   * ignored.
   */
  private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
    CataloguesBean item = (CataloguesBean) adapter.getItem(position);
    if (item != null) {
      setCatalogueChecked(item.getChapter(), true);
      if (mAction != null) {
        mAction.onItemClick(item);
      }
    }
  }

  /**
   * Stores a new bean holding only the book id, chapter and checked flag; success is only logged
   * and errors are printed, so the caller is never told the result.
   */
  private void setCatalogueChecked(int chapter, boolean defaultValue) {
    CataloguesBean cataloguesBean = new CataloguesBean();
    cataloguesBean.setBookId(mBookId);
    cataloguesBean.setChapter(chapter);
    cataloguesBean.setChecked(defaultValue);
      DbHelper.getInstance().insertReadHistory(cataloguesBean)
              .subscribe((readHistoryDb) -> LogUtils.i("insertReadHistory success"), Throwable::printStackTrace);

  }

  /**
   * A null or empty chapter list leaves the adapter, the count text and the click listener as they
   * were before; the cover is always reloaded with corner value 7.
   */
  private void setCataloguesData(boolean fromFront) {
    ImageLoader.loadRoundImage(getContext(), ivImage, mBookCover, 7);
    if (mBookName != null) {
      tvName.setText(mBookName);
    }

    if (mCataloguesData != null && mCataloguesData.size() > 0) {
      mBookCatalogAdapter.setHideLock(mIsFree);
      mBookCatalogAdapter.setList(getCatalogues(mFreeChapter, mCataloguesData));
      // Example: 120 chapters gives "120 " followed by the txt_chapters string.
      tvMenuChaptersTotal.setText(mCataloguesData.size() + " " + mContext.getString(R.string.txt_chapters));
      mBookCatalogAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }
  }

  /**
   * Free status goes by list index, not chapter number: freeChapter=3 marks indexes 0 to 2 free
   * and the rest not, and 0 or less marks none free. The method returns the same list it was
   * given.
   */
  @SuppressLint("CheckResult")
  public List<CataloguesBean> getCatalogues(final int freeChapter, List<CataloguesBean> cataloguesBeanList) {
    for (int i = 0; i < cataloguesBeanList.size(); i++) {
      CataloguesBean item = cataloguesBeanList.get(i);
      if (i < freeChapter) {
        item.setFreeChapter(true);
      } else {
        item.setFreeChapter(false);
      }
    }
    // Checks only entries whose chapter equals mCurChapter; if none match, nothing is checked.
    if (mCurChapter > 0) {
      for (int i = 0; i < cataloguesBeanList.size(); i++) {
        if (cataloguesBeanList.get(i).getChapter() == mCurChapter) {
          cataloguesBeanList.get(i).setChecked(true);
        } else {
          cataloguesBeanList.get(i).setChecked(false);
        }
      }
      mBookCatalogAdapter.notifyDataSetChanged();
    } else {
      // Returns the list before the query finishes; checked marks appear later through
      // updateCheckedState. If no chapter is stored, fromCallable's null result becomes an error
      // that is only printed.
      Observable.fromCallable(() -> queryCatalogue()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe((chapter) -> updateCheckedState(cataloguesBeanList, chapter), Throwable::printStackTrace);
    }

    return cataloguesBeanList;
  }

  private CataloguesBean queryCatalogue() throws Exception {
    return DbHelper.getInstance().getChapter(mBookId);
  }

  /**
   * Ignores a result for another book, e.g. when setInfo switched books before the query returned.
   */
  private void updateCheckedState(List<CataloguesBean> cataloguesBeanList, CataloguesBean chapter) throws Exception {
    if (chapter.getBookId() == mBookId) {
      for (int i = 0; i < cataloguesBeanList.size(); i++) {
        if (cataloguesBeanList.get(i).getChapter() == chapter.getChapter()) {
          cataloguesBeanList.get(i).setChecked(true);
        } else {
          cataloguesBeanList.get(i).setChecked(false);
        }
      }
      mBookCatalogAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Call once when the view is discarded; the binding throws IllegalStateException on a second
   * unbind.
   */
  public void onDestroyView() {
    mUnbinder.unbind();
  }

  @OnClick({R.id.tvDetail, R.id.ivListOrder})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvDetail:
        if (mAction != null) {
          mAction.onDetailClick();
        }
        break;
      case R.id.ivListOrder:
        if (isReverse) {
          isReverse = false;
          ivListOrder.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_menu_down));
        } else {
          isReverse = true;
          ivListOrder.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_menu_up));
        }
        // Reverses the adapter's own list, so later positions and taps follow the new order;
        // scrolling to 0 shows the new first entry.
        Collections.reverse(mBookCatalogAdapter.getData());
        mBookCatalogAdapter.notifyDataSetChanged();
        rvRangeMenu.scrollToPosition(0);
        break;
    }
  }

  public DrawerLayoutCatalogView setCatalogViewAction(CatalogViewAction action) {
    this.mAction = action;
    return this;
  }

  public void setInfo(boolean fromFront, BookDetailsBean bookDetailsBean, List<CataloguesBean> cataloguesBeanList) {
    setInfo(fromFront, bookDetailsBean, cataloguesBeanList, -1);
  }

  /**
   * chapter is the chapter number to check, or -1 to look it up.
   */
  public void setInfo(boolean fromFront, BookDetailsBean bookDetailsBean, List<CataloguesBean> cataloguesBeanList, int chapter) {
    mBookId = bookDetailsBean.getBookId();
    mBookCover = bookDetailsBean.getCover();
    mBookName = bookDetailsBean.getBookName();
    mCataloguesData = cataloguesBeanList;
    mFreeChapter = bookDetailsBean.getFreeChapter();
    mCurChapter = chapter;
    mIsFree = bookDetailsBean.getIsFree();
    setCataloguesData(fromFront);
  }

  public interface CatalogViewAction {
    void onDetailClick();

    void onItemClick(CataloguesBean chapterId);
  }
}
