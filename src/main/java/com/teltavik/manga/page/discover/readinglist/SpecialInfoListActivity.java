/*
 * Shows a topic's books below a cover header inside a FlexibleLayout, with paging and
 * add/remove-from-library toggles. start() passes topicId and cover as extras, and initView reads
 * them and builds the header and footer. It then requests the first page, which handleFirstPage
 * uses to create the adapter; onLoadMore appends later pages. pageSize and offset hold the shared
 * paging state: a full page advances offset, while a short page resets it to 0, turns off
 * load-more and adds the end footer. A row toggle calls the add or remove endpoint based on the
 * model's flag and flips that flag when the call succeeds.
 */
package com.teltavik.manga.page.discover.readinglist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.BaseNoStatusBarActivity;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.discover.readinglist.model.TopicModel;
import com.teltavik.manga.page.discover.readinglist.widget.FlexibleLayout;
import com.teltavik.manga.page.novel.bean.RemoveBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.image.ImageLoader;
import shared.reader.app.page.discover.readinglist.topic.TopicAdapter;
import shared.reader.app.page.discover.readinglist.topic.TopicListHelper;
import app.navigation.rx.RxUtils;
import com.google.gson.JsonObject;
import com.teltavik.common.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SpecialInfoListActivity extends BaseNoStatusBarActivity implements OnLoadMoreListener {

    public String cover;
    public int topicId;
    /**
     * This is both the request size and the end-of-data threshold, since a page shorter than it
     * ends paging.
     */
    public int pageSize = 20;
    /**
     * Offset of the next page to request, starting at 0 and growing by pageSize after each full
     * page.
     */
    public int offset;
    /**
     * Inflated in initHeaderView and initFooterView before any list data arrives.
     */
    public View headerView, footerView;
    public ImageView closeButton;
    public ImageView headerImage;
    public TopicAdapter adapter;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.fv_root)
    public FlexibleLayout fv_root;

    /**
     * These extra keys must match the ones parseIntent reads.
     */
    public static void start(Context context, int topicId, String cover) {
        Intent intent = new Intent(context, SpecialInfoListActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    /**
     * Returns false only when there is no intent; a missing topicId falls back to 0, and cover may
     * be null.
     */
    public final boolean parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        topicId = intent.getIntExtra("topicId", 0);
        cover = intent.getStringExtra("cover");

        return true;
    }

    public final void initFooterView() {
        // Inflated with a null parent; the adapter attaches it once paging ends.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_common_recycler_end, null);
    }

    public final void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.flex_header, null);
        headerImage = headerView.findViewById(R.id.iv_header);
        closeButton = headerView.findViewById(R.id.iv_close);
        // Uses cover, so parseIntent must run first.
        ImageLoader.loadWithPlaceholder(this, headerImage, cover, R.drawable.bg_banner_default);
    }

    /**
     * position counts the header row, so the model is at position - 1; for example, adapter
     * position 1 is data index 0.
     */
    private void onItemToggle(int bookId, int position) {
        // Every response and error handler below calls hideLoading to end this state.
        showLoading();
        TopicModel model = adapter.getData().get(position - 1);
        // The current flag picks the call: a book already in the library is removed, and any other
        // book is added.
        if (model.isOnLibrary()) {
            RemoveBean bean = new RemoveBean();
            // The remove call sends the id as a string inside RemoveBean, while the add call sends
            // it as a JSON number.
            bean.setBookId("" + bookId);
            ApiManager.getInstance().getService().removeFromLibrary(bean)
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .as(RxUtils.wrapRequest(this))
                    .subscribe(response -> handleRemoveResponse(position, response), throwable -> handleRemoveError(throwable));
        } else {
            JsonObject params = new JsonObject();
            params.addProperty("bookId", bookId);
            ApiManager.getInstance().getService().addToLibrary(params)
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .as(RxUtils.wrapRequest(this))
                    .subscribe(response -> handleAddResponse(position, response), throwable -> handleAddError(throwable));
        }
    }

    private void handleRemoveResponse(int position, HttpResponse response) throws Exception {
        hideLoading();
        // On a code other than 0 or 200 the loading state ends, but there is no toast and the flag
        // stays as it was.
        if (response.getCode() == 0 ||
                response.getCode() == 200) {
            ToastUtils.show(getString(R.string.removed_1_novel_success));
            // The flag is inverted rather than set, so it follows whatever state the row had
            // before the toggle.
            adapter.getData().get(position - 1).setOnLibrary(!adapter.getData().get(position - 1).isOnLibrary());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed remove only ends the loading state.
     */
    private void handleRemoveError(Throwable e) throws Exception {
        hideLoading();
    }

    private void handleAddResponse(int position, HttpResponse response) throws Exception {
        hideLoading();
        if (response.getCode() == 0 ||
                response.getCode() == 200) {
            ToastUtils.show(getString(R.string.add_library_success));
            adapter.getData().get(position - 1).setOnLibrary(!adapter.getData().get(position - 1).isOnLibrary());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed add only ends the loading state.
     */
    private void handleAddError(Throwable e) throws Exception {
        hideLoading();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Needs headerView and headerImage from initHeaderView, and replaces any previous adapter.
     */
    public final void setupList(List<TopicModel> detailBeans) {
        adapter = new TopicAdapter(this, detailBeans);
        adapter.addHeaderView(headerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The layout treats the list as at its top only when adapter position 0, the header row,
        // is fully visible.
        fv_root.setTopCondition(() -> {
            int firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
            return firstVisiblePos == 0;
        });
        fv_root.setHeaderView(headerImage);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemToggleListener((bookId, position) -> onItemToggle(bookId, position));
    }

    private void handleFirstPage(List<TopicModel> detailBeans) throws Exception {
        boolean noMoreData = false;
        // With pageSize 20, a first page of 12 items ends paging and resets offset to 0, while a
        // page of 20 sets offset to 20.
        if (detailBeans.size() < pageSize) {
            offset = 0;
            noMoreData = true;
            refreshLayout.setEnableLoadMore(false);
        } else {
            offset += pageSize;
        }
        setupList(detailBeans);
        if (noMoreData) {
            // The end footer is added only when there is no more data.
            adapter.addFooterView(footerView);
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void initView() {
        // Without an intent the screen stays empty and no request is made.
        if (!parseIntent()) {
            return;
        }
        initHeaderView();
        initFooterView();
        // Pull-to-refresh is off here, so new data arrives only through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        TopicListHelper helper = new TopicListHelper(this);
        // closeButton comes from the header, so it can only be wired after initHeaderView.
        closeButton.setOnClickListener(this::onCloseClick);

        // Fetches the first page at the current offset, which is 0 at this point; errors and
        // completion are ignored.
        ApiManager.getInstance().getService().getTopicBooks(topicId, pageSize, offset)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::handleFirstPage, throwable -> {
                }, () -> {
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_info_list;
    }

    /**
     * Applies the same end-of-data rule as handleFirstPage, but appends to the existing adapter
     * instead of building one.
     */
    private void handleLoadMoreResult(RefreshLayout layout, List<TopicModel> bookInfos) throws Exception {
        boolean noMoreData = false;
        if (bookInfos.size() < pageSize) {
            offset = 0;
            noMoreData = true;
            layout.setEnableLoadMore(false);
        } else {
            offset += pageSize;
        }
        adapter.addData(bookInfos);
        if (noMoreData) {
            adapter.addFooterView(footerView);
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests at the current offset; both the error and completion callbacks end the
        // load-more animation.
        ApiManager.getInstance().getService().getTopicBooks(topicId, pageSize, offset)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(comicBeans -> handleLoadMoreResult(refreshLayout, comicBeans), throwable -> {
                    refreshLayout.finishLoadMore();
                }, () -> {
                    refreshLayout.finishLoadMore();
                });
    }
}
