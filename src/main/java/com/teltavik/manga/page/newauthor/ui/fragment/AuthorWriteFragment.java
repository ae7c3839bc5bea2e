/*
 * Lists the author's own works with pull-to-refresh and load-more, per-book contract routing, and
 * glossary dialogs. initView calls autoRefresh. Its onRefresh clears the adapter and calls
 * presenter.setLoading(false), while load-more calls presenter.setLoading(true). The presenter
 * replies through onWorkList, which appends rows. Token and AuthorStub events from EventBus start
 * another autoRefresh. Taps on child views are dispatched by view id to the contract flow or to a
 * glossary dialog.
 */
package com.teltavik.manga.page.newauthor.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.mvp.AuthorWritePresenter;
import com.teltavik.manga.page.newauthor.ui.activity.ChapterCompleteActivity;
import com.teltavik.manga.page.newauthor.ui.activity.ContractApplyActivity;
import com.teltavik.manga.page.newauthor.ui.activity.ContractCheckActivity;
import com.teltavik.manga.page.newauthor.ui.activity.WorkDetailsActivity;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;
import com.teltavik.manga.page.newauthor.ui.widget.AuthorWriteEmptyView;

import app.mvp.ErrorViewHelper;
import app.databinding.AuthorWriteBinding;
import app.author.mvp.LoadingView;
import app.author.mvp.WorkListView;
import app.author.model.AuthorStub;
import app.author.list.AuthorWorksAdapter;
import app.stub.Token;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AuthorWriteFragment extends BaseMvpFragment<LoadingView> implements WorkListView {

    public AuthorWriteBinding binding;

    public AuthorWorksAdapter adapter;
    /**
     * Starts hidden and is made visible in onWorkList, so the empty state does not show before the
     * first response.
     */
    public AuthorWriteEmptyView emptyView;

    @Override
    public void initView(View view) {
        binding = AuthorWriteBinding.bind(view);
        initViews();
        // Starts the first load as soon as the views exist, by way of onRefresh.
        autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_write;
    }

    @Override
    public boolean isLazy() {
        return true;
    }

    @Override
    public LoadingView createPresenter() {
        return new AuthorWritePresenter(this);
    }

    public final void initViews() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        LinearLayoutManager manage = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(manage);
        adapter = new AuthorWorksAdapter();
        emptyView = new AuthorWriteEmptyView(requireContext());
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onChildClick);
    }

    public final void autoRefresh() {
        binding.refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared here because onWorkList only appends. Without this, a refresh would
        // add the fresh rows after the old ones. notifyDataSetChanged is needed because the data
        // list is changed directly.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // false asks for a fresh first load. onLoadMore passes true for the next page.
        presenter.setLoading(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.setLoading(true);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps while the list is empty are ignored, so getItem(position) is never called with no data.
        if (this.adapter.getData().isEmpty()) {
            return;
        }

        AuthorWorks.Item item = this.adapter.getItem(position);
        WorkDetailsActivity.start(requireContext(), item.getBookId());
    }

    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The same empty-list guard as onItemClick keeps getItem from running with no data.
        if (this.adapter.getData().isEmpty()) {
            return;
        }

        AuthorWorks.Item item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_signed:
            case R.id.cons_signing_instructions:
                handleSignClick(item);
                break;
            case R.id.linear_words:
                showGlossary(getString(R.string.author_words), getString(R.string.author_words_glossary));
                break;
            case R.id.linear_collect:
                showGlossary(getString(R.string.author_add_to_library), getString(R.string.author_add_to_library_glossary));
                break;
            case R.id.linear_chapters:
                showGlossary(getString(R.string.author_chapters), getString(R.string.author_chapters_glossary));
                break;
            case R.id.linear_read:
                showGlossary(getString(R.string.author_readers), getString(R.string.author_readers_glossary));
                break;
            case R.id.linear_book_end_state:
                // The ongoing tip appears only for a non-zero state. A tap on a book with state 0
                // does nothing.
                if (item.getState() != 0) {
                    showGlossary(getString(R.string.author_ongoing), getString(R.string.author_ongoing_glossary));
                }
                break;
            case R.id.linear_signing_state:
                showGlossary(getString(R.string.author_contract_signed), getString(R.string.author_contract_signed_glossary));
                break;
        }
    }

    public final void handleSignClick(AuthorWorks.Item item) {
        // Books under 12,000 words only get a tip. For example, 11,999 shows the message, while
        // 12,000 goes on to the routing below.
        if (item.getWordSize() < 12_000) {
            showGlossary("", "When your book reaches 12k words, you can apply for a contract.");
            return;
        }

        // Opens the contract screen that matches the application and contract states
        switch (item.getSignApplyState()) {
            case 0:
                ContractApplyActivity.start(requireContext(), item.getBookId(), item.getBookName());
                break;
            case 1:
            case 3:
                ContractCheckActivity.start(requireContext(), item.getBookId(), item.getBookName());
                break;
            case 2:
                // Contract state 0 or 5 opens the application again, 1, 2 or 4 opens the status
                // check, and 3 opens chapter completion. For example, apply state 2 with contract
                // state 3 leads to ChapterCompleteActivity. Other values open nothing.
                switch (item.getContractSignState()) {

                    case 0:
                    case 5:
                        ContractApplyActivity.start(requireContext(), item.getBookId(), item.getBookName());
                        break;
                    case 1:
                    case 2:
                        ContractCheckActivity.start(requireContext(), item.getBookId(), item.getBookName());
                        break;
                    case 3:
                        ChapterCompleteActivity.start(requireContext(), item.getBookId(), item.getBookName());
                        break;
                    case 4:
                        ContractCheckActivity.start(requireContext(), item.getBookId(), item.getBookName());
                        break;
                }
                break;
        }
    }

    @Override
    public void onWorkList(List<AuthorWorks.Item> dataList, boolean isLoadMore) {
        emptyView.setVisibility(View.VISIBLE);

        // finishRefresh is called on every response, including load-more ones, so it covers
        // whichever action started the request.
        binding.refreshLayout.finishRefresh();
        // Appends whether the response was for a refresh or for another page. Refresh results
        // start from an empty list only because onRefresh cleared it.
        adapter.addData(dataList);

        // isLoadMore decides which finishLoadMore variant ends the request.
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Both events run on the main thread and reload the list through refreshLayout.autoRefresh().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBookEvent(Token bookInfo) {
        binding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignSuccessEvent(AuthorStub signState) {
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Every glossary dialog uses the same tag in the child fragment manager.
     */
    public final void showGlossary(String title, String text) {
        BookGlossaryDialog.newInstance(title, text).show(getChildFragmentManager(), "BookGlossaryDialog");
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        ErrorViewHelper.showErrorView(this, title, message);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int stringId) {
        ErrorViewHelper.showErrorCode(this, stringId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int messageId) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, messageId);
    }

}
