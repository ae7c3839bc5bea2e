/*
 * Loads the inbox's event list page by page, with offset-based paging. lazyLoad and
 * pull-to-refresh reset offset to 0 before calling loadPage, while load-more calls loadPage with
 * offset as it stands. onEventsLoaded checks offset to choose between replacing and appending,
 * then advances it by the page's size. Failures and empty results go to the EmptyErrorView, which
 * also serves as the loading indicator through showLoadingDialog, and item taps pass through
 * openEvent.
 */
package com.teltavik.manga.ui.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.base.beans.ListModel;
import com.teltavik.manga.base.mvp.MyBaseFragment;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.mine.bean.InboxEvent;

import api.service.ApiManager;
import app.common.Navigator;
import app.databinding.EventListBaseBinding;
import app.databinding.InboxEventBinding;
import app.mvp.ErrorViewHost;
import app.navigation.rx.RxUtils;
import app.schema.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Events" tab of the inbox: the app's events (banner, theme and dates), 20 a page, pulled
 * down to reload and up for more. A tap opens the event's page: app links through SchemeRouter,
 * web pages in the app's web screen.
 */
public class InboxEventFragment extends MyBaseFragment implements ErrorViewHost<Object> {

    /**
     * Page size requested; also the threshold that keeps load-more enabled.
     */
    public static final int PAGE_SIZE = 20;

    public EventListBaseBinding binding;
    public BaseQuickAdapter<InboxEvent, BaseDataBindingHolder<InboxEventBinding>> adapter;
    /**
     * Count of items already loaded, used as the next request's offset; 0 means the next response
     * replaces the list.
     */
    public int offset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inbox_event;
    }

    @Override
    protected void initView(View view) {
        // Bound from the inflated view; every later view access goes through this binding.
        binding = DataBindingUtil.bind(view);
        adapter = new BaseQuickAdapter<InboxEvent, BaseDataBindingHolder<InboxEventBinding>>(R.layout.layout_inbox_event_item) {
            @Override
            protected void convert(@NonNull BaseDataBindingHolder<InboxEventBinding> holder, InboxEvent item) {
                InboxEventBinding itemBinding = holder.getDataBinding();
                if (itemBinding != null) {
                    itemBinding.setInboxEvent(item);
                    // Executed at once, so the row shows its new item before it is drawn.
                    itemBinding.executePendingBindings();
                }
            }
        };
        // openEvent does nothing for a null item or an event without a URL.
        adapter.setOnItemClickListener((a, v, position) -> openEvent(adapter.getItem(position)));
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);
        binding.refresher.setOnRefreshListener(refreshLayout -> {
            offset = 0;
            loadPage();
        });
        binding.refresher.setOnLoadMoreListener(refreshLayout -> loadPage());
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        showLoadingDialog();
        offset = 0;
        loadPage();
    }

    public final void loadPage() {
        // Requests PAGE_SIZE items starting at offset; the result goes to onEventsLoaded and any
        // error to onLoadError.
        ApiManager.getInstance().getService().getInboxEvents(PAGE_SIZE, offset)
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::onEventsLoaded, throwable -> onLoadError());
    }

    private void onEventsLoaded(HttpResponse<ListModel<InboxEvent>> response) {
        // When isAlive is false, nothing is touched.
        if (!isAlive()) {
            return;
        }
        // Both spinners are stopped whichever one was running, since this one handler serves both
        // refresh and load-more.
        binding.refresher.finishRefresh();
        binding.refresher.finishLoadMore();
        // A non-zero code counts as a failure: the error path runs with the current offset, then
        // the server message is shown.
        if (response.getCode() != 0) {
            onLoadError();
            showMessage(response.getMsg());
            return;
        }
        List<InboxEvent> items = response.getData() == null || response.getData().getItems() == null
                ? new ArrayList<>() : response.getData().getItems();
        if (offset == 0) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }
        // Example: after a first page of 20, offset is 20; a next page of 7 is appended, makes
        // offset 27 and turns load-more off.
        offset += items.size();
        // A short page is the last one.
        binding.refresher.setEnableLoadMore(items.size() >= PAGE_SIZE);
        // Judged on the whole list, not the page, so an empty later page keeps the rows shown.
        if (adapter.getData().isEmpty()) {
            showEmptyErrorView("", "0");
        } else {
            hideEmptyErrorView();
        }
    }

    /**
     * A failed first page shows the error view, whose button tries again; a failed later page
     * only stops the spinner.
     */
    private void onLoadError() {
        if (!isAlive()) {
            return;
        }
        binding.refresher.finishRefresh();
        binding.refresher.finishLoadMore();
        // offset is still 0 only when no page has loaded since the last reset.
        if (offset == 0) {
            showEmptyErrorView("", "1");
            // Retry runs lazyLoad, which resets offset and shows the loading state again.
            binding.emptyErrorView.getBtnAction().setOnClickListener(v -> lazyLoad());
        }
    }

    private void openEvent(InboxEvent event) {
        // Taps with no URL or no attached context are ignored.
        if (event == null || TextUtils.isEmpty(event.post_url) || getContext() == null) {
            return;
        }
        // SchemeRouter gets the URL first; only when it returns false is the URL opened as a web
        // page.
        if (!SchemeRouter.handleUrl(getContext(), event.post_url)) {
            Navigator.openUrl(getContext(), event.post_url);
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        return binding.emptyErrorView;
    }

    @Override
    public void showEmptyErrorView(String message, String errorType) {
        binding.emptyErrorView.setVisibility(View.VISIBLE);
        binding.emptyErrorView.showEmptyView(message, errorType);
    }

    @Override
    public void hideEmptyErrorView() {
        binding.emptyErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        // Loading reuses the error view in its "2" state, so hideLoadingDialog simply hides that
        // view.
        showEmptyErrorView("", "2");
    }

    @Override
    public void hideLoadingDialog() {
        hideEmptyErrorView();
    }
}
