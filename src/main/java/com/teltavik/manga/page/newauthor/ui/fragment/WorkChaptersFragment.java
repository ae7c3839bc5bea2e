/*
 * Lists one tab of a work's chapters by fetching pages of PAGE_SIZE from getWorkChapters back to
 * back, until the server's count is reached or a page comes back empty. refresh, called from
 * lazyLoad or the work screen, resets offset and starts the chain. Each onChapterList call adds
 * its rows, moves offset on, and then either requests the next page or calls onLoadEnd. onLoadEnd
 * clears loading, posts an AuthorToken on the default EventBus and asks the pager to remeasure. An
 * error response or a failed request also ends in onLoadEnd. Select-all is kept as a flag plus a
 * set of chapter ids that grows with each page.
 */
package com.teltavik.manga.page.newauthor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.MyBaseFragment;
import com.teltavik.manga.page.newauthor.bean.WorkChapter;
import com.teltavik.manga.page.newauthor.ui.activity.ChapterEditActivity;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;
import com.teltavik.manga.page.newauthor.ui.widget.ViewPagerForScrollView;

import api.service.ApiManager;
import app.author.list.WorkChaptersAdapter;
import app.author.model.AuthorToken;
import app.author.mvp.ChapterListView;
import app.databinding.WorkChaptersBinding;
import app.navigation.rx.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * One chapter tab of a work (WorkDetailsActivity): tab 0 is the published list with each
 * chapter's review state, 1 the drafts, 2 the recycle bin. It loads every page of the tab's
 * chapters, then tells the work screen (AuthorToken) that the load is over so its pull-to-refresh
 * ends, and asks the pager to fit the new height. A tap on a published or draft chapter opens it
 * for editing; the tip icon of a disapproved chapter shows why it was turned down.
 */
public class WorkChaptersFragment extends MyBaseFragment implements ChapterListView {

    public static final String ARG_BOOK_ID = "bookId";
    public static final String ARG_TAB = "tab";
    public static final int PAGE_SIZE = 20;

    public WorkChaptersBinding binding;
    public WorkChaptersAdapter adapter;
    /**
     * The work screen's pager, which sizes itself to its pages' content; null after the fragment
     * was recreated by the system.
     */
    public ViewPagerForScrollView viewPager;
    public int bookId;
    public int tab;
    /**
     * Number of chapters received since the last refresh. It is both the next request's offset and
     * what decides between setList and addData.
     */
    public int offset = 0;
    /**
     * True from the first request of a chain until onLoadEnd runs.
     */
    public boolean loading = false;
    /**
     * Applied to row views as they attach, so rows bound later match the select-all state.
     */
    public boolean allSelected = false;
    /**
     * Ids of the selected chapters; in this class they are filled only by select-all.
     */
    public final Set<Integer> selectedIds = new HashSet<>();

    public static WorkChaptersFragment newInstance(int bookId, int tab, ViewPagerForScrollView viewPager) {
        WorkChaptersFragment fragment = new WorkChaptersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BOOK_ID, bookId);
        args.putInt(ARG_TAB, tab);
        fragment.setArguments(args);
        fragment.viewPager = viewPager;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_chapters;
    }

    @Override
    protected void initView(View view) {
        binding = WorkChaptersBinding.bind(view);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave bookId and tab at 0, which is the published tab.
            bookId = args.getInt(ARG_BOOK_ID, 0);
            tab = args.getInt(ARG_TAB, 0);
        }
        // The published tab uses the adapter's no-argument constructor; the other tabs pass their
        // tab number.
        adapter = tab == 0 ? new WorkChaptersAdapter() : new WorkChaptersAdapter(tab);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The work screen's scroll view does the scrolling.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Each row that attaches takes the current select-all state, because toggleSelection only
        // reaches the rows attached at that moment.
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                child.setSelected(allSelected);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
        adapter.setOnItemClickListener((a, v, position) -> onChapterClick(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // Among the row's child views, only the disapproved tip icon reacts to a tap.
            if (v.getId() == R.id.iv_disapproved_tips) {
                showRejectRemark(adapter.getItem(position));
            }
        });
    }

    @Override
    protected void lazyLoad() {
        refresh();
    }

    /**
     * Reloads the tab from its first page; the work screen calls it on pull-to-refresh.
     */
    public void refresh() {
        // Starting at 0 makes onChapterList replace the rows rather than add to them.
        offset = 0;
        loadPage();
    }

    /**
     * Pull-to-refresh is offered while no load of this tab is running.
     */
    public boolean canRefresh() {
        return !loading;
    }

    /**
     * Selects every chapter of the tab, or none when all were selected.
     */
    public void toggleSelection() {
        allSelected = !allSelected;
        // The selection is rebuilt from the rows loaded so far; pages still to come are added in
        // onChapterList.
        selectedIds.clear();
        if (allSelected && adapter != null) {
            for (WorkChapter.Item item : adapter.getData()) {
                selectedIds.add(item.getId());
            }
        }
        if (binding != null) {
            // Only rows attached right now are updated here; the attach listener handles rows that
            // come later.
            for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
                binding.recyclerView.getChildAt(i).setSelected(allSelected);
            }
        }
    }

    public final void loadPage() {
        loading = true;
        Map<String, Integer> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("type", tab);
        params.put("limit", PAGE_SIZE);
        params.put("offset", offset);
        // One refresh may issue several requests, because each successful page calls loadPage
        // again from onChapterList.
        ApiManager.getInstance().getService().getWorkChapters(params)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(response -> {
                    if (response.getCode() == 0 && response.getData() != null) {
                        WorkChapter data = response.getData();
                        List<WorkChapter.Item> list = data.getList() == null ? new ArrayList<>() : data.getList();
                        // More pages remain while offset plus this page's size is below the count
                        // and the page is not empty. With a count of 45, pages of 20, 20 and 5 are
                        // requested at offsets 0, 20 and 40, and 40 + 5 = 45 stops the chain. The
                        // empty check stops it when the count stays above what the server returns.
                        onChapterList(list, offset + list.size() < data.getCount() && !list.isEmpty());
                    } else {
                        // A non-zero code or missing data shows the server's message and ends the
                        // load, leaving the rows untouched.
                        showMessage(response.getMsg());
                        onLoadEnd();
                    }
                }, throwable -> {
                    // Any failed request shows the network message instead of the error's own
                    // text.
                    showMessage(R.string.app_please_check_network);
                    onLoadEnd();
                });
    }

    @Override
    public void onChapterList(List<WorkChapter.Item> list, boolean hasMore) {
        // Once the fragment is no longer alive, the page is dropped and the chain stops here.
        if (!isAlive()) {
            return;
        }
        // offset still holds the value this page was requested with, so 0 means this is the first
        // page.
        if (offset == 0) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        offset += list.size();
        // Under select-all, each new page's ids join the selection.
        if (allSelected) {
            for (WorkChapter.Item item : list) {
                selectedIds.add(item.getId());
            }
        }
        if (hasMore) {
            loadPage();
        } else {
            onLoadEnd();
        }
    }

    public final void onLoadEnd() {
        loading = false;
        // A new AuthorToken is posted every time a chain ends, whether it succeeded or not.
        EventBus.getDefault().post(new AuthorToken());
        if (viewPager != null) {
            // The new rows change the page's height, and the pager sizes itself to its pages when
            // it measures.
            viewPager.requestLayout();
        }
    }

    private void onChapterClick(WorkChapter.Item item) {
        // Chapters in the recycle bin are not edited.
        if (tab == 2 || getContext() == null) {
            return;
        }
        // Opens the editor for this chapter of this book; both published and draft chapters go
        // there.
        ChapterEditActivity.start(getContext(), bookId, item.getId());
    }

    private void showRejectRemark(WorkChapter.Item item) {
        // The dialog's title is the disapproved string and its body is the chapter's reject
        // remark.
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance(getString(R.string.author_chapter_disapproved), item.getRejectRemark());
        dialog.show(getChildFragmentManager(), "BookGlossaryDialog");
    }
}
