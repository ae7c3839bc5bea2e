/*
 * Shows one authored book's details and its chapters, split into three pages: published chapters,
 * drafts and recycle bin. The book id comes from the launch intent and goes to the presenter,
 * which calls back onWorkDetails to fill the header and onChapterCount to fill the tab counts. One
 * tab adapter drives both the inline tab row and the floating tab row, and pager swipes and tab
 * taps keep it in step with the current page. Scrolling fades in the title bar. Pull-to-refresh
 * goes to the current page's fragment and stops when an AuthorToken event arrives. workItem stays
 * null until the presenter first delivers it.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.bean.WorkChapterCount;
import com.teltavik.manga.page.newauthor.bean.WorkChapterTab;
import com.teltavik.manga.page.newauthor.mvp.WorkDetailsPresenter;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;
import com.teltavik.manga.page.newauthor.ui.dialog.WorkDeleteHintDialog;
import com.teltavik.manga.page.newauthor.ui.dialog.WorkDetailsMoreDialog;
import com.teltavik.manga.page.newauthor.ui.fragment.WorkChaptersFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.teltavik.common.utils.ToastUtils;
import app.passcard.history.FragmentsAdapter;
import app.mvp.ErrorViewHelper;
import app.image.ImageLoader;
import app.common.Navigator;
import app.databinding.WorkDetailsBinding;
import app.author.model.AuthorToken;
import app.author.mvp.WorkChapterCountView;
import app.author.mvp.WorkEditView;
import app.author.list.WorkChapterTabAdapter;
import app.stub.Token;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 作品详情
 */
public class WorkDetailsActivity extends BaseMvpActivity<WorkEditView> implements WorkChapterCountView {

    /**
     * Extra key written by start and read in createPresenter; if the extra is missing, the id
     * falls back to 0.
     */
    public static final String ARG_BOOK_ID = "bookId";

    /**
     * Holds the id read in createPresenter and is passed to each chapter fragment in setupPagers
     * and to the chapter editor.
     */
    public int bookId = 0;
    public WorkDetailsBinding binding;
    /**
     * Null until onWorkDetails runs; the more-menu actions and onBookNameClicked return early
     * while it is null.
     */
    public AuthorWorks.Item workItem;
    public FragmentsAdapter pagerAdapter;
    /**
     * A single instance is attached to both tab lists, so selection and chapter counts always look
     * the same in each.
     */
    public WorkChapterTabAdapter tabAdapter;

    @Override
    public void initLayout() {
        binding = WorkDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public WorkEditView createPresenter() {
        // getIntExtra returns 0 when the key is absent, so the presenter can receive id 0.
        bookId = getIntent().getIntExtra(ARG_BOOK_ID, 0);
        return new WorkDetailsPresenter(this, bookId);
    }

    @Override
    public void initViews() {
        initView();
        setupPagers();
    }

    public final void setupPagers() {
        binding.tabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // With no item animator, notifyDataSetChanged in onChapterCount redraws the counts without
        // change animations.
        binding.tabList.setItemAnimator(null);
        binding.floatingTabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.floatingTabList.setItemAnimator(null);

        tabAdapter = new WorkChapterTabAdapter();
        binding.tabList.setAdapter(tabAdapter);
        binding.floatingTabList.setAdapter(tabAdapter);
        // Tab order must match the fragment indices below (0, 1, 2) and the getItem indices in
        // onChapterCount.
        List<WorkChapterTab> titles = Arrays.asList(
                new WorkChapterTab("Lists", 0)
                , new WorkChapterTab("Drafts", 0)
                , new WorkChapterTab("Recycle Bin", 0));
        tabAdapter.setList(titles);
        tabAdapter.setOnItemClickListener(this::onChapterTabSelected);

        // The second argument is the page index, matching the tab at the same position.
        List<Fragment> fragments = Arrays.asList(
                WorkChaptersFragment.newInstance(bookId, 0, binding.pager)
                , WorkChaptersFragment.newInstance(bookId, 1, binding.pager)
                , WorkChaptersFragment.newInstance(bookId, 2, binding.pager));

        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        // With the offscreen limit equal to the page count (3), no page is destroyed when it
        // leaves the screen.
        binding.pager.setOffscreenPageLimit(fragments.size());
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String message = "onPageSelected() called with: position = [" + position + "]";

                // A swipe reaches here, and so does a tab tap through setCurrentItem, so the tab
                // highlight follows the pager either way.
                binding.pager.selectPage(position);
                tabAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the first page and highlights it.
        binding.pager.selectPage(0);
        binding.pager.setCurrentItem(0);
    }

    public final void initData() {
        mPresenter.hideLoading();
    }

    /**
     * Select-all state shared by the icon and the button; flipped on each accepted click.
     */
    public boolean btnChecked = false;

    public final void initView() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        // 作品-更多
        binding.moreButton.setOnClickListener(this::onMoreClicked);

        // 选择
        View[] selectViews = new View[]{binding.selectAllIcon, binding.selectAllButton};
        // Both views share one debouncer: after a click, further clicks on either view within 1000
        // ms are ignored.
        ClickUtils.applySingleDebouncing(selectViews, 1000L, this::onSelectAllClicked);

        // 标题栏-滑动渐变
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // 黑色的rgb部分
            public final int blackRgb = ContextCompat.getColor(getApplicationContext(), R.color.black) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll distance at which the header content has fully slid under the title bar.
                int consHearContentHeight = binding.headerContent.getHeight()
                        - binding.titleBar.getHeight();
                String message = "onScrollChange: consHearContentHeight=" + consHearContentHeight + " scrollY=" + scrollY;
                // Example: header 600 px and title bar 150 px give 450; at scrollY 225 the alpha
                // is 0.5 and the colour alpha is 127, so the colour is 0x7F000000 | blackRgb. If
                // the distance is 0, no non-negative scrollY is below it, so the else branch runs
                // and the divisions are never reached.
                if (scrollY < consHearContentHeight) {
                    float alpha = scrollY * 1.0f / consHearContentHeight;
                    binding.floatingHeader.setAlpha(alpha);
                    binding.textOne.setAlpha(alpha);
                    // Integer division yields 0..254 inside this branch; the else branch uses the
                    // opaque colour.
                    int mCurrentAlpha = scrollY * 255 / consHearContentHeight;
                    // 将rgb转为带alpha的颜色
                    int mCurrentColor = mCurrentAlpha << 24 | blackRgb;
                    binding.titleBar.setBackgroundColor(mCurrentColor);
                    binding.floatingHeader.setVisibility(View.GONE);
                } else {
                    binding.floatingHeader.setAlpha(1);
                    binding.textOne.setAlpha(1);
                    binding.titleBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    binding.floatingHeader.setVisibility(View.VISIBLE);
                }

                // Pull-to-refresh is enabled or disabled on every scroll, according to whether the
                // visible page's fragment says it can refresh.
                WorkChaptersFragment fragment = (WorkChaptersFragment) pagerAdapter.getItem(binding.pager.getCurrentItem());
                binding.refreshLayout.setEnableRefresh(fragment.canRefresh());
            }
        });

        binding.descriptionText.setOnViewListener(this::onBookNameClicked);

        binding.addToLibraryLabel.setOnClickListener(this::onAddToLibraryClicked);
        binding.readersLabel.setOnClickListener(this::onReadersClicked);
        binding.ongoingLabel.setOnClickListener(this::onOngoingClicked);
        binding.wordsLabel.setOnClickListener(this::onWordsClicked);
        binding.chaptersLabel.setOnClickListener(this::onChaptersClicked);
        binding.contractSignedLabel.setOnClickListener(this::onContractSignedClicked);

        // 标题栏-编辑
        binding.editButton.setOnClickListener(this::onEditClicked);

        // 刷新
        binding.refreshLayout.setOnRefreshListener(this::onChaptersRefresh);
    }

    // ====================================event start====================================
    private void onBackClicked(View view) {
        finish();
    }

    private void onMoreClicked(View view) {
        WorkDetailsMoreDialog dialog = new WorkDetailsMoreDialog();
        dialog.show(getSupportFragmentManager(), "WorkDetailsMoreDialog");
        // The listener is set right after show; the dialog's actions call back through it.
        dialog.setActionListener(new WorkDetailsMoreDialog.OnMoreActionListener() {
            @Override
            public void onPrimaryAction() {
                if (workItem == null) {
                    return;
                }
                // When getOnline() is 0, a toast is shown and the confirmation dialog is not
                // opened.
                if (workItem.getOnline() == 0) {
                    ToastUtils.show("Book is online");
                    return;
                }
                WorkDeleteHintDialog deleteHintDialog = new WorkDeleteHintDialog();
                deleteHintDialog.show(getSupportFragmentManager(), "WorkDeleteHintDialog");
                deleteHintDialog.setDeleteListener(() -> onDeleteConfirmed());
            }

            @Override
            public void onSecondaryAction() {
                if (workItem == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Hands the whole work item to CreateNovelActivity under the key "data".
                bundle.putParcelable("data", workItem);
                Navigator.launch(WorkDetailsActivity.this, CreateNovelActivity.class, bundle);
            }

            private void onDeleteConfirmed() {
                mPresenter.showLoading();
            }
        });
    }

    private void onSelectAllClicked(View view) {
        btnChecked = !btnChecked;

        binding.selectAllButton.setSelected(btnChecked);
        binding.selectAllIcon.setSelected(btnChecked);

        // 全选
        ((WorkChaptersFragment) pagerAdapter.getItem(0)).toggleSelection();
        ((WorkChaptersFragment) pagerAdapter.getItem(1)).toggleSelection();
        ((WorkChaptersFragment) pagerAdapter.getItem(2)).toggleSelection();
    }

    private void onContractSignedClicked(View view) {
        showGlossary(getString(R.string.author_contract_signed)
                , getString(R.string.author_contract_signed_glossary));
    }

    private void onChapterTabSelected(BaseQuickAdapter adapter, View itemView, int position) {
        // Highlights the tab at once, then moves the pager; the pager listener sets the same
        // position again.
        tabAdapter.setSelectedPosition(position);

        binding.pager.selectPage(position);
        binding.pager.setCurrentItem(position);
    }

    private void onChaptersClicked(View view) {
        showGlossary(getString(R.string.author_chapters)
                , getString(R.string.author_chapters_glossary));
    }

    private void onWordsClicked(View view) {
        showGlossary(getString(R.string.author_words)
                , getString(R.string.author_words_glossary));
    }

    private void onOngoingClicked(View view) {
        showGlossary(getString(R.string.author_ongoing)
                , getString(R.string.author_ongoing_glossary));
    }

    private void onReadersClicked(View view) {
        showGlossary(getString(R.string.author_readers)
                , getString(R.string.author_readers_glossary));
    }

    private void onAddToLibraryClicked(View view) {
        showGlossary(getString(R.string.author_add_to_library)
                , getString(R.string.author_add_to_library_glossary));
    }

    private void onBookNameClicked() {
        if (workItem == null) {
            return;
        }
        // Uses the glossary dialog to show the full book name as its message.
        showGlossary(getString(R.string.author_book_name)
                , workItem.getBookName());
    }

    private void onEditClicked(View view) {
        ChapterEditActivity.start(this, bookId);
    }

    private void onChaptersRefresh(RefreshLayout refreshLayout) {
        // 章节
        // 1、请求
        ((WorkChaptersFragment) pagerAdapter.getItem(binding.pager.getCurrentItem())).refresh();
    }
    // ====================================event end====================================

    @Override
    public void onDeleteSuccess() {
        // Posts a Token on the default EventBus before closing this screen.
        EventBus.getDefault().post(new Token());
        finish();
    }

    /**
     * Delivered on the main thread, so the refresh layout can be touched directly; any AuthorToken
     * ends the current refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkChapterLoadEndEvent(AuthorToken event) {
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is brought back with a new intent, the presenter reloads.
        // bookId is not read again from the new intent.
        mPresenter.onRetry();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the first, after initViews has built the pages.
        initData();
    }

    @Override
    public void onWorkDetails(AuthorWorks.Item workItem) {
        // Set before the views are filled, so the dialog and name handlers can use it from now on.
        this.workItem = workItem;

        String message = "作品详情 onWorkDetails() called with: work = [" + workItem + "]";

        ImageLoader.loadWithPlaceholder(this, binding.coverImage, workItem.getCover(), R.drawable.ic_default_img);
        ImageLoader.load(this, binding.coverBackground, workItem.getCover());
        binding.descriptionText.setText(workItem.getBookName());
        binding.textOne.setText(workItem.getBookName());
        binding.textFour.setText(workItem.getFavorites());
        binding.textFive.setText(workItem.getNowReadCount());

        // State 0 shows "Completed" and hides the close icon; any other value shows "Ongoing".
        if (workItem.getState() == 0) {
            binding.textTwo.setText("Completed");
            binding.closeIcon.setVisibility(View.GONE);
        } else {
            binding.textTwo.setText("Ongoing");
            binding.closeIcon.setVisibility(View.VISIBLE);
        }

        // The contract label shows only when the sign-apply state is 2 and the contract state is 3
        // together.
        if (workItem.getSignApplyState() == 2
                && workItem.getContractSignState() == 3) {
            binding.contractSignedLabel.setVisibility(View.VISIBLE);
        } else {
            binding.contractSignedLabel.setVisibility(View.GONE);
        }

        // Formats with the device locale, so digits follow that locale.
        binding.textEight.setText(String.format(Locale.getDefault(), "Book ID: %d", workItem.getBookId()));
        binding.textSeven.setText(String.valueOf(workItem.getWordSize()));
        binding.textThree.setText(String.valueOf(workItem.getChapterSize()));
    }

    @Override
    public void onChapterCount(WorkChapterCount count) {
        // Fixed indices rely on the three tabs set in setupPagers; the counts map list, draft and
        // recycle to indices 0, 1 and 2.
        WorkChapterTab chapterTabOne = tabAdapter.getItem(0);
        WorkChapterTab chapterTabTwo = tabAdapter.getItem(1);
        WorkChapterTab chapterTabThree = tabAdapter.getItem(2);

        chapterTabOne.setChapterSize(count.getList());
        chapterTabTwo.setChapterSize(count.getDraft());
        chapterTabThree.setChapterSize(count.getRecycle());

        // A full redraw is needed because the tab items are changed in place; it also updates both
        // tab rows, since they share this adapter.
        tabAdapter.notifyDataSetChanged();
    }

    public final void showGlossary(String title, String message) {
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance(title, message);
        dialog.show(getSupportFragmentManager(), "BookGlossaryDialog");
    }

    /**
     * Entry point for other screens; the id is read back by createPresenter through ARG_BOOK_ID.
     */
    public static void start(Context context, int bookId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_BOOK_ID, bookId);
        Navigator.launch(context, WorkDetailsActivity.class, bundle);
    }

    @Override
    public EmptyErrorView getErrorView() {
        // The views below pass the presenter's empty, error, loading and message requests on to
        // ErrorViewHelper for this activity.
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        // Removes the helper's view from this activity.
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        ErrorViewHelper.showErrorView(this, title, message);
    }

    @Override
    public void showLoadingDialog() {
        // Loading requests show the helper's no-network view.
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int resId) {
        ErrorViewHelper.showErrorCode(this, resId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int type) {
        // Passes the message type along; the helper decides per type whether to show it.
        ErrorViewHelper.showErrorUnlessIgnored(this, message, type);
    }
}
