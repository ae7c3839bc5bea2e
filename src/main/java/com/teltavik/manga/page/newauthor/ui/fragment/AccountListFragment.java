/*
 * Shows a paged list of account entries loaded from the network, with loading of more pages as the
 * user scrolls up. initView binds the layout, builds the adapter and attaches the refresh
 * listener. onResume resets page to 0 and calls loadPage, which asks for 20 items. The result
 * reaches handlePageInfo or handleError on the main thread. page is shared by these methods:
 * onLoadMore raises it before loading, and handleError lowers it again when a load-more fails.
 */
package com.teltavik.manga.page.newauthor.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.MyBaseFragment;
import com.teltavik.manga.page.newauthor.bean.PageInfo;

import com.teltavik.common.utils.ToastUtils;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.common.LogUtils;
import app.databinding.FragmentAccountListBinding;
import app.author.list.AccountAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

public class AccountListFragment extends MyBaseFragment {

    public FragmentAccountListBinding binding;
    public AccountAdapter adapter;

    /**
     * Page counter, sent as the request's offset. 0 means a first load that replaces the list;
     * above 0 means a load-more that appends.
     */
    public int page = 0;

    /**
     * Holds the most recent request so that onDestroyView can cancel it.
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
                .getAccountList(param)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::handlePageInfo, this::handleError);
    }

    /**
     * A page-0 result replaces the data and turns load-more back on. A later result appends. An
     * empty later page keeps the list visible if it already has rows, and shows the empty view
     * only when there are none.
     */
    private void handlePageInfo(PageInfo pageInfo) throws Exception {
        if (page == 0) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setEnableLoadMore(true);
            if (pageInfo.getItems().isEmpty()) {
                showEmpty();
            } else {
                showList();
                adapter.setNewInstance(pageInfo.getItems());
            }
        } else {
            binding.refreshLayout.finishLoadMore();
            if (pageInfo.getItems().isEmpty()) {
                if (adapter.getData().isEmpty()) {
                    showEmpty();
                } else {
                    showList();
                }
            } else {
                adapter.addData(pageInfo.getItems());
            }
        }

        // Turns load-more off once the adapter holds the server's total. For example, with count
        // 45, pages of 20, 20 and 5 give size 45 >= 45, so no more loads are offered.
        if (adapter.getData().size() >= pageInfo.getCount()) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Only a failed load-more rolls the counter back. For example, if page 2 fails, page returns
     * to 1 and the next onLoadMore asks for 2 again. A failure on page 0 only logs and shows a
     * toast.
     */
    private void handleError(Throwable t) throws Exception {
        LogUtils.log(t.getMessage());

        ToastUtils.show(t.getMessage());

        if (page > 0) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    public final void initViews() {
        binding.emptyView.setEmptyMsg(getString(R.string.no_list));

        // Pull-to-refresh is switched off, so first-page loads come from onResume.
        binding.refreshLayout.setEnableRefresh(false);
        adapter = new AccountAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request so its callbacks do not touch the binding after the view is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from the first page, and handlePageInfo then replaces the whole
        // list.
        page = 0;
        loadPage();
    }

    public final void showList() {
        binding.emptyView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showEmpty() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
