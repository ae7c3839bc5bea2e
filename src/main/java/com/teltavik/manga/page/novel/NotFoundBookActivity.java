/*
 * Builds the replacement page for an unavailable book and fills it with similar books. initViews
 * wires the views, hides the carousel and detail views, then asks the presenter for
 * recommendations by book id. The presenter answers through loadRecommendSuccess, which stores the
 * list, hands it to the carousel and shows the first book. After that, each carousel snap calls
 * bindSelected with a position into recommendItems, so that list and the adapter must hold the
 * same items in the same order.
 */
package com.teltavik.manga.page.novel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;
import com.teltavik.manga.page.novel.mvp.NotFoundBookPresenter;

import app.common.Navigator;
import app.databinding.NotFoundBookActivityBinding;
import app.image.ImageLoader;
import app.novel.reader.page.novel.contract.INotFoundBookView;
import app.recommend.adapter.RelevanceAdapter;
import app.recommend.adapter.TagsAdapter;
import analytics.EventLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown instead of a book that is no longer on the shelves (BookDetailActivity when the server
 * says so, or a pass-card record of such a book). Extras: "book_id" (int) and, optionally,
 * "book_name" for the title. It offers similar books in a cover carousel: the picked cover's
 * title, author, tags and blurb show below it, a tap opens that book, and "discover more" opens
 * the Discover tab.
 */
public class NotFoundBookActivity extends BaseMvpActivity<NotFoundBookPresenter> implements INotFoundBookView {

    public NotFoundBookActivityBinding binding;
    public int bookId;
    public RelevanceAdapter recommendAdapter;
    public TagsAdapter tagsAdapter;
    public TextView noteText;
    public TextView similarBooksText;
    /**
     * Starts empty, so bindSelected ignores every position until the presenter has answered.
     */
    public List<LastReadRecommend.LastReadRecommendItem> recommendItems = new ArrayList<>();

    @Override
    protected void initLayout() {
        binding = NotFoundBookActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected NotFoundBookPresenter createPresenter() {
        return new NotFoundBookPresenter(this);
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which is still sent to the presenter, as the string "0".
        bookId = getIntent().getIntExtra("book_id", 0);
        String bookName = getIntent().getStringExtra("book_name");
        // Without a name, the title view keeps the title it already has.
        if (!TextUtils.isEmpty(bookName)) {
            binding.titleView.setTitle(bookName);
        }
        noteText = binding.getRoot().findViewById(R.id.tv_note);
        similarBooksText = binding.getRoot().findViewById(R.id.tv_similar_books);
        noteText.setText("Sorry, this story is no longer available.");
        // Named after their views in the layout: updateText is tv_discover_more, authorText is
        // tv_book_name and tagsText is tv_author_name.
        binding.updateText.setOnClickListener(v -> {
            MainActivity.start(this, 1);
            // finish removes this page from the back stack, so Back from the main screen does not
            // return here.
            finish();
        });
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        tagsAdapter = new TagsAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(tagsAdapter);

        recommendAdapter = new RelevanceAdapter();
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.listRecycler.setAdapter(recommendAdapter);
        binding.listRecycler.setOnItemSelectedListener(this::bindSelected);
        // Opens the tapped book through Navigator with the application context and logs the tap as
        // a similar-book click; this page is not finished.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            LastReadRecommend.LastReadRecommendItem item = recommendAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("book_id", item.getBookId());
            Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
            EventLogger.logEventWithFlag("work_click", "similarBook");
        });
        // Hidden until the load answers, so empty detail views never show; with no results they
        // stay hidden.
        showSelectedViews(false);
        mPresenter.loadRecommend(String.valueOf(bookId));
    }

    @Override
    public void loadRecommendSuccess(List<LastReadRecommend.LastReadRecommendItem> items) {
        // A null result is treated as an empty list, so the size checks below and in bindSelected
        // never see null.
        recommendItems = items == null ? new ArrayList<>() : items;
        recommendAdapter.setList(recommendItems);
        boolean hasItems = !recommendItems.isEmpty();
        similarBooksText.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        // Runs before bindSelected(0) because bindSelected then sets the tag row again from the
        // first book's tags, hiding it when there are none.
        showSelectedViews(hasItems);
        if (hasItems) {
            // Fills in the details for the first cover at once instead of waiting for a snap
            // event.
            bindSelected(0);
            // The carousel sizes its items on its first scroll.
            binding.listRecycler.post(() -> binding.listRecycler.smoothScrollBy(1, 0));
        }
    }

    /**
     * Shows or hides the carousel and all detail views as one group; called with false before
     * loading and with the load result after it.
     */
    public final void showSelectedViews(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.listRecycler.setVisibility(visibility);
        binding.authorText.setVisibility(visibility);
        binding.avatarImage.setVisibility(visibility);
        binding.tagsText.setVisibility(visibility);
        binding.recyclerView.setVisibility(visibility);
        binding.workDescription.setVisibility(visibility);
    }

    /**
     * Shows the book whose cover the carousel has snapped to.
     */
    public final void bindSelected(int position) {
        // Positions outside the list are ignored; for example, 3 with three books loaded leaves
        // the shown book unchanged.
        if (position < 0 || position >= recommendItems.size()) {
            return;
        }
        LastReadRecommend.LastReadRecommendItem item = recommendItems.get(position);
        binding.authorText.setText(item.getBookName());
        binding.tagsText.setText(item.getAuthorName());
        ImageLoader.loadAvatar(this, binding.avatarImage, item.getAuthorAvatar());
        binding.workDescription.setContent(item.getIntro() == null ? "" : item.getIntro());
        tagsAdapter.setList(item.getTags());
        // The tag row shows only when the book has at least one tag; null and empty lists both
        // hide it.
        binding.recyclerView.setVisibility(item.getTags() == null || item.getTags().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
