/*
 * Runs a search screen that switches between three panels as the search box changes. An empty box
 * shows the recommendation list, typing shows the hint list, and submitting shows the paged result
 * list. Input goes to the presenter through loadSearchHint, searchBook and loadMoreBook, and the
 * SearchView callbacks below fill the adapters and set panel visibility. keyWord and searchType
 * keep the last query so that pull-to-refresh and load-more repeat it. The empty/error view also
 * serves as the loading indicator, and its action button reloads hot items.
 */
package com.teltavik.manga.page.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.search.bean.SearchBookBean;
import com.teltavik.manga.page.search.bean.SearchHintBean;
import com.teltavik.manga.page.search.mvp.SearchPresenter;
import com.teltavik.manga.page.search.widget.SearchInputView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.teltavik.common.utils.ToastUtils;
import app.common.DeviceUtils;
import app.common.Navigator;
import app.mvp.ErrorViewHelper;
import app.search.adapter.DiscoverAdapter;
import app.search.adapter.SearchHintAdapter;
import app.search.adapter.SearchResultAdapter;
import search.contract.SearchPresenter2;
import search.contract.SearchView;
import app.core.main.page.report.dialog.ReportDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchActivity extends BaseMvpActivity<SearchPresenter2>
        implements SearchView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.srl_refresh_hint)
    public SmartRefreshLayout mRefreshHintLayout;
    @BindView(R.id.srl_refresh_recommend)
    public SmartRefreshLayout mRefreshRecommendLayout;
    @BindView(R.id.srl_refresh_result)
    public SmartRefreshLayout mRefreshResultLayout;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView emptyErrorView;
    @BindView(R.id.search_input)
    public SearchInputView mSearchInput;
    @BindView(R.id.rv_result)
    public RecyclerView rvResult;
    @BindView(R.id.rv_recommend)
    public RecyclerView rvRecommend;
    /**
     * The search type is 0 for an ordinary submit, 4 for a keyword that
     * DeviceUtils.isSpecialKeyword accepts, or the tapped hint's own type; every search, refresh
     * and load-more sends it with keyWord.
     */
    public int searchType;
    /**
     * Holds the last query as sent to the presenter; for hint types 1 and 2 it includes the
     * leading "#".
     */
    public String keyWord;
    public DiscoverAdapter recommendAdapter;
    public SearchResultAdapter resultAdapter;
    /**
     * Created on the first report request, reused afterwards, and dismissed when feedback
     * succeeds.
     */
    public ReportDialog reportDialog;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_search);
    }

    /**
     * The input listener set up first uses the hint, recommend and result adapters created by the
     * next three calls, so all four must run before any text is handled.
     */
    @Override
    public void initViews() {
        initSearchInput();
        initHintList();
        initRecommendList();
        initResultList();
    }

    public final void initHintList() {
        // rv_hint is not one of the bound fields, so it is looked up directly here.
        RecyclerView rvHint = findViewById(R.id.rv_hint);
        rvHint.setLayoutManager(new LinearLayoutManager(this));
        hintAdapter = new SearchHintAdapter();
        // Tapping a hint runs a full search with that hint's keyword and type through
        // onHintItemClick.
        hintAdapter.setOnHintClickListener(this::onHintItemClick);
        rvHint.setAdapter(hintAdapter);
    }

    public final void initRecommendList() {
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new DiscoverAdapter();
        recommendAdapter.setListener(new DiscoverAdapter.DiscoverActionListener() {
            @Override
            public void onHotBookClicked(DiscoverModel.Items.InnerItems bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", bean.getBookId());
                Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
            }

            @Override
            public void onRecommendClicked(int position, DiscoverModel.Items.InnerItems bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", bean.getBookId());
                Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
            }

            @Override
            public void onReportClicked() {
                showReportDialog();
            }
        });
        rvRecommend.setAdapter(recommendAdapter);
    }

    public final void initResultList() {
        // Pull-to-refresh and load-more both call back into this activity, which replays the
        // stored keyWord and searchType.
        mRefreshResultLayout.setOnRefreshListener(this);
        mRefreshResultLayout.setOnLoadMoreListener(this);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultAdapter();
        resultAdapter.setListener((position, bean) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("book_id", bean.getBookId());
            Navigator.launch(Utils.getApp(), BookDetailActivity.class, bundle);
        });
        rvResult.setAdapter(resultAdapter);
    }

    public final void initSearchInput() {
        mSearchInput.setSearchMenuAction(new SearchInputView.SearchListener() {
            @Override
            public void onInputChanged(CharSequence s) {
                // Clearing the box restores the start state: the hint and result panels are
                // hidden, their adapters are cleared, and the recommendation list is shown again.
                if (TextUtils.isEmpty(s)) {
                    recommendAdapter.setLoading(false);
                    mRefreshHintLayout.setVisibility(View.GONE);
                    hintAdapter.clear();
                    mRefreshResultLayout.setVisibility(View.GONE);
                    resultAdapter.clear();
                    rvRecommend.setVisibility(View.VISIBLE);
                } else {
                    rvRecommend.setVisibility(View.INVISIBLE);
                    mRefreshHintLayout.setVisibility(View.VISIBLE);
                    // A lone "#" still shows the hint panel but requests no hints.
                    if (!"#".equals(s.toString())) {
                        mPresenter.loadSearchHint(s.toString());
                    }
                }
            }

            @Override
            public void onSearchSubmit(CharSequence s) {
                // Submitting a lone "#" does nothing at all, not even the loading view.
                if ("#".equals(s.toString())) {
                    return;
                }
                showLoadingDialog();
                // A keyword the device check accepts is searched as type 4, and any other text as
                // type 0.
                if (DeviceUtils.isSpecialKeyword(s.toString())) {
                    searchType = 4;
                } else {
                    searchType = 0;
                }
                keyWord = s.toString();
                mPresenter.searchBook(keyWord, searchType);
                hideSoftKeyBoard();
                // Whether the result panel shows over this is decided later by
                // onSearchBookSuccess.
                rvRecommend.setVisibility(View.VISIBLE);
            }
        });
    }

    public SearchHintAdapter hintAdapter;

    /**
     * Hides the hint panel, shows the loading view, and searches with the hint's own keyword and
     * type.
     */
    private void onHintItemClick(int position, SearchHintBean bean) {
        mRefreshHintLayout.setVisibility(View.GONE);
        showLoadingDialog();
        doSearch(bean.getKeyWord(), bean.getType());
        hideSoftKeyBoard();
    }

    /**
     * Example: a hint "abc" of type 2 becomes "#abc", which is stored in keyWord, written back
     * into the input box and searched as type 2. Types 0 and 4 pass through unchanged.
     */
    public final void doSearch(String keyWord, int type) {
        // Types 1 and 2 are searched with a leading "#"
        if (1 == type || 2 == type) {
            keyWord = "#" + keyWord;
        }
        this.searchType = type;
        this.keyWord = keyWord;
        mSearchInput.setInputContent(keyWord);
        mPresenter.searchBook(this.keyWord, searchType);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void onSearchRecommendSuccess(List<DiscoverModel.Items.InnerItems> hotBooks, List<DiscoverModel.Items.InnerItems> recommendBooks) {
        // The empty view (type "0") appears only when both lists are null or empty; its button
        // then retries through onEmptyButtonClick.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(hotBooks) && com.blankj.utilcode.util.CollectionUtils.isEmpty(recommendBooks)) {
            showEmptyErrorView("", "0");
        } else {
            hideEmptyErrorView();
            recommendAdapter.setItems(hotBooks, recommendBooks);
        }
    }

    @Override
    public void onSearchHintSuccess(List<SearchHintBean> hintBeans) {
        // A null or empty response clears the old hints instead of leaving them on screen.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(hintBeans)) {
            hintAdapter.clear();
            return;
        }
        // The current input text is passed along with the hints so the adapter gets the query they
        // belong to.
        hintAdapter.setHints(mSearchInput.getInputContent(), hintBeans);
    }

    @Override
    public void onSearchBookSuccess(List<SearchBookBean> results, boolean canLoadMore) {
        // This also removes the loading view that showLoadingDialog put on emptyErrorView.
        hideEmptyErrorView();
        if (mRefreshHintLayout != null) {
            mRefreshHintLayout.setVisibility(View.GONE);
        }
        if (mRefreshResultLayout != null) {
            // A non-empty page shows the result panel and replaces the adapter's results. A null
            // or empty page hides the panel and calls recommendAdapter.setLoading(true).
            if (results != null && results.size() > 0) {
                mRefreshResultLayout.setVisibility(View.VISIBLE);
                if (resultAdapter != null) {
                    resultAdapter.setResults(keyWord, searchType, results, canLoadMore);
                }
            } else {
                mRefreshResultLayout.setVisibility(View.GONE);
                if (recommendAdapter != null) recommendAdapter.setLoading(true);
            }
            // Ends any pull-to-refresh in progress; when no more pages exist, the footer is
            // switched to its no-more-data state.
            mRefreshResultLayout.finishRefresh();
            if (!canLoadMore) {
                mRefreshResultLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMoreSearchBookSuccess(List<SearchBookBean> results, boolean canLoadMore) {
        // A null page appends nothing, but the footer is still finished below so that load-more
        // does not stay pending.
        if (resultAdapter != null && results != null) {
            resultAdapter.appendResults(results, canLoadMore);
        }
        if (mRefreshResultLayout != null) {
            if (canLoadMore) {
                mRefreshResultLayout.finishLoadMore();
            } else {
                mRefreshResultLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFeedbackSuccess() {
        if (reportDialog != null) {
            reportDialog.dismiss();
        }
    }

    public void showReportDialog() {
        // The submit listener is attached only once, when the dialog is first built.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this);
            reportDialog.setOnSubmitListener(this::onReportSubmit);
        }
        ToastUtils.showDialog(reportDialog);
    }

    private void onReportSubmit(String content) {
        // Empty feedback shows a toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.content_can_not_be_empty);
            return;
        }
        mPresenter.submitFeedback(content);
    }

    /**
     * Loading is shown on emptyErrorView with type "3" rather than in a dialog. The null check
     * keeps this a no-op once the views are unbound.
     */
    @Override
    public void showLoadingDialog() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView("", "3");
    }

    /**
     * Hiding goes through ErrorViewHelper rather than emptyErrorView itself; getErrorView also
     * resolves the view through the helper.
     */
    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String text, String type) {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(text, type);
        // The retry listener is set again on each call, so every empty state retries through
        // onEmptyButtonClick.
        emptyErrorView.getBtnAction().setOnClickListener(v -> onEmptyButtonClick(v));
    }

    @Override
    public void hideEmptyErrorView() {
        if (emptyErrorView == null) {
            return;
        }
        emptyErrorView.setVisibility(View.GONE);
    }

    /**
     * Shows the loading view first, then asks the presenter for hot items again.
     */
    private void onEmptyButtonClick(View v) {
        showLoadingDialog();
        mPresenter.loadSearchHot();
    }

    /**
     * Both handlers reuse the stored keyWord and searchType, so they act on the last search
     * whatever the box now shows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.searchBook(keyWord, searchType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadMoreBook(keyWord, searchType);
    }

    @Override
    public SearchPresenter2 createPresenter() {
        return new SearchPresenter(this);
    }

    /**
     * The three overloads send the message, the duration or the error code to ErrorViewHelper.
     */
    @Override
    public void showMessage(String message, int duration) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, duration);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(int errorCode) {
        ErrorViewHelper.showErrorCode(this, errorCode);
    }

    /**
     * The binding class wraps this in a debouncing listener before it is called.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        finish();
    }
}
