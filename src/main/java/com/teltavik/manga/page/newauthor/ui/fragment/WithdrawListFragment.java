/*
 * Shows the author's withdrawal records as a paged list fed by getWithdrawPage. loadPage sends the
 * page counter as the offset. handlePageInfo either replaces the rows, for page 0 from onResume or
 * a refresh, or appends them, for a later page from load-more. handleError rolls the counter back.
 * The counter, the adapter and the refresh layout's load-more switch are the state these steps
 * share, and initViews must run before any load because the handlers use the adapter. The latest
 * subscription is kept so onDestroyView can cancel it.
 */
package com.teltavik.manga.page.newauthor.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.MyBaseFragment;
import com.teltavik.manga.page.newauthor.bean.PageInfo;
import com.teltavik.manga.page.newauthor.bean.WithdrawInfo;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;

import com.teltavik.common.utils.ToastUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import app.databinding.FragmentAccountListBinding;
import app.author.list.WithdrawListAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

/**
 * The author's withdrawal records, the second tab of the author profile beside the payout
 * accounts (AccountListFragment, whose list layout it shares). Pages of 20; page 0 replaces the
 * rows and later pages are added. A refused withdrawal offers "details", which shows the reason.
 */
public class WithdrawListFragment extends MyBaseFragment {

    public FragmentAccountListBinding binding;
    public WithdrawListAdapter adapter;

    /**
     * Page counter: 0 for the first page, raised by load-more and lowered again when a request
     * fails. It goes into the request's offset unchanged.
     */
    public int page = 0;

    /**
     * Holds only the latest request, because each loadPage call replaces it.
     */
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_list;
    }

    @Override
    public void initView(View view) {
        binding = FragmentAccountListBinding.bind(view);
        initViews();
    }

    public final void loadPage() {
        JsonObject param = new JsonObject();
        param.addProperty("limit", 20);
        param.addProperty("offset", page);

        disposable = ApiManager.getInstance()
                .getService()
                .getWithdrawPage(param)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handlePageInfo, this::handleError);
    }

    /**
     * On page 0, an empty result shows the empty view and a non-empty one replaces the rows. On
     * later pages, an empty result leaves the rows as they are and shows the empty view only when
     * there are no rows at all.
     */
    private void handlePageInfo(PageInfo<WithdrawInfo> pageInfo) throws Exception {
        if (page == 0) {
            binding.refreshLayout.finishRefresh();
            if (pageInfo.getItems().isEmpty()) {
                showEmpty();
            } else {
                showList();
                adapter.setNewInstance(pageInfo.getItems());
            }
        } else {
            binding.refreshLayout.finishLoadMore();
            if (!pageInfo.getItems().isEmpty()) {
                adapter.addData(pageInfo.getItems());
            } else if (adapter.getData().isEmpty()) {
                showEmpty();
            }
        }
        // Load-more stays on while fewer rows are shown than the server's count: with a count of
        // 45, 40 rows keep it on and 45 rows turn it off.
        binding.refreshLayout.setEnableLoadMore(adapter.getData().size() < pageInfo.getCount());
    }

    /**
     * Both spinners are stopped, since the failed request may have come from either a refresh or a
     * load-more.
     */
    private void handleError(Throwable t) throws Exception {
        LogUtils.log(t.getMessage());
        ToastUtils.show(t.getMessage());
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The next load-more asks for the failed page again.
        if (page > 0) {
            page--;
        }
    }

    public final void initViews() {
        binding.emptyView.setEmptyMsg(getString(R.string.no_list));

        // Pull-to-refresh is turned off, so the first page comes from onResume.
        binding.refreshLayout.setEnableRefresh(false);
        adapter = new WithdrawListAdapter();
        // A refused row hands its reason text to showRejectReason, which shows it in a dialog
        // titled Details.
        adapter.setRejectListener(this::showRejectReason);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request is sent, and handleError lowers it if
                // the request fails.
                page++;
                loadPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                loadPage();
            }
        });
    }

    private void showRejectReason(String rejectTypeName) {
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance("Details", rejectTypeName);
        dialog.show(getChildFragmentManager(), "BookGlossaryDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending request keeps a late response from being delivered to a view that
        // is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return reloads from the first page, so a new withdrawal shows at once.
        page = 0;
        loadPage();
    }

    /**
     * The list and the empty view are shown one at a time; showList and showEmpty each turn one on
     * and the other off.
     */
    public final void showList() {
        binding.emptyView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showEmpty() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
