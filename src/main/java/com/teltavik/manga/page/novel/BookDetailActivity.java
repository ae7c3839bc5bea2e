/*
 * Shows a novel's detail screen and keeps it in step with the shelf, the unlocks and the reading
 * progress. The book id arrives as an int extra and is passed to the presenter, which answers
 * through the IBookDetailView callbacks. bindBookDetails stores the result in bookDetails, which
 * nearly every other method reads, so they check it for null first. From the screen the user can
 * change the shelf, open the catalogue drawer, start reading, share, batch-unlock chapters or open
 * the author page. EventBus events and the stored read history change that same bookDetails, and a
 * scroll listener fades the title bar in as the page scrolls.
 */
package com.teltavik.manga.page.novel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.lib_basic.widget.expandable.ExpandableTextView;
import com.teltavik.lib_basic.widget.expandable.StatusType;
import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DrawerLayoutCatalogView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.MyCustomDialog;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;
import com.teltavik.manga.page.novel.mvp.BookDetailPresenter;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;
import com.teltavik.manga.page.share.XShare;
import com.teltavik.manga.ui.author.AuthorDetailActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.teltavik.common.utils.ToastUtils;
import app.account.AccountHelper;
import app.account.AccountService;
import analytics.EventLogger;
import app.config.AppConstants;
import com.teltavik.manga.base.db.DbHelper;
import com.teltavik.manga.base.common.ChapterDownloadedEvent;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.novel.core.base.util.ActivityTabBindingBase;
import app.image.ImageLoader;
import app.common.ListJoiner;
import app.common.Navigator;
import app.common.SpUtils;
import app.mvp.ErrorViewHelper;
import app.recommend.adapter.TagsAdapter;
import app.recommend.adapter.SimilarBooksAdapter;
import app.reader.core.page.novel.chapter.ChapterContentManager;
import app.reader.core.page.novel.event.BookUnlockEvent;
import app.novel.reader.page.novel.contract.IBookDetailPresenter;
import app.novel.reader.page.novel.contract.IBookDetailView;
import e.w.b.h.f.state.PageState;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as an account source. The bookId string is set once from the
 * intent and is parsed back to an int wherever an int is needed. The bookDetails field stays null
 * until the first successful detail load, so click and event handlers do nothing for the book
 * while it is null.
 */
@SuppressLint("NonConstantResourceId")
public class BookDetailActivity extends BaseMvpActivity<IBookDetailPresenter> implements IBookDetailView,
    AccountService {
    /**
     * 加入书架后奖励弹框
     */
    public MyCustomDialog coinAwardDialog;

    /**
     * 包裹整个布局
     */
    @BindView(R.id.frame_root)
    public FrameLayout frameRoot;

    /**
     * 刷新Layout
     */
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;


    /**
     * 滚动ScrollView
     */
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    /**
     * 滚动标题
     */
    @BindView(R.id.clTitle)
    public ConstraintLayout clTitle;

    /**
     * 作者信息
     */
    @BindView(R.id.clContent)
    public ConstraintLayout clContent;

    /**
     * 标签
     */
    @BindView(R.id.clTags)
    public ConstraintLayout clTags;

    /**
     * Toolbar
     */
    @BindView(R.id.tvToolbar)
    public Toolbar tvToolbar;

    /**
     * 书的id
     */
    public String bookId;

    /**
     * 书的详细信息
     */
    public BookDetailsBean bookDetails;

    /**
     * 背景图片
     */
    @BindView(R.id.bgBook)
    public AppCompatImageView bgBook;

    /**
     * 小图片封面
     */
    @BindView(R.id.ivBookImage)
    public AppCompatImageView ivBookImage;

    /**
     * 作者头像
     */
    @BindView(R.id.ivAuthorHeader)
    public AppCompatImageView ivAuthorHeader;

    /**
     * 作者名字
     */
    @BindView(R.id.tvAuthorName)
    public AppCompatTextView tvAuthorName;

    /**
     * 书的名字
     */
    @BindView(R.id.tvBookName)
    public TextView tvBookName;

    /**
     * 简介虚线
     */
    @BindView(R.id.ivDottedLine)
    public AppCompatImageView ivDottedLine;

    /**
     * 阅读量
     */
    @BindView(R.id.tvViews)
    public TextView tvViews;

    /**
     * 本书评分
     */
    @BindView(R.id.tvScore)
    public TextView tvScore;

    /**
     * 开始阅读
     */
    @BindView(R.id.tvStartRead)
    public TextView tvStartRead;

    /**
     * 书的简介
     */
    @BindView(R.id.tvIntro)
    public ExpandableTextView tvIntro;

    /**
     * 本书更新完结状态
     */
    @BindView(R.id.tvStateName)
    public TextView tvStateName;

    /**
     * 本书更新到的章节数
     */
    @BindView(R.id.tvChaptersTotal)
    public TextView tvChaptersTotal;

    /**
     * 相似书籍
     */
    @BindView(R.id.tvSimilarBooks)
    public TextView tvSimilarBooks;

    /**
     * 标题
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * 换一批相似的书
     */
    @BindView(R.id.llRefresh)
    public LinearLayoutCompat llRefresh;

    /**
     * 书架按钮的svg动画
     */
    @BindView(R.id.svImage)
    public SVGAImageView svImage;

    /**
     * 加入书架按钮
     */
    @BindView(R.id.ivLikeAdd)
    public ImageView ivLikeAdd;

    /**
     * 删除书架按钮
     */
    @BindView(R.id.ivLikeDel)
    public ImageView ivLikeDel;

    /**
     * 标签类型
     */
    @BindView(R.id.rvTags)
    public RecyclerView rvTags;

    /**
     * 排名分类
     */
    @BindView(R.id.tvTypes)
    public TextView tvTypes;

    /**
     * 排名
     */
    @BindView(R.id.tvAdventureNum)
    public AppCompatTextView tvAdventureNum;

    /**
     * 标签以前的点
     */
    @BindView(R.id.iv_tag_point)
    public ImageView iv_tag_point;

    /**
     * top列表里面的数量
     */
    @BindView(R.id.tv_top_num)
    public TextView tv_top_num;

    /**
     * 折扣
     */
    @BindView(R.id.tv_discount)
    public TextView tvDiscount;

    /**
     * 排名百分比
     */
    @BindView(R.id.tvPercent)
    public AppCompatTextView tvPercent;

    /**
     * 排名百分比
     */
    @BindView(R.id.llPercent)
    public LinearLayoutCompat llPercent;

    /**
     * 批量解锁入口
     */
    @BindView(R.id.flDownloadContainer)
    public FrameLayout downloadContainer;

    /**
     * 标签列表
     */
    public List<BookDetailsBean.TagsBean> tags = new ArrayList<>();

    /**
     * 相似书籍列表
     */
    @BindView(R.id.recommendRecyclerView)
    public RecyclerView recommendRecyclerView;

    /**
     * 错误页面
     */
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;

    /**
     * 第一章节
     */
    @BindView(R.id.clChapterOneContent)
    public ConstraintLayout clChapterOneContent;

    /**
     * 第一章节名字
     */
    @BindView(R.id.tvChapterOne)
    public AppCompatTextView tvChapterOne;

    /**
     * 第一章节内容
     */
    @BindView(R.id.tvContent)
    public AppCompatTextView tvContent;

    /**
     * 水印
     */
    @BindView(R.id.watermark)
    public WatermarkTextView watermark;
    /**
     * 抽屉
     */
    @BindView(R.id.dlDrawerLayout)
    public DrawerLayout dlDrawerLayout;
    /**
     * 抽屉目录View
     */
    @BindView(R.id.dlDrawerLayoutCatalogView)
    public DrawerLayoutCatalogView dlDrawerLayoutCatalogView;

    /**
     * 动画对象
     */
    public ActivityTabBindingBase likeAnimator;

    /**
     * 标签列表
     */
    public TagsAdapter tagsAdapter;

    //类型标签
    public BookDetailsBean.TagsBean typeTag;

    /**
     * 相似书籍列表
     */
    public SimilarBooksAdapter recommendAdapter;

    /**
     * 相似书籍列表
     */
    public List<LastReadRecommend.LastReadRecommendItem> recommendList = new ArrayList<>();

    /**
     * Catalogue order flag passed to the drawer when it opens; onResume sets it back to false, so
     * the drawer opens in the default order after each resume.
     */
    public boolean catalogueReversed = false;

    /**
     * 书籍目录
     */
    public List<CataloguesBean> catalogues;

    /**
     * 标记滚动位置
     */
    public int scrollOffset = 0;

    @Override
    public void initLayout() {
        // FLAG_SECURE makes Android block screenshots and screen recording of this window,
        // including the chapter preview text.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_book_detail);
    }

    /**
     * Keeps the catalogue drawer locked closed so an edge swipe cannot open it; only the catalogue
     * entry in onViewClicked opens it.
     */
    public final void initDrawer() {
        //侧滑
        dlDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Toggles the lock with the drawer's state: unlocked while open so the user can swipe it
        // shut, locked again once closed.
        dlDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                dlDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // A clickable drawer view takes taps on its empty areas itself, so they do not
                // reach the detail content underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                dlDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // A tap on the catalogue view's own background closes the drawer.
        dlDrawerLayoutCatalogView.setOnClickListener(view -> closeDrawer(view));

        dlDrawerLayoutCatalogView.setCatalogViewAction(new DrawerLayoutCatalogView.CatalogViewAction() {
            @Override
            public void onDetailClick() {
                if (dlDrawerLayout != null) {
                    dlDrawerLayout.closeDrawers();
                }
                if (bookDetails != null) {
                    // Launches a new detail screen for the same book id, on top of this one.
                    int bookId = bookDetails.getBookId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("book_id", bookId);
                    Navigator.launch(BookDetailActivity.this, BookDetailActivity.class, bundle);
                }
            }

            @Override
            public void onItemClick(CataloguesBean chapterInfoBean) {
                if (dlDrawerLayout != null) {
                    dlDrawerLayout.closeDrawers();
                }

                // Opens the reader at the tapped entry's chapter field, after the drawer is asked
                // to close.
                if (chapterInfoBean != null && bookDetails != null) {
                    ReadBookActivity.start(BookDetailActivity.this,
                        bookDetails.getBookId(),
                        chapterInfoBean.chapter);
                }
            }
        });
    }

    private void closeDrawer(View view) {
        if (dlDrawerLayout != null) {
            dlDrawerLayout.closeDrawers();
        }
    }

    /**
     * Taps on the "refresh similar books" control are debounced to one per 1000 ms and routed into
     * onViewClicked, which has its own fast-click check as well.
     */
    public final void initRefreshClick() {
        ClickUtils.applySingleDebouncing(llRefresh, 1000L, this::onViewClicked);
    }

    /**
     * 初始化书籍数据
     */
    public final void initBookData() {
        //获取intent带过来的bookId
        bookId = getIntent().getExtras().getInt("book_id", 0) + "";

        //初始化svg动画
        likeAnimator = new ActivityTabBindingBase(this, svImage, ivLikeDel);
        // Resets the shelf animation before anything is bound, so the add animation does not show
        // on a fresh screen.
        likeAnimator.reset();

        //取消NestedScrollView的越界滚动效果
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //取消RecyclerView相似书籍的越界滚动效果
        recommendRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //标签类型的列表显示
        tagsAdapter = new TagsAdapter(tags);
        rvTags.setAdapter(tagsAdapter);
        //LinearLayoutManager的布局从左至右的水平实现
        rvTags.setLayoutManager(new LinearLayoutManager(BookDetailActivity.this, RecyclerView.HORIZONTAL, false));

        // Shows emptyErrorView in its loading state; hideLoadingDialog and hideEmptyErrorView
        // clear it once the presenter answers.
        showLoadingDialog();

        // bookId comes from an int plus "", so it is a decimal string and a missing extra gives
        // "0"; the detail, recommendation and shelf-state requests are all made from it.
        if (!TextUtils.isEmpty(bookId)) {
            //获取bookId的详细信息
            mPresenter.loadBookDetail(bookId);
            //调用换一批书籍
            mPresenter.loadRecommend(bookId);
            // The state call takes the id as an int, so the string is parsed back.
            mPresenter.loadBookState(Integer.parseInt(bookId));
        }
    }


    /**
     * 初始化滚动事件
     */
    public void initScrollListener() {
        //NestedScrollView滚动更改监听
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            /**
             * 标记上次滚动位置
             */
            public int lastScrollY = 0;

            /**
             * 标题出现滚动需要的距离
             */
            public final int maxOffset = ConvertUtils.dp2px(170.0F);

            /**
             * 标题背景色
             */
            public final int overlayColor = androidx.core.content.ContextCompat.getColor(
                getApplicationContext(), R.color.common_dialog) & 0x00ffffff;

            // Fades the title bar in over the first maxOffset pixels (170 dp). With maxOffset 510
            // px and y 255, the alpha is 255/510 = 0.5 and the toolbar colour is (255*255/510) <<
            // 24 = 0x7F000000 ORed with the overlay's RGB, which had its alpha byte masked off.
            // Past maxOffset, y is clamped, so the bar stays fully opaque.
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                //滚动到顶部,设置标题为空
                if (y == 0) {
                    // At the very top the title text is cleared; it is filled in again as soon as
                    // the fade branch runs.
                    tvTitle.setText("");
                }
                //上次滚动距离是否小于标题出现需要的距离
                if (lastScrollY < maxOffset) {
                    //避免滚动值大于标题出现需要的距离
                    y = Math.min(maxOffset, y);
                    //获取滚动值
                    scrollOffset = y > maxOffset ? maxOffset : y;
                    //设置滚动到title的透明度
                    clTitle.setAlpha(scrollOffset * 1.0f / maxOffset);
                    //设置背景色的透明度
                    tvToolbar.setBackgroundColor(scrollOffset * 255 / maxOffset << 24 | overlayColor);
                    //设置title显示书名
                    if (bookDetails != null) {
                        // The title only shows the book name once details are bound; before that
                        // it stays as it was.
                        tvTitle.setText(bookDetails.getBookName());
                    }
                }

                // The fade branch is gated on the previous event's y, not the current one. After
                // scrolling back below maxOffset, updates start again from the next scroll event.
                lastScrollY = y;
                // Both measured heights are read and their values are not used.
                v.getChildAt(0).getMeasuredHeight();
                v.getMeasuredHeight();
            }
        });

        //设置标题的透明度为0
        clTitle.setAlpha(0f);
        //设置背景的透明度为0
        tvToolbar.setBackgroundColor(0);

        //下拉开始阅读
        smartRefreshLayout.setOnLoadMoreListener(this::onRefreshStartReading);
    }

    /**
     * @return 初始化预设和activity关联
     */
    @Override
    public BookDetailPresenter createPresenter() {
        // The presenter holds this activity as its view; mPresenter is used in initBookData, so it
        // must exist before initViews.
        return new BookDetailPresenter(this);
    }

    /**
     * 相似书籍列表初始化
     */
    public final void initRecommend() {
        // recommendList is the adapter's initial list; setRecommend swaps in each new batch
        // through setNewInstance.
        recommendAdapter = new SimilarBooksAdapter(recommendList);
        recommendRecyclerView.setAdapter(recommendAdapter);
        // A null item at the tapped position is ignored; otherwise a new detail screen opens for
        // that book and the click is logged.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            LastReadRecommend.LastReadRecommendItem item = recommendAdapter.getItem(position);
            if (item == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("book_id", item.getBookId());
            Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
            // Logged after the launch call, under the same work_click event as the screen's other
            // clicks, with a similarBook flag.
            EventLogger.logEventWithFlag("work_click", "similarBook");
        });
    }

    /**
     * 书籍详情数据返回
     *
     * @param bean BookDetailsBean
     */
    @Override
    public void bookDetailData(BookDetailsBean bean) {
        // The root is made visible even for a null bean; only a non-null bean is bound.
        frameRoot.setVisibility(View.VISIBLE);
        if (bean != null) {
            bindBookDetails(bean);
        }
    }

    /**
     * 获取错误页面
     *
     * @return EmptyErrorView
     */
    @Override
    public EmptyErrorView getErrorView() {
        // The retry button and loading state are driven through this view.
        return emptyErrorView;
    }

    /**
     * 可以关闭加载及错误界面
     */
    @Override
    public void hideLoadingDialog() {
        // Hides the loading/error overlay but leaves the content as it is.
        if (emptyErrorView != null) {
            emptyErrorView.setVisibilityGone();
        }
    }

    /**
     * 初始化View
     */
    @Override
    public void initViews() {
        // initBookData runs first: it creates tagsAdapter and likeAnimator and requests the data.
        // setRecommend then uses recommendAdapter, which initRecommend creates after those
        // requests are made.
        initBookData();
        initDrawer();
        initRecommend();
        initScrollListener();
        initRefreshClick();
    }

    /**
     * 加入书架
     *
     * @param pageState 书架状态事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToLibraryEvent(PageState pageState) {
        // PageState carries the book id in index and the shelf flag in selected; events for other
        // books are ignored.
        if (bookDetails != null && bookDetails.getBookId() == pageState.index) {
            bookDetails.setOnBookshelf(pageState.selected);
            refreshShelfButtons();
        }

    }

    /**
     * 按了系统返回按钮
     */
    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes the drawer; with it closed, the normal back
        // handling runs. If dlDrawerLayout were null, Back would do nothing.
        if (dlDrawerLayout != null && !dlDrawerLayout.isDrawerOpen(dlDrawerLayoutCatalogView)) {
            super.onBackPressed();
        } else if (dlDrawerLayout != null) {
            dlDrawerLayout.closeDrawers();
        }
    }

    /**
     * bookId对应才刷新第一章
     *
     * @param event 书籍事件
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBookEvent(ChapterDownloadedEvent event) {
        // The event is sticky, so the last one posted is also delivered when this screen
        // registers. Its string id is compared with the int book id turned to a string, and the
        // cached catalogue is used to redraw the preview.
        if (bookDetails != null) {
            int bookId = bookDetails.getBookId();
            if (event.bookId.equals(String.valueOf(bookId))) {
                showChapterOne(this.catalogues);
            }
        }
    }

    /**
     * 书架状态改变
     *
     * @param result 是否在书架
     */
    @Override
    public void onBookShelfChanged(boolean result, AddBookshelf addBookshelf) {
        // Stores the new shelf flag but does not redraw the icons; the click handlers have already
        // swapped them optimistically.
        if (bookDetails != null) {
            bookDetails.setOnBookshelf(result);
        }
        // After an add, a positive award opens the coin dialog instead of the plain success
        // message; after a removal nothing is shown.
        if (result) {
            if (addBookshelf != null && addBookshelf.getAwardAmount() > 0) {
                EventLogger.logEventWithFlag("EarnBonus_Click", "AddToLibrary_task");
                showAddLibraryDialog(addBookshelf.getAwardAmount());
                return;
            }
            showMessage(R.string.add_library_success);
        }
    }

    /**
     * 章节解锁
     *
     * @param event 解锁事件
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBookUnlockEvent(BookUnlockEvent event) {
        // bookId is parsed for every unlock event; only events for this book change the catalogue.
        if (Integer.parseInt(bookId) == event.bookId) {
            applyUnlock(event.getStartChapter(), event.getEndChapter(), event.getUnlockType());
        }
    }

    /**
     * 书籍已下架
     */
    @Override
    public void onBookUnshelve() {
        // Sends the same id to the not-found page and closes this one, so Back does not return to
        // a book that is gone.
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", Integer.parseInt(bookId));
        Navigator.launch(Utils.getApp(), NotFoundBookActivity.class, bundle);
        finish();
    }

    /**
     * 关闭Activity执行的操作
     */
    @Override
    public void onDestroy() {
        // Closes the drawer and lets the catalogue view release its own resources when the
        // activity ends.
        super.onDestroy();
        if (dlDrawerLayout != null) {
            dlDrawerLayout.closeDrawers();
        }
        if (dlDrawerLayoutCatalogView != null) {
            dlDrawerLayoutCatalogView.onDestroyView();
        }
    }

    /**
     * 页面重新可见时刷新
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads the details and shelf state, but not the
        // similar-books list, so the current batch stays.
        if (!TextUtils.isEmpty(bookId)) {
            //获取书籍详情
            mPresenter.loadBookDetail(bookId);

            mPresenter.loadBookState(Integer.parseInt(bookId));
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // The catalogue order goes back to default on every resume.
        catalogueReversed = false;
        //读取阅读记录
        if (bookDetails != null) {
            // Reads the stored history with fromCallable, using SchedulerProvider's transformer
            // for threading, and copies the progress into bookDetails. It is skipped until details
            // have been bound at least once.
            io.reactivex.Observable
                .fromCallable(this::loadReadHistory)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::applyReadHistory, Throwable::printStackTrace);
        }
        // Logged on every resume, including returns from the reader.
        EventLogger.logEventWithFlag("work_click", "home");
    }

    /**
     * 点击事件
     *
     * @param view v
     */
    @OnClick({R.id.llRefresh, R.id.svImage, R.id.ivLikeAdd, R.id.ivLikeDel,
        R.id.tvStartRead, R.id.ivShare, R.id.ivClose, R.id.flDownloadContainer,
        R.id.clCatalog, R.id.clContent})
    public void onViewClicked(View view) {
        //防止点击过快
        if (antiShakeUtils.isFastClick(view)) {
            // Taps rejected by antiShakeUtils as too fast end here, before any branch runs.
            return;
        }
        // Each branch that needs the book checks bookDetails, because taps can come before the
        // first detail response.
        switch (view.getId()) {
            case R.id.llRefresh:
                //更换相似的书籍
                mPresenter.loadRecommend(String.valueOf(bookId));
                break;
            // svImage shows the add animation after an add; tapping it removes the book and shows
            // the add icon again.
            case R.id.svImage:
                /*取消加入书架*/
                if (bookDetails != null) {
                    mPresenter.removeFromBookshelf(String.valueOf(bookDetails.getBookId()));
                }
                ivLikeAdd.setVisibility(View.VISIBLE);
                svImage.setVisibility(View.GONE);
                break;
            // The request is sent and, without waiting for it, the icons are swapped to the
            // playing "praise" animation; the final icon comes from refreshShelfButtons on the
            // next reload or shelf event.
            case R.id.ivLikeAdd:
                /*加入书架按钮*/
                if (bookDetails != null) {
                    mPresenter.addToBookshelf(String.valueOf(bookDetails.getBookId()));
                }

                svImage.setVisibility(View.VISIBLE);
                ivLikeAdd.setVisibility(View.GONE);
                likeAnimator.reset();
                likeAnimator.play("praise");
                EventLogger.logBookClick("AddToLibrary");
                break;
            // Removes the book and shows only the add icon, without waiting for the server.
            case R.id.ivLikeDel:
                /*取消书架*/
                if (bookDetails != null) {
                    mPresenter.removeFromBookshelf(String.valueOf(bookDetails.getBookId()));
                }
                svImage.setVisibility(View.GONE);
                ivLikeAdd.setVisibility(View.VISIBLE);
                ivLikeDel.setVisibility(View.GONE);
                break;
            // Opens only when the catalogue has entries. openDrawer still works while the drawer
            // is locked, and onDrawerOpened then unlocks it.
            case R.id.clCatalog:
                // 展开目录
                if (bookDetails != null && bookDetails.getCatalogues() != null && bookDetails.getCatalogues().size() > 0) {
                    dlDrawerLayoutCatalogView.setInfo(catalogueReversed, bookDetails, bookDetails.getCatalogues());
                    dlDrawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            // Opens the reader at getProgress, which onResume may have updated from the local read
            // history.
            case R.id.tvStartRead:
                /*开始阅读*/
                if (bookDetails != null) {
                    ReadBookActivity.start(this, bookDetails.getBookId(), bookDetails.getProgress());
                }
                EventLogger.logBookClick("ReadNow");
                break;
            case R.id.ivShare:
                /*分享按钮*/
                EventLogger.logBookClick("Share");
                if (bookDetails != null) {
                    XShare.Builder builder = new XShare.Builder(this);
                    builder.setBook(bookDetails);
                    builder.create().show();
                }
                break;
            // The batch-unlock screen gets the book id and always starts at chapter 1.
            case R.id.flDownloadContainer:
                /*批量解锁章节*/
                EventLogger.logBookClick("Download");
                startActivity(new Intent(this, BatchUnlockActivity.class)
                    .putExtra("BatchUnlockActivity.booId", Integer.parseInt(bookId))
                    .putExtra("BatchUnlockActivity.startChapter", 1));
                break;
            case R.id.ivClose:
                finish();
                break;
            // The author page is opened with the author id from the bound details; this case
            // returns early when nothing is bound.
            case R.id.clContent:
                if (bookDetails == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("author_id", bookDetails.getAuthorId());
                Navigator.launch(this, AuthorDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 展示第一章节内容
     *
     * @param catalogues 书籍目录
     */
    public final void showChapterOne(List<CataloguesBean> catalogues) {
        // Only the catalogue's first entry is previewed; an empty or null list hides the preview
        // section.
        if (catalogues != null && catalogues.size() > 0) {
            CataloguesBean chapterInfoBean = catalogues.get(0);
            if (bookDetails != null) {
                int chapterId = bookDetails.getBookId();
                // Looks the content up by the book id (held in a variable named chapterId) and the
                // first entry; the preview only appears after that chapter is available, which the
                // ChapterDownloadedEvent handler waits for.
                String content = ChapterContentManager.getInstance().getChapterContent(chapterId, chapterInfoBean);
                if (!TextUtils.isEmpty(content)) {
                    // The title and the content both come from the first chapter of the
                    // argument.
                    tvChapterOne.setText(chapterInfoBean.getName());
                    clChapterOneContent.setVisibility(View.VISIBLE);
                    tvContent.setText(content);
                } else {
                    // With no content available for the chapter yet, the section stays hidden
                    // until a later download event shows it.
                    clChapterOneContent.setVisibility(View.GONE);
                }
            }
        } else {
            clChapterOneContent.setVisibility(View.GONE);
        }
    }

    /**
     * 解锁章节
     *
     * @param start  开始章节
     * @param end    结束章节
     * @param isFree 解锁类型，0为金币解锁
     */
    public final void applyUnlock(int start, int end, int isFree) {
        //更改加载过章节的值
        if (bookDetails == null) {
            // With no details bound there is no catalogue to change, so the event is dropped.
            return;
        }
        // Unlock type 0 means coins, so the book is marked coin-unlocked only for that type.
        bookDetails.setCoinUnlocked(isFree == 0);
        List<CataloguesBean> chapterInfoBeans = bookDetails.getCatalogues();
        // Chapters are 1-based and the range includes both ends: start 3, end 5 marks list indexes
        // 2, 3 and 4 as free. Ranges starting at 0 or ending past the list are skipped, and start
        // greater than end marks nothing.
        if (start > 0 && chapterInfoBeans.size() >= end) {
            while (start <= end) {
                chapterInfoBeans.get(start - 1).setFree(true);
                start++;
            }
        }
    }


    /**
     * 绑定数据
     *
     * @param bookDetails BookDetailsBean
     */
    public final void bindBookDetails(BookDetailsBean bookDetails) {
        // Stores the bean as the screen's shared state before any view reads it;
        // refreshShelfButtons and showChapterOne read it from this field.
        this.bookDetails = bookDetails;

        //设置背景封面
        ImageLoader.loadBackground(this, bgBook, bookDetails.getCover());
        // The cover is loaded twice: once as the page background and once as a rounded thumbnail
        // with radius 10.
        ImageLoader.loadRoundImage(this, ivBookImage, bookDetails.getCover(), 10);
        // The author block, including its tap target for the author page, appears only when an
        // author name is present.
        if (!TextUtils.isEmpty(bookDetails.getAuthorName())) {
            clContent.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(this, ivAuthorHeader, bookDetails.getAuthorAvatar());
            tvAuthorName.setText(bookDetails.getAuthorName());
        } else {
            clContent.setVisibility(View.GONE);
        }
        //书名
        tvBookName.setText(bookDetails.getBookName());
        //阅读量
        tvViews.setText(bookDetails.getNowReadCount());
        //评分
        tvScore.setText(bookDetails.getScore());
        watermark.setText(bookDetails.getAuthorName());
        //更新到章节
        tvChaptersTotal.setText(String.valueOf(bookDetails.getNowChapter()));
        //标签类型处理默认情况cid
        if (bookDetails.getRank() == 0) {
            tv_top_num.setVisibility(View.GONE);
            iv_tag_point.setVisibility(View.GONE);
            tvAdventureNum.setVisibility(View.GONE);
            tvTypes.setVisibility(View.VISIBLE);
            tvTypes.setText(bookDetails.getRankCidName());
        } else {
            tv_top_num.setVisibility(View.VISIBLE);
            iv_tag_point.setVisibility(View.VISIBLE);
            tvAdventureNum.setVisibility(View.VISIBLE);
            tvTypes.setVisibility(View.VISIBLE);
            tvAdventureNum.setText(String.valueOf(bookDetails.getRank()));
            tvTypes.setText(" in " + bookDetails.getRankCidName());
        }

        //更新到状态
        tvStateName.setText(bookDetails.getStateName());

        //评分不低于4时显示排名百分比
        if (Float.parseFloat(bookDetails.getScore()) < 4) {
            // The score string is parsed as a float; below 4 (for example "3.9") the rank
            // percentage is hidden, at 4 or above (for example "4.0") it is shown.
            llPercent.setVisibility(View.GONE);
        } else {
            llPercent.setVisibility(View.VISIBLE);
            tvPercent.setText(bookDetails.getRankPercent());
        }

        //刷新书架按钮
        refreshShelfButtons();

        //简介及虚线
        if (!TextUtils.isEmpty(bookDetails.getIntro())) {
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setContent(bookDetails.getIntro());
            ivDottedLine.setVisibility(View.VISIBLE);
        } else {
            tvIntro.setVisibility(View.GONE);
            ivDottedLine.setVisibility(View.GONE);
        }

        //设置内容的全部收起
        tvIntro.setExpandOrContractClickListener(type ->
            type.equals(StatusType.STATUS_CONTRACT));

        // With no tags the whole tag row is hidden, including the synthetic type tag.
        if (bookDetails.getTags() == null || bookDetails.getTags().size() == 0) {
            clTags.setVisibility(View.GONE);
        } else {
            clTags.setVisibility(View.VISIBLE);
            // Builds a synthetic first tag from the category id, named by joining the book's types
            // with spaces, for example ["A", "B"] gives "A B".
            typeTag = new BookDetailsBean.TagsBean();
            typeTag.setTagId(bookDetails.getCid());
            typeTag.setTagName(ListJoiner.join(bookDetails.getTypes(), ' '));
            tagsAdapter.setList(bookDetails.getTags());
            //加到第一位
            tagsAdapter.addData(0, typeTag);
        }

        // Progress 0 means the book has not been started, so the button says start; any other
        // value says continue.
        tvStartRead.setText(bookDetails.getProgress() == 0 ? R.string.start_reading : R.string.continue_reading);
        //拿到第一章节
        if (bookDetails.getCatalogues() != null && bookDetails.getCatalogues().size() > 0) {
            // Caches the catalogue so a later download event can redraw the preview without
            // reloading the details.
            this.catalogues = bookDetails.getCatalogues();
            showChapterOne(bookDetails.getCatalogues());
        }
    }


    /**
     * 设置换一批
     *
     * @param recommend LastReadRecommend
     */
    @Override
    public void setRecommend(LastReadRecommend recommend) {
        // An empty or null batch hides the similar-books header and its refresh control; the
        // adapter still gets the same list.
        if (recommend.getItems() == null || recommend.getItems().size() == 0) {
            tvSimilarBooks.setVisibility(View.GONE);
            llRefresh.setVisibility(View.GONE);
        } else {
            tvSimilarBooks.setVisibility(View.VISIBLE);
            llRefresh.setVisibility(View.VISIBLE);
        }
        // Replaces the adapter's list with the new batch instead of adding to it.
        recommendAdapter.setNewInstance(recommend.getItems());
    }


    /**
     * 加入书架奖励弹框
     *
     * @param awardCoin 奖励金额
     */
    public void showAddLibraryDialog(int awardCoin) {
        // The dialog is built only on the first call, so its title keeps the award amount from
        // that call; later calls show the same instance again.
        if (coinAwardDialog == null) {
            coinAwardDialog = new MyCustomDialog.Builder(this, R.style.translate_no_tittle_dialog)
                .setContentResId(R.layout.dialog_coin_award)
                .setText(R.id.tv_title, getResources().getString(R.string.added_to_library_award_n_bonus, awardCoin))
                .setText(R.id.tv_left, getResources().getString(R.string.ok))
                .setText(R.id.tv_understand, getResources().getString(R.string.check))
                .setViewClick(R.id.tv_left, (view, value) -> {
                })
                .setViewClick(R.id.tv_understand, (view, value) -> openWelfarePage(view, value))
                .setWidth(305)
                .setHeight(0)
                .build();
        }
        // Shown through ToastUtils; the "ok" button's click handler is empty, and the "check"
        // button opens the welfare page.
        ToastUtils.showDialog(coinAwardDialog);
    }

    /**
     * 打开福利页面
     *
     * @param view  view
     * @param value value
     */
    private void openWelfarePage(View view, View value) {
        // The welfare page is a hash route appended to the app's web base URL and opened through
        // Navigator.
        String url = AppConstants.WEB_BASE_URL + "#/welfarePage";
        Navigator.openUrl(this, url);
    }

    /**
     * 显示批量解锁按钮
     */
    @Override
    public void showBatchUnlockButton(BatchUnlockButton button) {
        // Shown only when the server asks for it and the user preference does not disable
        // downloads; the discount badge has its own flag.
        if (button.isShowDownload() && !SpUtils.isDownloadDisabled()) {
            downloadContainer.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(button.isShowOff() ? View.VISIBLE : View.GONE);
            if (button.getDiscount() > 0) {
                // Formats the percentage as, for example, 20 becoming "20%OFF"; a discount of zero
                // or less shows plain "OFF".
                tvDiscount.setText(String.format(Locale.getDefault(), "%d%%OFF", button.getDiscount()));
            } else {
                tvDiscount.setText("OFF");
            }
        } else {
            downloadContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSupportEventBus() {
        // Returns true; the three @Subscribe handlers here get their shelf, download and unlock
        // events through EventBus.
        return true;
    }

    /**
     * 显示错误页面
     *
     * @param action1 1
     * @param action2 2
     */
    @Override
    public void showEmptyErrorView(String action1, String action2) {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            emptyErrorView.showEmptyView(action1, action2);
            // Each error display wires the action button to onRetryClick, which retries only the
            // detail request.
            emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
        }
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoadingDialog() {
        if (emptyErrorView != null) {
            emptyErrorView.setVisibility(View.VISIBLE);
            // Uses the same view as errors, with an empty first argument and "2" as the second, as
            // the loading display.
            emptyErrorView.showEmptyView("", "2");
        }
    }

    /**
     * 刷新是否删除图标
     */
    public final void refreshShelfButtons() {
        // Without details the icons are left as they are, so the optimistic swaps in onViewClicked
        // stay.
        if (bookDetails == null) {
            return;
        }
        // Both branches hide the animation view; exactly one of the add and delete icons is left
        // visible.
        if (bookDetails.isOnBookshelf()) {
            svImage.setVisibility(View.GONE);
            ivLikeAdd.setVisibility(View.GONE);
            ivLikeDel.setVisibility(View.VISIBLE);
        } else {
            svImage.setVisibility(View.GONE);
            ivLikeAdd.setVisibility(View.VISIBLE);
            ivLikeDel.setVisibility(View.GONE);
        }
    }

    @Override
    public String getUserToken() {
        // The token, login check and account saving all go through AccountHelper with this
        // activity as context.
        return AccountHelper.getUserToken(this);
    }

    /**
     * 隐藏空错误界面
     */
    @Override
    public void hideEmptyErrorView() {
        // Hiding is left to ErrorViewHelper.
        ErrorViewHelper.hideErrorView(this);
    }

    /**
     * 判断是否登录
     *
     * @return 是否登录
     */
    public boolean isLogin() {
        // Not part of the view interface; a plain login query for this screen.
        return AccountHelper.isLogin(this);
    }

    /**
     * 保存用户的信息
     *
     * @param loginResultBean LoginResultBean
     */
    @Override
    public void saveAccountInfo(LoginResultBean loginResultBean, boolean isLogin) {
        // Stores what the login result holds together with the login flag.
        AccountHelper.saveAccountInfo(this, loginResultBean, isLogin);
    }


    /**
     * 显示小弹框
     *
     * @param action1 action1
     */
    @Override
    public void showMessage(int action1) {
        // A string-resource id is passed on as an error code for ErrorViewHelper to show.
        ErrorViewHelper.showErrorCode(this, action1);
    }

    /**
     * 显示小弹框
     *
     * @param action1 action1
     */
    @Override
    public void showMessage(String action1) {
        // A text message is shown as an error toast by ErrorViewHelper.
        ErrorViewHelper.showErrorToast(this, action1);
    }

    //再次刷新网络请求
    private void onRetryClick(View v) {
        //防止点击过快
        if (antiShakeUtils.isFastClick(v)) {
            return;
        }
        // Shows the loading state again before the detail request, so the old error is not left on
        // screen.
        showLoadingDialog();
        mPresenter.loadBookDetail(bookId);
    }

    /**
     * 显示小弹框
     *
     * @param action1 action1
     */
    @Override
    public void showMessage(String action1, int action2) {
        // Passes the message and code on; ErrorViewHelper decides whether the code is ignored.
        ErrorViewHelper.showErrorUnlessIgnored(this, action1, action2);
    }

    /**
     * 下拉刷新时开始阅读
     *
     * @param refresh 刷新布局
     */
    private void onRefreshStartReading(RefreshLayout refresh) {
        // Pulling up past the bottom opens the reader; the load-more footer is told to finish
        // after 500 ms, so it does not stay spinning.
        refresh.finishLoadMore(500);
        if (bookDetails != null) {
            ReadBookActivity.start(this, bookDetails.getBookId(), bookDetails.getProgress());
        }
        EventLogger.logEventWithFlag("work_click", "reading");
    }

    /**
     * 获取阅读记录
     *
     * @return ReadHistoryBean
     */
    private ReadHistoryBean loadReadHistory() throws Exception {
        // Reads the stored history for the bound book. A null result from fromCallable becomes an
        // error in RxJava 2, so it is printed and the progress is left unchanged.
        return DbHelper.getInstance().getReadHistory(bookDetails.getBookId());
    }

    /**
     * 显示阅读进度
     *
     * @param readRecord r
     */
    private void applyReadHistory(ReadHistoryBean readRecord) throws Exception {
        //更新阅读进度
        bookDetails.setPercent(readRecord.getPercent());
        // Copies the percent and chapter progress into the bound details, so the next "read" tap
        // or pull-up opens the reader where the user left off.
        bookDetails.setProgress(readRecord.getProgress());
    }
}
