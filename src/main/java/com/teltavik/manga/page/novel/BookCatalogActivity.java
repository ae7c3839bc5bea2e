/*
 * Shows one book's chapter catalogue, plus a grid of chapter ranges that jumps the list to a
 * range. `start` packs the book id and current chapter into the launch bundle, and `initViews`
 * reads them back. `initViews` then builds both lists and asks the presenter to load the
 * catalogue. The presenter answers through `bookCatalogData`, which fills both adapters and wires
 * their item clicks. Ordering, range selection and menu visibility live in shared fields that the
 * click handlers read and update, so `initCatalogList` and `initRangeMenu` must run before any
 * data callback arrives.
 */
package com.teltavik.manga.page.novel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;
import com.teltavik.manga.page.novel.bean.CatalogueStatusVOSBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.mvp.BookCatalogPresenter;

import app.shared.core.base.adapter.WrapperAdapter;
import app.reader.core.base.recycler.RecyclerUtil;
import app.common.Navigator;
import app.mvp.ErrorViewHelper;
import app.novel.reader.page.novel.contract.IBookCatalogPresenter;
import app.novel.reader.page.novel.contract.IBookCatalogView;
import com.teltavik.manga.base.widgets.GridSpacingItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     desc   : 目录列表页面
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class BookCatalogActivity extends BaseMvpActivity<IBookCatalogPresenter> implements IBookCatalogView {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fl_range_menu)
    public FrameLayout flRangeMenu;
    @BindView(R.id.rv_range_menu)
    public RecyclerView rvRangeMenu;
    @BindView(R.id.v_line)
    public View vLine;
    @BindView(R.id.iv_arrow_down)
    public ImageView ivArrowDown;
    @BindView(R.id.tv_chapters_total)
    public TextView tvChaptersTotal;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView; //空页面错误页面

    /**
     * Wraps `catalogItemsAdapter` and is the adapter actually attached to `mRecyclerView`, so list
     * changes are announced through it rather than through the inner adapter.
     */
    public WrapperAdapter catalogAdapter;
    public RecyclerUtil<CataloguesBean> catalogItemsAdapter;
    public RecyclerUtil<CatalogueStatusVOSBean> rangeAdapter;
    /**
     * The same list object returned by the loaded bean, and the one shown by `rangeAdapter`, so
     * `setSelect` calls made here show up in the range grid.
     */
    public List<CatalogueStatusVOSBean> catalogueStatusList;
    /**
     * Grid position of the last selected range; it starts at 0, so the first unselect clears item
     * 0.
     */
    public int currentIndex = 0;
    /**
     * True while the chapter list is shown in reverse; range clicks read it to turn a chapter
     * range into a list position.
     */
    public boolean reversed = false;
    public boolean rangeMenuShown = false;
    //加载数据的 bookId
    public int bookId;
    //当前章节
    public int bookChapter;

    /**
     * The bundle keys must match the ones `initViews` reads; a missing key reads back as 0 there.
     */
    public static void start(Context context, int bookId, int bookChapter) {
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", bookId);
        bundle.putInt("book_chapter", bookChapter);
        Navigator.launch(context, BookCatalogActivity.class, bundle);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_catalog_list);
    }

    @OnClick({R.id.iv_list_order, R.id.cl_catalog, R.id.fl_range_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list_order:
                // Reverses the adapter's data list in place, repaints through the wrapper and
                // returns to the top. The range selection is cleared and the menu closed.
                reversed = !reversed;
                Collections.reverse(catalogItemsAdapter.getData());
                catalogAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(0);

                unselectPrevious(catalogueStatusList);
                hideRangeMenu();
                break;

            case R.id.cl_catalog:
                // The catalogue header toggles the range menu; tapping the menu's own frame only
                // closes it.
                if (rangeMenuShown) {
                    hideRangeMenu();
                } else {
                    showRangeMenu();
                }
                break;

            case R.id.fl_range_menu:
                hideRangeMenu();

                break;

            default:
        }
    }

    /**
     * Skips a null, empty or too short list, so a stale `currentIndex` never indexes past the end;
     * `currentIndex` itself is left unchanged.
     */
    public final void unselectPrevious(List<CatalogueStatusVOSBean> catalogueStatusList) {
        if (catalogueStatusList == null || catalogueStatusList.size() <= 0 || currentIndex >= catalogueStatusList.size()) return;
        catalogueStatusList.get(currentIndex).setSelect(false);
        rangeAdapter.notifyItemChanged(currentIndex);
    }

    /**
     * Hides the divider while the menu is open and turns the arrow to 90 degrees; `hideRangeMenu`
     * undoes each step and sets -90.
     */
    public final void showRangeMenu() {
        rangeMenuShown = true;
        vLine.setVisibility(View.GONE);
        flRangeMenu.setVisibility(View.VISIBLE);
        ivArrowDown.setRotation(90);
    }

    public final void hideRangeMenu() {
        rangeMenuShown = false;
        vLine.setVisibility(View.VISIBLE);
        flRangeMenu.setVisibility(View.GONE);
        ivArrowDown.setRotation(-90);
    }

    @Override
    public BookCatalogPresenter createPresenter() {
        return new BookCatalogPresenter(this);
    }

    @Override
    public void initViews() {
        //初始化bookId
        bookId = getIntent().getIntExtra("book_id", 0);
        // With no extras both fields are 0; id 0 still passes the `>= 0` check below, so a request
        // is still sent.
        bookChapter = getIntent().getIntExtra("book_chapter", 0);

        // Creates the adapters that `bookCatalogData` fills, so this must come before the load
        // request.
        initCatalogList();
        initRangeMenu();
        //从接口获取目录
        if (bookId >= 0) {
            //一些初始化操作 数据请求
            showLoadingDialog();
            mPresenter.loadBookCatalog(bookId);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bookCatalogData(BookDetailCataloguesBean bookDetailCataloguesBean) {
        // 加载目录
        if (bookDetailCataloguesBean != null) {
            // Kept so `unselectPrevious` can clear the old selection from inside the range click
            // handler.
            catalogueStatusList = bookDetailCataloguesBean.getCatalogueStatusS();

            if (bookDetailCataloguesBean.getCatalogues() != null && bookDetailCataloguesBean.getCatalogues().size() > 0) {
                // Marks the open chapter as checked before the list is handed to the adapter.
                catalogItemsAdapter.setDataList(getCataloguesWithChecked(bookChapter, bookDetailCataloguesBean.getCatalogues()));

                catalogAdapter.notifyDataSetChanged();

                // For 120 catalogue entries this shows "120 " followed by the chapters string.
                tvChaptersTotal.setText(bookDetailCataloguesBean.getCatalogues().size() + " " + getString(R.string.txt_chapters));

                catalogItemsAdapter.setOnItemClickListener(new RecyclerUtil.OnItemClickListener<CataloguesBean>() {

                    @Override
                    public void onItemClick(View view, RecyclerView parent, int position, CataloguesBean bean) {
                        // Tapping the chapter that is already open does nothing; any other row
                        // opens the reader at that chapter.
                        if (bean.chapter == bookChapter) return;
                        ReadBookActivity.start(BookCatalogActivity.this, bookId, bean.chapter);
                    }
                });
            }

            // The range grid is refreshed even when there are no chapters.
            rangeAdapter.refreshDataList(bookDetailCataloguesBean.getCatalogueStatusS());
            rangeAdapter.setOnItemClickListener(new RecyclerUtil.OnItemClickListener<CatalogueStatusVOSBean>() {
                @Override
                public void onItemClick(View view, RecyclerView parent, int position, CatalogueStatusVOSBean bean) {
                if ( bookDetailCataloguesBean.getCatalogueStatusS() == null ||  bookDetailCataloguesBean.getCatalogueStatusS().size() == 0) {
                    return;
                }

                    unselectPrevious(catalogueStatusList);

                    bookDetailCataloguesBean.getCatalogueStatusS().get(position).setSelect(true);
                    rangeAdapter.notifyItemChanged(position);

                    currentIndex = position;

                    // With 100 items and a range whose end index is 40, reversed order scrolls to
                    // 100 - 40 = 60. Otherwise a start index of 21 scrolls to 20.
                    if (reversed) {
                        scrollToItem(catalogItemsAdapter.getItemCount() - bean.getEndIndex());
                    } else {
                        scrollToItem(bean.getStartIndex() - 1);
                    }

                    // Posted so the menu hides after the current click dispatch and the
                    // `notifyItemChanged` above have run.
                    rvRangeMenu.post(BookCatalogActivity.this::hideRangeMenu);
                }
        });
    }
}

/**
 * 初始化Catalog列表
 */
public final void initCatalogList() {
    // The inner adapter is reused if it already exists, but a new wrapper is made and attached on
    // every call.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    if (catalogItemsAdapter == null) {
        catalogItemsAdapter = new RecyclerUtil<>(R.layout.item_view_catalog, this);
    }
    catalogAdapter = new WrapperAdapter(catalogItemsAdapter);
    catalogAdapter.setWrapEnabled(true);
    mRecyclerView.setAdapter(catalogAdapter);
}

/**
 * 初始化Catalog的范围
 */
public final void initRangeMenu() {
    float space = 5.0F;
    // Four columns with 5 dp spacing, matching the four-span grid manager below.
    GridSpacingItemDecoration itemDecoration =
            new GridSpacingItemDecoration(4, ConvertUtils.dp2px(space), false);
    rvRangeMenu.addItemDecoration(itemDecoration);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    rvRangeMenu.setLayoutManager(gridLayoutManager);
    if (rangeAdapter == null) {
        rangeAdapter = new RecyclerUtil<>(R.layout.item_view_range_catalog, this);
    }
    rvRangeMenu.setAdapter(rangeAdapter);
}

/**
 * 获取catalog的数据，并标记当前章节
 */
public List<CataloguesBean> getCataloguesWithChecked(int bookChapter, List<CataloguesBean> catalogues) {
    // Returns null for an empty input; `bookCatalogData` only calls this with a non-empty list.
    if (catalogues == null || catalogues.size() == 0) {
        return null;
    }

    // A chapter below 1, such as the default 0, leaves every checked flag as it was.
    if (bookChapter < 1) {
        return catalogues;
    }
    for (CataloguesBean item : catalogues) {
        // Every item is rewritten, so only entries whose chapter equals `bookChapter` stay
        // checked, and duplicates are all checked.
        item.setChecked(item.getChapter() == bookChapter ? true : false);
    }

    return catalogues;
}

public final void scrollToItem(int position) {
    // A start index of 0 yields -1 and is ignored; the cast below relies on the linear manager set
    // in `initCatalogList`.
    if (mRecyclerView != null && position != -1) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}

/**
 * 以下是触发错误事件时的处理
 */
private void onRetryClicked(View view) {

    showLoadingDialog();
    mPresenter.loadBookCatalog(bookId);
}

@Override
public void showMessage(String message) {
    ErrorViewHelper.showErrorToast(this, message);
}

@Override
public void showMessage(int resId) {
    ErrorViewHelper.showErrorCode(this, resId);
}

@Override
public void showMessage(String reqCode, int resId) {
    ErrorViewHelper.showErrorUnlessIgnored(this, reqCode, resId);
}

@Override
public void showLoadingDialog() {
    // The empty/error view doubles as the loading indicator, shown with an empty message.
    if (emptyErrorView == null) return;
    emptyErrorView.setVisibility(View.VISIBLE);
    emptyErrorView.showEmptyView("", "2");
}


/**
 * 没有内容错误加载页面
 */
@Override
public void showEmptyErrorView(String errorMsg, String errorCode) {
    if (emptyErrorView == null) return;
    emptyErrorView.setVisibility(View.VISIBLE);
    emptyErrorView.showEmptyView(errorMsg, errorCode);
    // The retry listener is installed each time the error view is shown, replacing any earlier
    // one.
    emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClicked);
}

@Override
public void hideEmptyErrorView() {
    if (emptyErrorView == null) return;
    emptyErrorView.setVisibility(View.GONE);
}

@Override
public void hideLoadingDialog() {
    if (emptyErrorView == null) return;
    // Unlike `hideEmptyErrorView`, this goes through the view's own `setVisibilityGone`.
    emptyErrorView.setVisibilityGone();
}

@Override
public EmptyErrorView getErrorView() {
    // Looks the view up through the helper rather than returning the bound `emptyErrorView` field.
    return ErrorViewHelper.findErrorView(this);
}

@Override
public void onPointerCaptureChanged(boolean hasCapture) {
}
}
