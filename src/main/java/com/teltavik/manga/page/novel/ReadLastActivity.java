/*
 * Builds the end-of-book page, where the reader picks a next book. start packs the finished book's
 * id and name into extras. initViews wires the views, hides the recommendation area and asks the
 * presenter for recommendations for that id. The presenter answers through
 * loadLastReadRecommendSuccess, which fills the carousel, and through addSelfSuccess after a shelf
 * add. bindSelected runs on each carousel snap and records selectedPosition, which the add button
 * and its success callback both use to read from recommendItems.
 */
package com.teltavik.manga.page.novel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;
import com.teltavik.manga.page.novel.mvp.ReadLastPresenter;

import app.common.Navigator;
import app.databinding.ActivityReadLastBinding;
import app.image.ImageLoader;
import app.novel.reader.page.novel.contract.IReadLastView;
import app.recommend.adapter.RelevanceAdapter;
import app.recommend.adapter.TagsAdapter;
import analytics.EventLogger;
import e.w.b.h.f.state.PageState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by the reader past the last page of a book. It offers what to read next: a carousel of
 * recommended covers, with the picked book's title, author, tags and blurb below it. "Add to
 * Library" puts the picked book on the shelf; tapping a cover opens its details.
 */
public class ReadLastActivity extends BaseMvpActivity<ReadLastPresenter> implements IReadLastView {

    public static final String ARG_BOOK_ID = "book_id";
    public static final String ARG_BOOK_NAME = "book_name";

    public ActivityReadLastBinding binding;
    public int bookId;
    public RelevanceAdapter recommendAdapter;
    public TagsAdapter tagsAdapter;
    /**
     * Replaced on each load. bindSelected and the add-to-library path index into it, so it must
     * match the adapter's order.
     */
    public List<LastReadRecommend.LastReadRecommendItem> recommendItems = new ArrayList<>();
    /**
     * Index of the book now shown in the details; it starts at 0 and changes only through
     * bindSelected with a valid position.
     */
    public int selectedPosition = 0;

    public static void start(Context context, BookDetailsBean bookDetail) {
        Bundle bundle = new Bundle();
        // A null bookDetail still opens the page, with empty extras: the id then reads as 0 and
        // the title as null.
        if (bookDetail != null) {
            bundle.putInt(ARG_BOOK_ID, bookDetail.getBookId());
            bundle.putString(ARG_BOOK_NAME, bookDetail.getBookName());
        }
        Navigator.launch(context, ReadLastActivity.class, bundle);
    }

    @Override
    protected void initLayout() {
        binding = ActivityReadLastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected ReadLastPresenter createPresenter() {
        return new ReadLastPresenter(this);
    }

    @Override
    protected void initViews() {
        bookId = getIntent().getIntExtra(ARG_BOOK_ID, 0);
        binding.titleView.setTitle(getIntent().getStringExtra(ARG_BOOK_NAME));
        binding.tvNote.setText("You have reached the end of this story.");
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // The button stays hidden until books load, and onAddToLibraryClick checks the index again
        // before using it.
        binding.tvToLibrary.setOnClickListener(this::onAddToLibraryClick);

        tagsAdapter = new TagsAdapter(new ArrayList<>());
        binding.recyclerTag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerTag.setAdapter(tagsAdapter);

        recommendAdapter = new RelevanceAdapter();
        binding.recyclerLastReadRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerLastReadRecommend.setAdapter(recommendAdapter);
        binding.recyclerLastReadRecommend.setOnItemSelectedListener(this::bindSelected);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("book_id", recommendAdapter.getItem(position).getBookId());
            Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
            EventLogger.logEventWithFlag("work_click", "lastReadRecommend");
        });
        showSelectedViews(false);
        mPresenter.getRecommend(bookId);
    }

    private void onAddToLibraryClick(View view) {
        // With no books loaded, selectedPosition 0 is not below size 0, so no request is sent.
        if (selectedPosition < recommendItems.size()) {
            mPresenter.addSelf(recommendItems.get(selectedPosition).getBookId());
        }
    }

    @Override
    public void loadLastReadRecommendSuccess(List<LastReadRecommend.LastReadRecommendItem> items) {
        // A null result is treated as an empty list, so the size checks here and in the click
        // paths never see null.
        recommendItems = items == null ? new ArrayList<>() : items;
        recommendAdapter.setList(recommendItems);
        boolean hasItems = !recommendItems.isEmpty();
        binding.tvSimilarBooks.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        // Called before bindSelected(0), whose tag rule then decides the tag row for the first
        // book.
        showSelectedViews(hasItems);
        if (hasItems) {
            // Shows the first cover's details at once and sets selectedPosition to 0, so Add to
            // Library works before any scroll.
            bindSelected(0);
            // The carousel sizes its items on its first scroll.
            binding.recyclerLastReadRecommend.post(() -> binding.recyclerLastReadRecommend.smoothScrollBy(1, 0));
        }
    }

    @Override
    public void addSelfSuccess(AddBookshelf addBookshelf) {
        // Reads the book at selectedPosition as it stands when the response arrives, guarded in
        // case the list is shorter.
        if (selectedPosition < recommendItems.size()) {
            // The library page listens for this to show the new book.
            EventBus.getDefault().post(new PageState(recommendItems.get(selectedPosition).getBookId(), true));
        }
        // The success message is shown whether or not the event was posted.
        showMessage(R.string.add_library_success);
    }

    /**
     * Includes the add button, so it stays hidden while no book can be selected.
     */
    public final void showSelectedViews(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.recyclerLastReadRecommend.setVisibility(visibility);
        binding.tvBookName.setVisibility(visibility);
        binding.ivAuthorAvatar.setVisibility(visibility);
        binding.tvAuthorName.setVisibility(visibility);
        binding.tvIntro.setVisibility(visibility);
        binding.tvToLibrary.setVisibility(visibility);
        binding.recyclerTag.setVisibility(visibility);
    }

    /**
     * Shows the book whose cover the carousel has snapped to.
     */
    public final void bindSelected(int position) {
        // An out-of-range position returns early and keeps the previous selectedPosition; for
        // example, 5 with five books loaded changes nothing.
        if (position < 0 || position >= recommendItems.size()) {
            return;
        }
        selectedPosition = position;
        LastReadRecommend.LastReadRecommendItem item = recommendItems.get(position);
        binding.tvBookName.setText(item.getBookName());
        binding.tvAuthorName.setText(item.getAuthorName());
        ImageLoader.loadAvatar(this, binding.ivAuthorAvatar, item.getAuthorAvatar());
        binding.tvIntro.setContent(item.getIntro() == null ? "" : item.getIntro());
        tagsAdapter.setList(item.getTags());
        // Null and empty tag lists both hide the tag row; otherwise it is shown.
        binding.recyclerTag.setVisibility(item.getTags() == null || item.getTags().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
