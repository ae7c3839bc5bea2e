/*
 * Shows one author's profile and book list, and lets the reader share the author or toggle a like.
 * init reads the author id from the launch intent, obtains three view models, and wires the
 * binding and the list adapter. initData then observes the detail stream and requests the first
 * load. Each detail result is kept in authorDetail, copied into the observable fields of the
 * binding's view model, and submitted to the adapter. A like request reloads the detail when its
 * response arrives, so the screen takes its state from the new result and does not change it
 * locally.
 */
package com.teltavik.manga.ui.author;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.teltavik.manga.R;
import com.teltavik.manga.base.BaseBindingActivity;
import com.teltavik.manga.data.bean.AuthorDetail;
import com.teltavik.manga.data.bean.CommResponse;
import com.teltavik.manga.page.share.AuthorShareDialog;

import app.databinding.AuthorDetailBinding;
import app.author.adapter.AuthorBookAdapter;
import app.author.viewmodel.AuthorDetailViewModel;
import app.author.viewmodel.CommentViewModel;
import app.book.viewmodel.BookDetailViewModel;

/**
 * @Desc: 作家详情
 */
public final class AuthorDetailActivity extends BaseBindingActivity<AuthorDetailBinding> {

    /**
     * Sends like and unlike requests; its response stream is what triggers a detail reload.
     */
    public CommentViewModel likeViewModel;
    public BookDetailViewModel authorDetailViewModel;
    /**
     * Loads the author detail and publishes it through its detail LiveData, which initData
     * observes.
     */
    public AuthorDetailViewModel detailLoader;

    public int authorId;
    public boolean pendingLike;

    /**
     * Latest loaded detail. It stays null until the first result arrives, and while null, share
     * does nothing and a toggle sends false.
     */
    public AuthorDetail authorDetail;

    public AuthorBookAdapter bookInfoAdapter;

    public final BookDetailViewModel getAuthorDetailViewModel() {
        return authorDetailViewModel;
    }

    public final void setAuthorDetailViewModel(BookDetailViewModel authorDetailViewModel) {
        this.authorDetailViewModel = authorDetailViewModel;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_author_detail;
    }

    @Override
    public void init() {
        // Defaults to 0 when the launching intent carries no author id.
        authorId = getIntent().getIntExtra("author_id", 0);
        // Each view model stays null if no provider is returned, and every later use checks for
        // null first.
        ViewModelProvider viewModelProvider = getViewModelProvider(this);
        authorDetailViewModel = viewModelProvider == null ? null : viewModelProvider.get(BookDetailViewModel.class);
        viewModelProvider = getViewModelProvider(this);
        detailLoader = viewModelProvider == null ? null : viewModelProvider.get(AuthorDetailViewModel.class);
        viewModelProvider = getViewModelProvider(this);
        likeViewModel = viewModelProvider == null ? null : viewModelProvider.get(CommentViewModel.class);
        getBinding().setViewModel(authorDetailViewModel);
        getBinding().setClickHandler(new AuthorActions());

        bookInfoAdapter = new AuthorBookAdapter(this);
        getBinding().recycler.setAdapter(bookInfoAdapter);
        // With no item animator, rows are not animated when a reloaded list is submitted after a
        // like.
        getBinding().recycler.setItemAnimator(null);
    }

    @Override
    public void initData() {
        if (null != detailLoader) {
            LiveData<AuthorDetail> detailLiveData = detailLoader.getDetailLiveData();
            if (detailLiveData != null) {
                // Runs on each new detail, including the reload after every like toggle, so the
                // fields and the list follow the latest result.
                detailLiveData.observe(this, authDetail -> {
                    if (authorDetailViewModel != null){
                        authorDetail = authDetail;

                        authorDetailViewModel.getTitle().set(authorDetail.getAvatar());
                        authorDetailViewModel.getCover().set(authorDetail.getAuthorName());
                        authorDetailViewModel.getIntro().set(String.valueOf(authorDetail.getStories()));
                        authorDetailViewModel.getState().set(String.valueOf(authorDetail.getTotalReader()));
                        authorDetailViewModel.getTags().set(String.valueOf(authorDetail.getLikes()));
                        authorDetailViewModel.getScore().set(authorDetail.getDesc());
                        authorDetailViewModel.getOnLibrary().set(authorDetail.getLiked());

                        if(null != bookInfoAdapter){
                            bookInfoAdapter.submitList(authDetail.getBookInfoVOS());
                        }
                    }
                });
            }

            // Starts the first load for authorId; the result comes back through the observer
            // registered above.
            detailLoader.loadAuthorDetail(this,authorId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public final class AuthorActions {

        public final void onBackClick() {
            onBackPressed();
        }

        public final void share() {
            // Does nothing until a detail has been loaded.
            if(authorDetail != null){
                AuthorShareDialog.Builder builder = new AuthorShareDialog.Builder(AuthorDetailActivity.this);
                builder.setAuthor(authorDetail);
                builder.create().show();
            }
        }

        public AuthorActions() {

        }

        public final void toggleLike() {
            if (likeViewModel != null) {
                LiveData<CommResponse> responseLiveData = likeViewModel.getResponseLiveData();
                if (responseLiveData != null) {
                    // The response content is not inspected; its arrival alone reloads the detail
                    // so that the liked state and counts come from the server.
                    responseLiveData.observe(AuthorDetailActivity.this, response -> {
                        if (detailLoader != null) {
                            detailLoader.loadAuthorDetail(AuthorDetailActivity.this,authorId);
                        }
                    });
                }
            }

            // Like the author when not liked yet, otherwise remove the like.
            pendingLike = authorDetail != null && !authorDetail.getLiked();
            // Example: if the loaded detail has liked false, true is sent; if liked is true, false
            // is sent; with no detail yet, false is sent.
            if(likeViewModel != null){
                likeViewModel.loadComments(AuthorDetailActivity.this,authorId,pendingLike);
            }
        }
    }
}
